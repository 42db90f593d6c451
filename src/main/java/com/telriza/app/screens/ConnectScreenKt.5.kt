package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.rtk.session.DiagnosisReason
import com.telriza.app.rtk.usb.UsbSerialItem
import com.telriza.app.ui.DeviceItem

/**
 * Connection panel: the optional diagnosis card, the chosen device and link type, the device list
 * for the current link type, type-specific hints and the distance-to-bearing error table. USB and
 * Bluetooth each have their own list and selection, and only the one matching kind is shown.
 */
@Composable
fun ConnectionPanel(
    model: ScreenModel,
    kind: ConnectionKind,
    devices: List<DeviceItem>,
    usbDevices: List<UsbSerialItem>,
    selected: DeviceItem?,
    selectedUsb: UsbSerialItem?,
    connectedName: String?,
    scanning: Boolean,
    bondingAddr: String?,
    onScan: () -> Unit,
    onSelect: (DeviceItem) -> Unit,
    onSelectUsb: (UsbSerialItem) -> Unit,
    onKind: (ConnectionKind) -> Unit,
    diagnosis: DiagnosisReason?,
    onDiagnosisRetry: () -> Unit,
    onDiagnosisDismiss: () -> Unit,
    ) {
    val isUsb = kind == ConnectionKind.USB
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        // 诊断卡置于连接面板顶部
        if (diagnosis != null) {
            DiagnosisCard(diagnosis, onDiagnosisRetry, onDiagnosisDismiss)
            Spacer(Modifier.height(14.dp))
        }
        ContentPanel {
            // In Bluetooth modes a connected device's name wins over the tapped selection. In USB
            // mode connectedName is ignored and only selectedUsb is shown.
            val selectedName = if (isUsb) (selectedUsb?.displayName ?: "未选择（下方点选）") else (connectedName ?: selected?.name ?: "未选择（下方点选）")
            // The label reads "connected" only for a Bluetooth link with a name. USB always reads
            // "selected".
            ShowValueRow(if (connectedName != null && !isUsb) "已连设备" else "已选设备", selectedName)
            Box(Modifier.fillMaxWidth().height(1.dp).background(AppPalette.Line))
            Row(Modifier.fillMaxWidth().padding(vertical = 11.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("连接方式", Modifier.width(80.dp), color = AppPalette.Ink2, fontSize = 15.sp)
                Row(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    ShowOptionRow("数据线", kind == ConnectionKind.USB) { onKind(ConnectionKind.USB) }
                    ShowOptionRow("SPP", kind == ConnectionKind.SPP) { onKind(ConnectionKind.SPP) }
                    ShowOptionRow("BLE", kind == ConnectionKind.BLE) { onKind(ConnectionKind.BLE) }
                }
            }
        }
        Spacer(Modifier.height(14.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // 小节标题前的竖条
            Box(Modifier.width(3.dp).height(14.dp).clip(RoundedCornerShape(2.dp)).background(AppPalette.Hair))
            Spacer(Modifier.size(7.dp))
            Text(if (isUsb) "USB 串口设备" else "附近设备", color = AppPalette.Ink3, fontSize = 13.sp)
            Spacer(Modifier.size(6.dp))
            // The scanning state is never shown in USB mode, even if scanning is true, because
            // there the button only refreshes.
            if (scanning && !isUsb) {
                Text("扫描中…", color = AppPalette.Hair, fontSize = 12.sp)
            }
            Spacer(Modifier.weight(1f))
            Box(
                Modifier
                    .clip(RoundedCornerShape(999.dp))
                    .background(if (scanning && !isUsb) AppPalette.Mute else AppPalette.BrandTint)
                    .clickable { onScan() }
                    .padding(horizontal = 12.dp, vertical = 5.dp)
            ) {
                // The same onScan handles refresh (USB) and start/stop scan (Bluetooth). The
                // caller decides which by kind.
                Text(
                    if (isUsb) "⟳ 刷新" else if (scanning) "■ 停止" else "⟳ 扫描",
                    color = if (scanning && !isUsb) AppPalette.Ink3 else AppPalette.Hair,
                    fontSize = 13.sp,
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        ContentPanel {
            if (isUsb) {
                if (usbDevices.isEmpty()) {
                    Box(Modifier.fillMaxWidth().padding(vertical = 14.dp), contentAlignment = Alignment.Center) {
                        Text(
                            "未检测到 USB 串口设备。请确认：① OTG 数据线已插好 ② RTK 模块已上电 ③ 手机支持 USB Host。插上后点右上「刷新」。",
                            color = AppPalette.Ink3,
                            fontSize = 13.sp,
                            lineHeight = 19.sp,
                        )
                    }
                } else {
                    usbDevices.forEachIndexed { i, d ->
                        val sel = selectedUsb?.deviceId == d.deviceId
                        ShowUsbDeviceItem(d, sel) { onSelectUsb(d) }
                        // Dividers go only between rows, never after the last.
                        if (i < usbDevices.size - 1) Box(Modifier.fillMaxWidth().height(1.dp).background(AppPalette.Line))
                    }
                }
            } else {
                if (devices.isEmpty()) {
                    Box(Modifier.fillMaxWidth().padding(vertical = 14.dp), contentAlignment = Alignment.Center) {
                        Text(
                            if (scanning) "正在搜索附近的 RTK 设备…" else "暂无设备。点右上「扫描」搜索附近的 RTK（如 L-01，品牌 RTK 一般显示为机身号），无需先在系统设置里配对。",
                            color = AppPalette.Ink3,
                            fontSize = 13.sp,
                        )
                    }
                } else {
                    devices.forEachIndexed { i, d ->
                        val isSel = selected?.address == d.address
                        val bonding = bondingAddr == d.address
                        DeviceLinkStatus(d, isSel, bonding) { onSelect(d) }
                        if (i < devices.size - 1) Box(Modifier.fillMaxWidth().height(1.dp).background(AppPalette.Line))
                    }
                }
            }
        }
        // The pairing hint is for SPP only. BLE gets none.
        if (kind == ConnectionKind.SPP) {
            Spacer(Modifier.height(8.dp))
            Text(
                "提示:经典蓝牙首次连接未配对设备时,系统会弹出一次配对确认,点「配对」即可(如弹出配对码,输入 1234),之后自动连接。",
                color = AppPalette.Hint,
                fontSize = 11.sp,
                lineHeight = 16.sp,
            )
        }
        if (isUsb) {
            Spacer(Modifier.height(8.dp))
            Text(
                "提示:连上后在上方状态条与日志看「已收字节/句型统计」是否跳动。不跳多半是硬件侧(OTG/供电/线材/模块未上电),换线或检查供电后重插。",
                color = AppPalette.Hint,
                fontSize = 11.sp,
                lineHeight = 16.sp,
            )
        }
        Spacer(Modifier.height(12.dp))
        // 两点间距与方位误差对照表
        Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(AppPalette.InfoBg).padding(14.dp)) {
            Text(
                "RTK固定解的平面定位精度约1–2cm。为了测量精准,请参考以下距离与误差值。",
                color = AppPalette.Ink2,
                fontSize = 13.sp,
                lineHeight = 19.sp,
            )
            Spacer(Modifier.height(10.dp))
            Row(Modifier.fillMaxWidth()) {
                Text("两点间距", Modifier.weight(1f), color = AppPalette.Ink3, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                Text("方位误差(约)", Modifier.weight(1f), color = AppPalette.Ink3, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            }
            Spacer(Modifier.height(5.dp))
            Box(Modifier.fillMaxWidth().height(1.dp).background(AppPalette.Hair.copy(alpha = 0.25f)))

            // Each error is about 0.03 m divided by the distance, in radians. For example, 0.03 /
            // 5 = 0.006 rad ≈ 0.34°. These are fixed strings, so changing the basis means
            // recomputing every row.
            listOf(
                Pair("1 m", "±1.7°"),
                Pair("5 m", "±0.34°"),
                Pair("10 m", "±0.17°"),
                Pair("20 m", "±0.086°"),
            ).forEach { (d, e) ->
                Row(Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
                    Text(d, Modifier.weight(1f), color = AppPalette.Ink1, fontSize = 13.sp)
                    Text(e, Modifier.weight(1f), color = AppPalette.Hair, fontSize = 13.sp, fontWeight = FontWeight.Medium)
                }
            }

            Spacer(Modifier.height(2.dp))
            Text("两点拉得越远,方位越准;建议坐/向间距 ≥ 5m。", color = AppPalette.Ink3, fontSize = 12.sp)
        }
        Spacer(Modifier.height(12.dp))
        ConnectFooter()
    }
}
