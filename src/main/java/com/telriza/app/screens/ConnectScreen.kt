/*
 * Compose pieces for a device-connection UI: a Bluetooth device row, a label/value row, a CORS
 * purchase dialog, a string picker dialog with its option chips, and a USB serial device row, plus
 * three helpers that read MutableState values. None of these functions remember state of their
 * own. Each draws from its parameters and reports taps through the callbacks it is given, so the
 * caller owns selection, connection status and whether a dialog is shown. ListScreen draws each of
 * its entries with ShowOptionRow. Colors come from AppPalette and fonts from FontFamilies.
 */
@file:JvmName("ConnectScreenKt")
@file:JvmMultifileClass

package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.ui.DeviceItem
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.ui.window.Dialog
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import com.telriza.app.rtk.usb.UsbSerialItem

// One device entry: Bluetooth icon, name with pairing badge, address and signal line,
// and a selection ring that is filled when the device is connected.
@Composable
fun DeviceLinkStatus(
    device: DeviceItem,
    connected: Boolean,
    connecting: Boolean,
    onClick: () -> Unit
) {
    // The padding comes after clickable, so the whole padded row, including its tinted background,
    // responds to taps rather than only the inner content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (connected) AppPalette.sealBg else Color.Transparent, RectangleShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The clip to CircleShape makes this circular even though the background is given a
        // RectangleShape.
        Box(
            modifier = Modifier
                .size(38.dp)
                .clip(CircleShape)
                .background(
                    if (connected) AppPalette.redInk.copy(alpha = 0.15f) else AppPalette.surface2,
                    RectangleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // Bluetooth rune
            Text(
                "\u16d2",
                color = if (connected) AppPalette.redInk else AppPalette.ink3,
                fontSize = 16.sp
            )
        }
        Spacer(Modifier.size(12.dp))
        // Weight 1f lets the text column take all leftover width, which pushes the selection ring
        // to the far right edge.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    device.name,
                    color = AppPalette.ink,
                    fontSize = 16.sp,
                    fontWeight = if (connected) FontWeight.Bold else FontWeight.Medium
                )
                Spacer(Modifier.size(7.dp))
                // The order of the branches sets precedence: a device that is both remembered and
                // bonded shows the last-connected label, not the paired one. Only a device that is
                // neither shows the unpaired label.
                val status = when {
                    device.remembered -> "上次连接"
                    device.bonded -> "已配对"
                    else -> "未配对"
                }
                // Both remembered and bonded devices get the red badge styling, so the badge color
                // separates known devices from unknown ones while the text tells the two known
                // cases apart.
                val known = device.bonded || device.remembered
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(if (known) AppPalette.redBg else AppPalette.surface2, RectangleShape)
                        .padding(horizontal = 6.dp, vertical = 1.dp)
                ) {
                    Text(
                        status,
                        color = if (known) AppPalette.redInk else AppPalette.ink3,
                        fontSize = 10.sp
                    )
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    device.address,
                    color = AppPalette.ink4,
                    fontSize = 11.sp,
                    fontFamily = FontFamilies.monoFamily()
                )
                // When rssi is null the signal text and its spacer are both left out, so the
                // address stands alone.
                device.rssi?.let { rssi ->
                    Spacer(Modifier.size(8.dp))
                    Text("$rssi dBm", color = AppPalette.ink4, fontSize = 11.sp)
                }
                // This pairing-in-progress hint depends only on connecting, so it can appear
                // together with the connected styling if the caller passes both flags as true.
                if (connecting) {
                    Spacer(Modifier.size(8.dp))
                    Text("配对中…", color = AppPalette.redInk, fontSize = 11.sp)
                }
            }
        }
        // The ring is always drawn as a hollow circle. The inner dot below is added only when
        // connected, which fills the ring.
        Box(
            modifier = Modifier
                .size(22.dp)
                .clip(CircleShape)
                .border(2.dp, if (connected) AppPalette.redInk else AppPalette.ink3, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            if (connected) {
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .clip(CircleShape)
                        .background(AppPalette.redInk, RectangleShape)
                )
            }
        }
    }
}

/**
 * A two-column row with a fixed label width and a value in a monospace font, with an optional
 * highlight color for the value.
 */
@Composable
fun LabeledValueRow(label: String, value: String, highlighted: Boolean = false) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 3.dp)
    ) {
        // The fixed 84dp label width lines up the value column across stacked rows, no matter how
        // long each label is.
        Text(
            label,
            modifier = Modifier.width(84.dp),
            color = AppPalette.ink3,
            fontSize = 12.sp
        )
        // Weight 1f gives the value all the remaining width. A long value wraps within that space
        // instead of pushing into the label column.
        Text(
            value,
            modifier = Modifier.weight(1f),
            color = if (highlighted) AppPalette.redInk else AppPalette.ink,
            fontSize = 12.sp,
            fontFamily = FontFamilies.monoFamily()
        )
    }
}

// Draws the dialog that tells the user a CORS account is missing or unusable and offers to buy or defer.
@Composable
fun showPurchasePrompt(
    accountUnusable: Boolean,
    price: String,
    onLater: () -> Unit,
    onBuy: () -> Unit,
) {
    // The dismiss request goes to onLater, so tapping outside or pressing back acts the same as
    // the later button.
    Dialog(onDismissRequest = onLater) {
        Column(
            Modifier
                .clip(RoundedCornerShape(24.dp))
                .background(AppPalette.Surface, RectangleShape)
                .padding(horizontal = 22.dp, vertical = 24.dp),
        ) {
            Text(
                "CORS 差分",
                color = AppPalette.RedInk.copy(alpha = 0.75f),
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamilies.monoFamily(),
                letterSpacing = 1.8.sp,
            )
            Spacer(Modifier.height(11.dp))
            // accountUnusable picks between two headline and body texts: a rejected, expired or
            // disabled account on one side, and a device that connected but gives no RTK solution
            // on the other.
            Text(
                if (accountUnusable) "CORS 账号已不可用" else "需要 CORS 差分才能定位",
                color = AppPalette.Ink,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamilies.serifFamily(),
            )
            Spacer(Modifier.height(10.dp))
            Text(
                if (accountUnusable) {
                    "差分服务器拒绝了当前 CORS 账号，通常是已到期或已停用。换一个可用的差分账号后即可继续获得固定解。"
                } else {
                    "该设备已连上，但没有输出 RTK 解，说明它不自带差分。接入 CORS 差分账号后即可获得固定解。"
                },
                color = AppPalette.Ink2,
                fontSize = 13.sp,
                lineHeight = 22.sp,
            )
            Spacer(Modifier.height(16.dp))
            // price is shown as given, between a currency sign and a per-day suffix, so the caller
            // supplies it already formatted.
            Row(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .background(AppPalette.redBg, RectangleShape)
                    .border(1.dp, AppPalette.Red.copy(alpha = 0.22f), RoundedCornerShape(14.dp))
                    .padding(horizontal = 14.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "CORS 差分账号",
                    modifier = Modifier.weight(1f),
                    color = AppPalette.RedInk,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                )
                Text("¥", color = AppPalette.RedInk, fontSize = 11.sp)
                Text(price, color = AppPalette.RedInk, fontSize = 19.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.monoFamily())
                Spacer(Modifier.width(3.dp))
                Text("/天 · 可只买 1 天", color = AppPalette.RedInk, fontSize = 11.sp)
            }
            Spacer(Modifier.height(20.dp))
            // After the 10dp gap, the two buttons split the rest of the width 1 : 1.25. For
            // example, a 244dp row leaves 234dp, giving about 104dp for later and 130dp for buy.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                Box(
                    Modifier
                        .weight(1f)
                        .height(46.dp)
                        .clip(RoundedCornerShape(13.dp))
                        .background(AppPalette.surface2, RectangleShape)
                        .border(1.dp, AppPalette.Hair, RoundedCornerShape(13.dp))
                        .clickable(onClick = onLater),
                    contentAlignment = Alignment.Center,
                ) {
                    Text("稍后", color = AppPalette.Ink3, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                }
                Box(
                    Modifier
                        .weight(1.25f)
                        .height(46.dp)
                        .clip(RoundedCornerShape(13.dp))
                        .background(AppPalette.RedInk, RectangleShape)
                        .clickable(onClick = onBuy),
                    contentAlignment = Alignment.Center,
                ) {
                    Text("去购买", color = AppPalette.onInk1, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                }
            }
        }
    }
}

/**
 * This only returns state.value. When called during composition, the snapshot read is recorded, so
 * the calling composable recomposes when the state changes.
 */
fun readTitle(state: MutableState<String>): String = state.value

fun readSubtitle(state: MutableState<String>): String = state.value

fun readFlag(state: MutableState<Boolean>): Boolean = state.value

/**
 * A picker dialog that lists the given strings and marks the one equal to selected.
 */
@Composable
fun ListScreen(
    items: List<String>,
    selected: String,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Choosing an item only calls onSelect and does not close the dialog. The caller has to stop
    // showing it, while the single cancel button routes to onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text("取消") }
        },
        title = { Text("选择 (${items.size})") },
        text = {
            Column {
                // Selection is matched by string equality, so if items contains duplicates, every
                // copy equal to selected is highlighted.
                items.forEach { item ->
                    ShowOptionRow(item, item == selected) { onSelect(item) }
                }
            }
        },
    )
}

/**
 * One row per USB serial device, with a check mark when selected.
 */
@Composable
fun ShowUsbDeviceItem(
    device: UsbSerialItem,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 14.dp, vertical = 13.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            // A null or blank product name falls back to a generic USB serial device label.
            Text(
                device.productName?.takeIf { it.isNotBlank() } ?: "USB 串口设备",
                color = AppPalette.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // %04X prints the IDs as upper-case hex padded to four digits. For example, vendorId
            // 1027 becomes 0403, followed by the driver name.
            Text(
                text = String.format("%04X:%04X · %s", device.vendorId, device.productId, device.driverName),
                color = AppPalette.textSecondary,
                fontSize = 12.sp,
            )
        }
        if (selected) {
            Text("✓", color = AppPalette.accent, fontWeight = FontWeight.Bold, fontSize = 18.sp)
        }
    }
}

/**
 * A rounded chip that uses the accent fill with white semibold text when selected, and the surface
 * fill with secondary-colored text otherwise.
 */
@Composable
fun ShowOptionRow(label: String, selected: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier.clip(RoundedCornerShape(8.dp))
            .background(if (selected) AppPalette.accent else AppPalette.surface)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 7.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            label,
            color = if (selected) Color.White else AppPalette.textSecondary,
            fontSize = 13.sp,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
        )
    }
}
