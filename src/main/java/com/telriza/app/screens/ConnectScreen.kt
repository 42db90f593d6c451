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

// One device entry: Bluetooth icon, name with pairing badge, address and signal line,
// and a selection ring that is filled when the device is connected.
@Composable
fun DeviceLinkStatus(
    device: DeviceItem,
    connected: Boolean,
    connecting: Boolean,
    onClick: () -> Unit
) {
    // Padding comes after clickable, so the whole row including its padding is the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (connected) AppPalette.sealBg else Color.Transparent, RectangleShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The clip runs before the background, so the rectangular fill is trimmed to a 38dp
        // circle.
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
        // The weight takes the leftover width, which keeps the selection ring at the end edge.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    device.name,
                    color = AppPalette.ink,
                    fontSize = 16.sp,
                    fontWeight = if (connected) FontWeight.Bold else FontWeight.Medium
                )
                Spacer(Modifier.size(7.dp))
                // remembered is tested before bonded, so a device that is both gets the remembered
                // label, and the unpaired label appears only when neither flag is set.
                val status = when {
                    device.remembered -> "上次连接"
                    device.bonded -> "已配对"
                    else -> "未配对"
                }
                // This matches the first two status branches exactly, so the badge is tinted for
                // every label except the fallback.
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
                // A null rssi drops both the spacer and the value, leaving no empty gap after the
                // address.
                device.rssi?.let { rssi ->
                    Spacer(Modifier.size(8.dp))
                    Text("$rssi dBm", color = AppPalette.ink4, fontSize = 11.sp)
                }
                // This does not depend on connected, so both the filled ring and the pairing text
                // show if the caller passes true for both.
                if (connecting) {
                    Spacer(Modifier.size(8.dp))
                    Text("配对中…", color = AppPalette.redInk, fontSize = 11.sp)
                }
            }
        }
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
 * Label and monospaced value on one line; the 84dp label column lines up values across stacked
 * rows.
 */
@Composable
fun LabeledValueRow(label: String, value: String, highlighted: Boolean = false) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 3.dp)
    ) {
        Text(
            label,
            modifier = Modifier.width(84.dp),
            color = AppPalette.ink3,
            fontSize = 12.sp
        )
        Text(
            value,
            modifier = Modifier.weight(1f),
            color = if (highlighted) AppPalette.redInk else AppPalette.ink,
            fontSize = 12.sp,
            fontFamily = FontFamilies.monoFamily()
        )
    }
}
