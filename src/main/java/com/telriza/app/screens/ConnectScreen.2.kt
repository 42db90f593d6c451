package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telriza.app.rtk.session.SessionState
import com.telriza.app.rtk.usb.UsbSerialDeviceInfo
import com.telriza.app.ui.ConnectionScreen
import com.telriza.app.ui.RtkViewModel

fun readTitle(state: MutableState<String>): String = state.value

fun readSubtitle(state: MutableState<String>): String = state.value

fun readFlag(state: MutableState<Boolean>): Boolean = state.value

@Composable
fun ListScreen(
    items: List<String>,
    selected: String,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The confirm button and an outside tap both call onDismiss. Picking an item only calls
    // onSelect, so the caller decides whether the dialog closes.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text("取消") }
        },
        title = { Text("选择 (${items.size})") },
        text = {
            Column {
                // Rows match by string equality, so duplicate entries equal to selected are all
                // highlighted.
                items.forEach { item ->
                    ShowOptionRow(item, item == selected) { onSelect(item) }
                }
            }
        },
    )
}

@Composable
fun ShowSessionStatus() {
    val state = obtainSessionViewModel().sessionState.collectAsState()
    // Nothing to show while the session has never been used
    if (state.value.phase == SessionState.IDLE && state.value.rtcmWritten == 0L && state.value.rtcmBytes == 0L) {
        return
    }

    val fix = state.value.fix
    LinkDiagnosticsCard {
        Text(text = "${state.value.phase}", color = AppPalette.textPrimary, fontSize = 13.sp)
        Text(text = "$fix", color = AppPalette.textSecondary, fontSize = 12.sp)
    }
}

@Composable
fun ShowVerificationScreen(nav: AppNavigator) {
    val viewModel: RtkViewModel = viewModel()
    Column(
        modifier = Modifier.fillMaxSize().background(AppPalette.bg),
    ) {
        SectionHeader("Phase 0 链路验证", "蓝牙 + CORS → FIX 固定解", nav.onBack)
        ConnectionScreen(viewModel)
    }
}

@Composable
fun ShowUsbDeviceItem(
    device: UsbSerialDeviceInfo,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Clickable sits before padding, so taps anywhere in the padded row count.
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 14.dp, vertical = 13.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f fills the remaining width, keeping the check mark at the end.
        Column(modifier = Modifier.weight(1f)) {
            // A null or blank product name falls back to the generic label.
            Text(
                device.productName?.takeIf { it.isNotBlank() } ?: "USB 串口设备",
                color = AppPalette.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // Vendor and product IDs print as zero-padded four-digit uppercase hex, so vendorId
            // 1027 and productId 24577 show as "0403:6001".
            Text(
                text = String.format("%04X:%04X · %s", device.vendorId, device.productId, device.driverType),
                color = AppPalette.textSecondary,
                fontSize = 12.sp,
            )
        }
        if (selected) {
            Text("✓", color = AppPalette.accent, fontWeight = FontWeight.Bold, fontSize = 18.sp)
        }
    }
}

@Composable
fun ShowOptionRow(label: String, selected: Boolean, onClick: () -> Unit) {
    // Clip comes before background so the fill takes the rounded shape. Clickable comes before
    // padding so the padded area also takes taps.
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
