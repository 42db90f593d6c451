/*
 * Builds, with Jetpack Compose, the device connection screen, the forms that create a building or
 * a project, and a few text formatting helpers. ConnectScreen owns all connection state. It
 * collects the RtkViewModel flows and keeps the CORS account fields, the purchase values and the
 * dialog flags in remembered states. It passes these as plain values and callbacks to stateless
 * panels such as ConnectionPanel and CorsPanel, so every edit flows back up through a lambda.
 * Keyed LaunchedEffect blocks rerun the CORS restore, check, start and auth-failure helpers
 * whenever the link phase, the correction source, the hint or the account fields change.
 * requestAccount and copyConnectionInfo move a fetched account into those states and into
 * AccountStore, while NewBuildingScreen and NewProjectScreen load categories from
 * LuopanRepository, let the user pick or add entries, and pop the page once the server call
 * succeeds.
 */
@file:JvmName("ConnectScreenKt")
@file:JvmMultifileClass
package com.telriza.app.screens

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.member.DateFormatter
import com.telriza.app.member.MemberDates
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import com.telriza.app.rtk.session.DiagnosisReason
import com.telriza.app.rtk.usb.UsbSerialItem
import com.telriza.app.ui.DeviceItem
import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.rtk.session.CorrectionSource
import com.telriza.app.rtk.session.SessionState
import com.telriza.app.ui.RtkViewModel
import com.telriza.app.screens.AppPalette.Accent
import com.telriza.app.screens.AppPalette.Hair
import com.telriza.app.screens.AppPalette.Ink
import com.telriza.app.screens.AppPalette.Ink4
import com.telriza.app.screens.AppPalette.Surface
import app.cors.CorsConfigDto
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.graphics.RectangleShape
import com.telriza.app.settings.DevicePrefs
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.telriza.app.rtk.ntrip.MountPoint
import com.telriza.app.rtk.session.LinkState
import com.telriza.app.settings.AccountStore
import com.telriza.app.settings.NtripSettings
import dialogs.PermissionRationaleDialog
import gnss.RtkFixState
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telriza.app.luopanapi.CorsAssignSuspend
import com.telriza.app.rtk.transport.TransportType as ConnectionType
import com.telriza.app.rtk.transport.TransportType as ConnectionKind
import com.telriza.app.rtk.transport.TransportType as LinkType
import com.telriza.app.v4.V4TopBar
import com.telriza.app.v4.reconnectWithCors
import app.cors.CorsAccountDto
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import com.telriza.app.luopanapi.CategoryDto
import com.telriza.app.luopanapi.PrefillProject
import com.telriza.app.luopanapi.Project as ProjectDto
import common.AppConfig
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.text.style.TextAlign
import app.data.AppPrefs
import com.telriza.app.luopanapi.isLimitReached
import com.telriza.app.member.MembershipManager

/**
 * Stateless CORS purchase form. Every value comes in as a parameter and every edit goes out
 * through a callback, so a field only changes when the caller stores the new value and passes it
 * back. The top card sells an account by the day and can fetch one already paid for. Below it, the
 * five NTRIP fields can be typed by hand and copied as one block.
 */
@Composable
fun AccountPurchaseContent(
    host: String,
    port: String,
    mountpoint: String,
    user: String,
    password: String,
    onHostChange: (String) -> Unit,
    onPortChange: (String) -> Unit,
    onMountpointChange: (String) -> Unit,
    onUserChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    coordinateSystem: Int,
    onCoordinateSystemChange: (Int) -> Unit,
    pricePerDay: Double,
    days: Int,
    onDaysChange: (Int) -> Unit,
    loading: Boolean,
    error: String?,
    remaining: String?,
    expiry: String,
    onBuy: () -> Unit,
    onFetchAccount: () -> Unit,
    passwordVisible: Boolean,
    onTogglePasswordVisible: () -> Unit,
    highlighted: Boolean,
) {
    // The total is the day count times the daily price, for example 1 × 2.0 = 2.0, and it is
    // recomputed on every composition from the parameters.
    val totalPrice = days * pricePerDay
    // Whole numbers print without decimals and other values print with one: a price of 2.0 shows
    // "2" and 2.5 shows "2.5". With 3 days at 2.5 the total 7.5 prints as "7.5", and 3 days at 2.0
    // gives 6.0, printed as "6".
    val priceText = if (pricePerDay % 1.0 == 0.0) pricePerDay.toInt().toString() else String.format("%.1f", pricePerDay)
    val totalText = if (totalPrice % 1.0 == 0.0) totalPrice.toInt().toString() else String.format("%.1f", totalPrice)
    // The whole form scrolls as one column, so the manual fields under the purchase card can still
    // be reached on short screens.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        // When highlighted, the purchase card's border becomes 2dp in the full accent color.
        // Otherwise it is 1dp in the accent at 35 % alpha. The caller sets highlighted to mark
        // this card.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(14.dp))
                .background(ThemeColors.cardBackground)
                .border(
                    if (highlighted) 2.dp else 1.dp,
                    if (!highlighted) ThemeColors.accent.copy(alpha = 0.35f) else ThemeColors.accent,
                    RoundedCornerShape(14.dp),
                )
                .padding(14.dp),
        ) {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = "在线购买 CORS 账号",
                        color = ThemeColors.textPrimary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // The weighted spacer pushes the daily price to the right end of the title
                    // row.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = "¥$priceText / 天",
                        color = ThemeColors.accent,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                Spacer(modifier = Modifier.height(10.dp))
                // 1 = CGCS2000, 2 = WGS84
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The coordinate system chips write back 1 or 2 through
                    // onCoordinateSystemChange. A coordinateSystem value other than 1 or 2 leaves
                    // both chips unselected.
                    ShowOptionRow(
                        label = "国内 CGCS2000",
                        selected = coordinateSystem == 1,
                        onClick = { onCoordinateSystemChange(1) },
                    )
                    ShowOptionRow(
                        label = "国外 WGS84",
                        selected = coordinateSystem == 2,
                        onClick = { onCoordinateSystemChange(2) },
                    )
                }
                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(
                        text = "购买天数",
                        color = ThemeColors.textSecondary,
                        fontSize = 12.sp,
                    )
                    // Only a one-day chip is offered, so this form only ever calls onDaysChange
                    // with 1. If days holds another value, no chip is selected, but the total is
                    // still priced from that value.
                    ShowOptionRow(
                        label = "1 天",
                        selected = days == 1,
                        onClick = { onDaysChange(1) },
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
                // A blank expiry skips the whole block, including its spacer. A non-blank one is
                // shown through DateFormatter.formatDate.
                if (!expiry.isBlank()) {
                    Text(
                        text = "有效至 ${DateFormatter.formatDate(expiry)}",
                        color = ThemeColors.success,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // The remaining line needs a non-null, non-blank value. A null from
                    // formatRemaining, which it returns for an expired or unparsable time, hides
                    // only this line and leaves the expiry date in place.
                    if (remaining != null && !remaining.isBlank()) {
                        Text(
                            text = "剩余 $remaining",
                            color = ThemeColors.success,
                            fontSize = 12.sp,
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                }
                // While loading, the buy button switches to the disabled color, ignores clicks and
                // shows a progress label instead of the total. The test tag lets UI tests find the
                // button.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(46.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(if (loading) ThemeColors.buttonDisabled else ThemeColors.accent)
                        .clickable(enabled = !loading) { onBuy() }
                        .testTag("connect.buyBtn"),
                ) {
                    Text(
                        text = if (loading) "处理中…" else "购买并获取账号 · 合计 ¥$totalText",
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                // The fetch button asks for an account that was already paid for. Like the buy
                // button, it ignores clicks while loading.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(ThemeColors.secondaryButtonBackground)
                        .border(1.dp, ThemeColors.border, RoundedCornerShape(10.dp))
                        .clickable(enabled = !loading) { onFetchAccount() }
                        .testTag("connect.getAcctBtn"),
                ) {
                    Text(
                        text = "已购买 · 获取账号",
                        color = ThemeColors.secondaryButtonText,
                        fontSize = 13.sp,
                    )
                }
                // The error line is drawn only for a non-null error. An empty string still adds
                // the spacer and an empty text line.
                error?.let {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = it,
                        color = ThemeColors.textSecondary,
                        fontSize = 12.sp,
                    )
                }
            }
        }
        // The manual entry section starts with a header row that holds the copy button at its
        // right end.
        Spacer(modifier = Modifier.height(14.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                text = "或手动填写差分账户",
                color = ThemeColors.textHint,
                fontSize = 12.sp,
            )
            Spacer(modifier = Modifier.weight(1f))
            // The clipboard manager and context are read here because .current is a composable
            // accessor and cannot be called inside the click lambda below.
            val clipboard = LocalClipboardManager.current
            val context = LocalContext.current
            // Copying is enabled when either host or user has text. Only when both are blank is it
            // disabled, so a partly filled form can still be copied.
            val canCopy = !(host.isBlank() && user.isBlank())
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .border(1.dp, if (canCopy) ThemeColors.success else ThemeColors.border, RoundedCornerShape(8.dp))
                    .clickable(enabled = canCopy) {
                        // The address goes on the first line and the credentials on the next two.
                        // For example, host "h", port "10", mountpoint "m", user "u" and password
                        // "w" give "h:10/m", then "u", then "w". The password is copied as plain
                        // text.
                        clipboard.setText(AnnotatedString("$host:$port/$mountpoint\n$user\n$password"))
                        // A short toast confirms the copy, because the clipboard change is
                        // otherwise invisible to the user.
                        Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show()
                    }
                    .padding(horizontal = 10.dp, vertical = 5.dp),
            ) {
                Text(
                    text = "复制账号",
                    color = if (canCopy) ThemeColors.success else ThemeColors.textHint,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // FormCard holds the manual fields. On screen they appear in the order host, port, user,
        // password, mountpoint, which differs from the parameter order.
        FormCard {
            OutlinedTextField(
                value = host,
                onValueChange = onHostChange,
                label = { Text("NTRIP地址") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = port,
                onValueChange = onPortChange,
                label = { Text("端口") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = user,
                onValueChange = onUserChange,
                label = { Text("用户名") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // The password is masked unless passwordVisible is true. The trailing text calls
            // onTogglePasswordVisible, and its label flips between hide and show so it matches the
            // current state.
            OutlinedTextField(
                value = password,
                onValueChange = onPasswordChange,
                label = { Text("密码") },
                singleLine = true,
                visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                trailingIcon = {
                    Text(
                        text = if (passwordVisible) "隐藏" else "显示",
                        modifier = Modifier.clickable { onTogglePasswordVisible() },
                    )
                },
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = mountpoint,
                onValueChange = onMountpointChange,
                label = { Text("挂载点") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = "CORS 差分账号按天购买,支付宝付款后自动取号并填入,到期=支付起+天数;确认蓝牙设备后点下方连接。",
            color = ThemeColors.textSecondary,
            fontSize = 13.sp,
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * Stateless device selection panel for the RTK tab. It shows the chosen device and transport kind,
 * a scan or refresh control, the list for the current kind, hints for that kind and a fixed
 * accuracy table. Every choice goes back through onScan, onSelect, onSelectUsb or onKind, and the
 * caller passes the new values back in.
 */
@Composable
fun ConnectionPanel(
    model: NavActions,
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
    // USB is the only kind with its own list. SPP and BLE both show the Bluetooth device list.
    val isUsb = kind == ConnectionKind.USB
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        // 诊断卡置于连接面板顶部
        if (diagnosis != null) {
            // DiagnosisCard gets the retry and dismiss callbacks exactly as given, so their
            // meaning is set by the caller.
            DiagnosisCard(diagnosis, onDiagnosisRetry, onDiagnosisDismiss)
            Spacer(Modifier.height(14.dp))
        }
        ContentPanel {
            // For USB, the name comes only from selectedUsb. For Bluetooth, the connected name
            // comes before the selection, so while linked the row shows the device that is
            // actually connected. With neither, the placeholder asking the user to pick below is
            // shown.
            val selectedName = if (isUsb) (selectedUsb?.displayName ?: "未选择（下方点选）") else (connectedName ?: selected?.name ?: "未选择（下方点选）")
            // The row is labeled as connected only for a Bluetooth kind with a known connected
            // name. USB always reads as selected.
            LabeledValueRow(if (connectedName != null && !isUsb) "已连设备" else "已选设备", selectedName)
            Box(Modifier.fillMaxWidth().height(1.dp).background(AppPalette.Line))
            Row(Modifier.fillMaxWidth().padding(vertical = 11.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("连接方式", Modifier.width(80.dp), color = AppPalette.Ink2, fontSize = 15.sp)
                Row(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each chip reports its kind through onKind. The caller performs the switch
                    // and passes the new kind back as kind.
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
            // The scanning label and the muted button background apply only to Bluetooth kinds. In
            // USB mode the scanning flag is ignored.
            if (scanning && !isUsb) {
                Text("扫描中…", color = AppPalette.Hair, fontSize = 12.sp)
            }
            Spacer(Modifier.weight(1f))
            // The pill always calls onScan. Its label reads refresh in USB mode, stop while a
            // Bluetooth scan runs, and scan otherwise, so whether a click starts or stops a scan
            // is left to onScan.
            Box(
                Modifier
                    .clip(RoundedCornerShape(999.dp))
                    .background(if (scanning && !isUsb) AppPalette.Mute else AppPalette.BrandTint)
                    .clickable { onScan() }
                    .padding(horizontal = 12.dp, vertical = 5.dp)
            ) {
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
                // An empty USB list shows a checklist: the OTG cable is plugged in, the module has
                // power and the phone supports USB Host. It then asks the user to tap refresh.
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
                    // USB rows match the selection by deviceId. A separator follows every item
                    // except the last (i < size - 1), so three devices get separators after items
                    // 0 and 1.
                    usbDevices.forEachIndexed { i, d ->
                        val sel = selectedUsb?.deviceId == d.deviceId
                        ShowUsbDeviceItem(d, sel) { onSelectUsb(d) }
                        if (i < usbDevices.size - 1) Box(Modifier.fillMaxWidth().height(1.dp).background(AppPalette.Line))
                    }
                }
            } else {
                // The empty Bluetooth text depends on scanning. While a scan runs it shows a
                // searching message. Otherwise it explains that tapping scan finds nearby
                // receivers without pairing them first in system settings.
                if (devices.isEmpty()) {
                    Box(Modifier.fillMaxWidth().padding(vertical = 14.dp), contentAlignment = Alignment.Center) {
                        Text(
                            if (scanning) "正在搜索附近的 RTK 设备…" else "暂无设备。点右上「扫描」搜索附近的 RTK（如 L-01，品牌 RTK 一般显示为机身号），无需先在系统设置里配对。",
                            color = AppPalette.Ink3,
                            fontSize = 13.sp,
                        )
                    }
                } else {
                    // Bluetooth rows match the selection by address. The bonding flag is set only
                    // on the row whose address equals bondingAddr.
                    devices.forEachIndexed { i, d ->
                        val isSel = selected?.address == d.address
                        val bonding = bondingAddr == d.address
                        DeviceLinkStatus(d, isSel, bonding) { onSelect(d) }
                        if (i < devices.size - 1) Box(Modifier.fillMaxWidth().height(1.dp).background(AppPalette.Line))
                    }
                }
            }
        }
        // The pairing hint appears only for SPP, because a classic Bluetooth connection to an
        // unpaired device can raise a system pairing prompt the first time. BLE gets no hint.
        if (kind == ConnectionKind.SPP) {
            Spacer(Modifier.height(8.dp))
            Text(
                "提示:经典蓝牙首次连接未配对设备时,系统会弹出一次配对确认,点「配对」即可(如弹出配对码,输入 1234),之后自动连接。",
                color = AppPalette.Hint,
                fontSize = 11.sp,
                lineHeight = 16.sp,
            )
        }
        // The USB hint asks the user to watch the received-bytes and sentence counters after
        // connecting. If the counters stay still, the hardware side is to blame.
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

            // The table is fixed text. Its angles fall off as one over the distance, each about
            // 0.03 / d radians. For example, 0.03 / 5 = 0.006 rad ≈ 0.34° and 0.03 / 20 = 0.0015
            // rad ≈ 0.086°, which supports the advice below to keep the two points at least 5 m
            // apart.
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

// Requests a CORS account, fills the connection fields and reconnects when already linked without a correction source.
suspend fun requestAccount(
    repository: LuopanRepository,
    viewModel: RtkViewModel,
    corsConfig: MutableState<CorsConfigDto?>,
    coverageType: MutableState<Int>,
    statusText: MutableState<String?>,
    context: Context,
    hostText: MutableState<String>,
    portText: MutableState<String>,
    mountPointText: MutableState<String>,
    usernameText: MutableState<String>,
    passwordText: MutableState<String>,
    expireTimeText: MutableState<String>,
    scope: CoroutineScope,
    connectType: MutableState<ConnectionType>,
    authorizedAt: MutableState<UsbSerialItem?>,
    deniedReason: MutableState<DeviceItem?>,
    siblingsCanReconnect: Boolean,
): Boolean {
    // The config can still be null at this point. In that case no region defaults or default
    // mountpoint are sent, and the request carries only the coverage type.
    val config = corsConfig.value
    // Coverage type 2 picks the "国外" region defaults, anything else "国内".
    val defaults = config?.regionDefaults?.get(if (coverageType.value == 2) "国外" else "国内")
    // callWithRetry wraps the assignment request. The default mountpoint is sent only when it is
    // not blank, so an empty configured value becomes null rather than an empty string.
    val result = repository.callWithRetry { CorsAssignSuspend(
        repository,
        coverageType.value,
        defaults?.coordFrame,
        corsConfig.value?.defaultMountpoint?.takeIf { it.isNotBlank() },
    ) }
    val account = result.data
    // A missing account is the only failure path. The server message, or the fixed fallback text
    // when there is none, goes to statusText and to a toast, and false tells the caller that no
    // field was filled in.
    if (account == null) {
        statusText.value = result.errorMessage ?: "取号失败"
        showToast(context, statusText.value.orEmpty())
        return false
    }
    // Besides filling the five fields, copyConnectionInfo saves the account to AccountStore and
    // sets the expiry state that the countdown reads.
    copyConnectionInfo(hostText, portText, mountPointText, usernameText, passwordText, expireTimeText, account)
    // The expiry part is added only when effectiveExpireTime is non-null. Otherwise let yields
    // null and orEmpty drops it, which leaves the username and the prompt to connect.
    statusText.value =
        "已获取账号 ${account.username}${account.effectiveExpireTime?.let { " · 有效至 ${MemberDates.formatChineseDate(it)}" }.orEmpty()},点下方连接"
    showToast(context, statusText.value.orEmpty())

    // An automatic reconnect happens only while a link is already up with no correction source. In
    // any other phase the user presses connect, and an existing correction source is left alone.
    // reconnectWithCors gets the scope, the transport state, the two selection states, the view
    // model and the new account.
    if (viewModel.link.value.phase == SessionState.LINKED &&
        viewModel.link.value.diffSource == CorrectionSource.NONE
    ) {
        reconnectWithCors(
            scope, connectType, authorizedAt, deniedReason,
            viewModel, siblingsCanReconnect, account,
        )
    }
    // After every successful fetch, the unread state is refreshed with force before the function
    // returns true.
    UnreadState.refreshUnread(repository, force = true)
    return true
}

/**
 * Read-only status tile: a small title above a value, with a check mark and a tinted border only
 * when highlighted. The StatusCard overload that takes onClick is the tab item.
 */
@Composable
fun StatusCard(
    title: String,
    value: String,
    highlighted: Boolean,
    accent: Color,
    modifier: Modifier,
) {
    // accent is used only for the highlighted border, at 20 % alpha. The value text and the check
    // mark use the shared palette colors.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(Surface)
            .border(1.dp, if (highlighted) accent.copy(alpha = 0.2f) else Hair, RoundedCornerShape(12.dp))
            .padding(horizontal = 10.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                title,
                color = Ink4,
                fontSize = 10.sp,
            )
            Text(
                value,
                color = if (highlighted) Ink else Ink4,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamilies.sansFamily(),
            )
        }
        if (highlighted) Text("✓", color = Accent, fontSize = 13.sp)
    }
}

/**
 * Uses 1024-based units with one decimal. For example, 500 gives "500 B", 1536 gives "1.5 KB" and
 * 1 048 576 gives "1.0 MB". Values just below a boundary stay in the smaller unit, so 1 048 575
 * prints as "1024.0 KB". Negative values reach the byte branch, so -5 prints as "-5 B".
 */
fun formatBytes(bytes: Long): String = when {
    bytes >= 1_048_576 -> String.format("%.1f MB", bytes / 1_048_576.0)
    bytes >= 1024 -> String.format("%.1f KB", bytes / 1024.0)
    else -> "$bytes B"
}

// 可点击的标签项：标题下方一条 2dp 下划线，选中时显示强调色。
@Composable
fun StatusCard(
  title: String, accent: Boolean, modifier: Modifier, onClick: () -> Unit) {
  // The click handler goes on the caller's modifier before the padding, so the whole tab, padding
  // included, responds to taps.
  val clickMod = modifier.clickable(onClick=onClick)
  Column(modifier=clickMod.padding(vertical=11.dp), horizontalAlignment=Alignment.CenterHorizontally) {
    Text(text=title, fontSize=(15).sp,
      color=if (accent) AppPalette.red else AppPalette.ink3,
      fontWeight=FontWeight.SemiBold)
    Spacer(Modifier.height(8.dp))
    // The underline is always laid out and only turns transparent when the tab is not selected.
    // Switching tabs therefore never changes the tab height.
    Box(modifier=Modifier.fillMaxWidth().height(2.dp).background(if (accent) AppPalette.red else Color.Transparent, RectangleShape))
  }
}

// 将到期时间（"yyyy-MM-dd HH:mm:ss"）换算为剩余时间「HH:mm:ss」；为空、无法解析或已过期时返回 null。
fun formatRemaining(expireTime: String): String? {
  if (expireTime.isBlank()) return null
  // Parsing uses the device's default time zone. Any parse failure becomes null through the catch.
  // DateFormat.parse reads from the start of the string, so text after the seconds is ignored.
  val endMs = try { java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).parse(expireTime)?.time } catch (_: Throwable) { null } ?: return null
  val leftMs = endMs - System.currentTimeMillis()
  // Zero or negative time left counts as expired and returns null, so callers hide the countdown
  // instead of showing it.
  if (leftMs <= 0L) return null
  // Hours are not folded into days. 3 725 000 ms left gives 3725 s, so h = 1, m = 2, s = 5 and the
  // result is "01:02:05". 100 hours left prints as "100:00:00", and 500 ms left gives total 0,
  // which prints as "00:00:00".
  val total = leftMs / 1000
  val h = total / 3600
  val m = (total % 3600) / 60
  val s = total % 60
  return String.format("%02d:%02d:%02d", h, m, s)
}

/**
 * Placeholder that ConnectScreen shows when nobody is logged in: a lock icon, a note that RTK and
 * CORS need a login, and a button. The top-bar back action and the button both call nav.pop, so
 * leaving the page is the only action here.
 */
@Composable
fun connectPanel(nav: NavActions) {
  Column(modifier=Modifier.fillMaxSize().background(AppPalette.bg, RectangleShape)) {
    V4TopBar(title="设备连接", onBack=nav.pop, actions=null)
    Column(modifier=Modifier.fillMaxSize().padding(24.dp), horizontalAlignment=Alignment.CenterHorizontally) {
      Spacer(Modifier.height(60.dp))
      Box(modifier=Modifier.width(72.dp).height(72.dp).clip(RoundedCornerShape(20.dp)).background(AppPalette.surface2, RectangleShape), contentAlignment=Alignment.Center) { Text("🔒", fontSize=(34).sp) }
      Spacer(Modifier.height(18.dp))
      Text("使用 RTK / CORS 需先登录", fontSize=(18).sp, fontWeight=FontWeight.Bold, color=AppPalette.ink)
      Spacer(Modifier.height(8.dp))
      Text("登录后才能连接设备、获取 CORS 差分账号。", fontSize=(13).sp, color=AppPalette.ink3)
      Spacer(Modifier.height(28.dp))
      Box(modifier=Modifier.fillMaxWidth().height(48.dp).clip(RoundedCornerShape(12.dp)).background(AppPalette.bg, RectangleShape).clickable(onClick={ nav.pop() }), contentAlignment=Alignment.Center) { Text("去登录", fontSize=(15).sp, fontWeight=FontWeight.Bold, color=Color.White) }
    }
  }
}

/**
 * Restores the transport saved under "last_kind" by exact match on the enum names. A missing
 * value, or a name that matches no entry, falls back to USB.
 */
fun lastConnectionKind(): ConnectionType {
  return ConnectionType.entries.firstOrNull { it.name == DevicePrefs.getPref("last_kind") } ?: ConnectionType.USB
}

// Device connection page: link status cards, RTK / CORS tabs, the connect button,
// the payment sheet for CORS accounts and the dialogs of this page.
@Composable
fun ConnectScreen(nav: NavActions, initialTab: String) {
    // Logged-out users get only the login placeholder. The early return skips the view model and
    // every effect below.
    if (!nav.loggedIn) {
        connectPanel(nav)
        return
    }
    // viewModel() scopes RtkViewModel to the current ViewModelStoreOwner, so the link session
    // outlives recompositions of this screen.
    val viewModel: RtkViewModel = viewModel()
    // Each flow is collected as State, so every emission recomposes the parts of the screen that
    // read it.
    val session = viewModel.link.collectAsState()
    val connectedDevice = viewModel.connectedDevice.collectAsState()
    val devices = viewModel.devices.collectAsState()
    val scanning = viewModel.scanning.collectAsState()
    val scanStatus = viewModel.scanStatus.collectAsState()
    // tab holds "bt" for the RTK tab. Any other value, "cors" included, shows the CORS panel.
    // initialTab is read only on the first composition.
    val tab = remember { mutableStateOf(initialTab) }
    val selectedBle = remember { mutableStateOf<DeviceItem?>(null) }
    // The transport starts as the kind saved last time. isBle is derived from it on every
    // composition, and each lambda below captures the value from the composition that created it.
    val linkType = remember { mutableStateOf(lastConnectionKind()) }
    val isBle = linkType.value == LinkType.BLE
    val selectedUsb = remember { mutableStateOf<UsbSerialItem?>(null) }
    val usbDevices = viewModel.usbDevices.collectAsState()
    val showSessionPrompt = viewModel.showSessionPrompt.collectAsState()
    val showDiagnosis = remember { mutableStateOf(false) }
    RtkCueEffects(viewModel)
    // A keyed LaunchedEffect cancels its previous run before restarting, so every transport change
    // starts connectScreenKindEffect fresh.
    LaunchedEffect(linkType.value) { connectScreenKindEffect(viewModel, linkType) }
    // Keyed on both the device list and the transport. A new scan result or a kind switch passes
    // selectedBle and the current list to syncSelectedDevice again.
    LaunchedEffect(devices.value, linkType.value) { syncSelectedDevice(selectedBle, linkType, devices) }

    // The five account fields are read from NtripSettings only when first composed. Later edits live
    // in these states and are not written back by this function.
    val host = remember { mutableStateOf(NtripSettings.host) }
    val port = remember { mutableStateOf(NtripSettings.port) }
    val mountPoint = remember { mutableStateOf(NtripSettings.mount) }
    val user = remember { mutableStateOf(NtripSettings.user) }
    val password = remember { mutableStateOf(NtripSettings.password) }
    // One repository per screen instance, kept across recompositions by remember.
    val repository = remember { LuopanRepository() }
    // This scope is tied to the composition. Coroutines that the helpers launch in it are
    // cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // A DisposableEffect block must end in onDispose, so UsbReceiverEffect returns that result. A
    // transport change disposes the previous effect before running it again with the new kind.
    DisposableEffect(linkType.value) { UsbReceiverEffect(linkType.value, viewModel, context) }

    // orderId holds a CorsConfigDto and is handed to corsRestoreCoroutine, buyCors and both pay
    // helpers.
    val orderId = remember { mutableStateOf<CorsConfigDto?>(null) }
    // Purchase defaults: 2.0 per day, one day, and corsMode 1.
    val unitPrice = remember { mutableStateOf(2.0) }
    val purchaseDays = remember { mutableStateOf(1) }
    val corsMode = remember { mutableStateOf(1) }
    val paying = remember { mutableStateOf(false) }
    val showPaySheet = remember { mutableStateOf(false) }
    val payMessage = remember { mutableStateOf<String?>(null) }
    // corsExpiry starts from the expiry saved in AccountStore. now is the clock value that
    // tickClock receives, and the countdown below is recomputed when it changes.
    val corsExpiry = remember { mutableStateOf(AccountStore.expire) }
    val now = remember { mutableStateOf(System.currentTimeMillis()) }
    val showPurchaseResult = remember { mutableStateOf(false) }
    // purchaseResult starts as "no_diff". PurchaseResultDialog treats only "auth" as authorized.
    val purchaseResult = remember { mutableStateOf("no_diff") }
    val highlightCors = remember { mutableStateOf(false) }
    // autoCorsTried, retryCount and corsPending are shared between the connect button and the CORS
    // effects. Changing retryCount restarts CorsCheckCoroutine, which is keyed on it.
    val autoCorsTried = remember { mutableStateOf(false) }
    val retryCount = remember { mutableIntStateOf(0) }
    val corsPending = remember { mutableStateOf(false) }
    val loadingMountPoints = remember { mutableStateOf(false) }
    val mountPoints = remember { mutableStateOf(emptyList<MountPoint>()) }
    val showMountPoints = remember { mutableStateOf(false) }

    // The permission callbacks run after the system dialog closes and hand the grant map to
    // helpers. The scan callback also passes the isBle value it captured.
    val scanPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onScanPermissionsResult(viewModel, isBle, context, result)
        }
    // The adapter is looked up once. It is null when the system returns no BluetoothManager or no
    // adapter, and every helper that receives it gets that null.
    val adapter: BluetoothAdapter? = remember {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        manager?.adapter
    }
    val showEnableBluetooth = remember { mutableStateOf(false) }
    val showPermissionRationale = remember { mutableStateOf(false) }
    // The enable-Bluetooth launcher is declared before the connect-permission launcher because the
    // latter's callback passes it to onConnectPermissionsResult.
    val enableBluetoothLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onEnableBluetoothResult(adapter, showEnableBluetooth, result)
        }
    val connectPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onConnectPermissionsResult(enableBluetoothLauncher, context, result)
        }
    // Keyed on Unit, so this runs once for the life of the screen. watchBluetoothState returns the
    // onDispose result, so its cleanup runs when the screen leaves.
    DisposableEffect(Unit) { watchBluetoothState(context, showEnableBluetooth, tab) }
    // Both tab-keyed effects restart on every tab change. One checks the adapter state. The other
    // runs corsRestoreCoroutine with the config, price, mode, the five fields, the expiry and the
    // message states.
    LaunchedEffect(tab.value) { checkBluetoothEnabled(adapter, tab, showEnableBluetooth) }
    LaunchedEffect(tab.value) {
        corsRestoreCoroutine(
            repository, tab, orderId, unitPrice, corsMode, host, port, mountPoint, user, password,
            corsExpiry, payMessage
        )
    }
    // The clock restarts whenever the tab or the expiry changes, so a new expiry gets a fresh
    // countdown.
    LaunchedEffect(tab.value, corsExpiry.value) { tickClock(tab, corsExpiry, now) }

    val linkState = session.value.phase
    val source = session.value.diffSource
    // Every change of phase or correction source goes to reportSessionChange together with the
    // session, the five field states, the expiry and the message state.
    LaunchedEffect(linkState, source) {
        reportSessionChange(
            linkState, source, repository, tab, session, host, port, mountPoint, user, password,
            corsExpiry, payMessage
        )
    }
    // Any phase other than IDLE counts as active, including CONNECTING and ERROR. An active phase
    // turns the bottom button into the disconnect button.
    val active = linkState != SessionState.IDLE
    val fix = session.value.fix
    // All five CORS account fields must be filled in
    val corsReady = !host.value.isBlank() && !port.value.isBlank() && !mountPoint.value.isBlank() &&
        !user.value.isBlank() && !password.value.isBlank()
    // USB needs a selected USB item. SPP and BLE both need a selected Bluetooth device.
    val hasDevice = if (linkType.value == LinkType.USB) selectedUsb.value != null else selectedBle.value != null
    // Keyed on phase, source, diagnosis hint and retryCount. A new hint or a change of retryCount
    // reruns the CORS check with the current fields and flags.
    LaunchedEffect(linkState, source, session.value.hint, retryCount.intValue) {
        CorsCheckCoroutine(
            linkState, source, viewModel, corsReady, autoCorsTried, repository, corsMode, retryCount,
            host, port, mountPoint, user, password, corsExpiry, context, scope, linkType, selectedUsb,
            selectedBle, isBle, purchaseResult, showPurchaseResult
        )
    }
    // This effect also keys on all five field values, so editing any account field restarts
    // corsDiffStarter with the new text.
    LaunchedEffect(
        linkState, source, session.value.hint, host.value, port.value, mountPoint.value, user.value,
        password.value
    ) {
        corsDiffStarter(linkState, source, viewModel, corsReady, host, port, mountPoint, user, password, context)
    }
    // Keyed on phase alone. The auth-failure handler reruns only when the phase changes, not on
    // hint or field edits.
    LaunchedEffect(linkState) {
        corsAuthFailHandler(
            linkState, corsPending, session, repository, corsMode, user, host, port, mountPoint, password,
            corsExpiry, context, scope, linkType, selectedUsb, selectedBle, viewModel, isBle, purchaseResult,
            showPurchaseResult
        )
    }
    // highlight is read into a local so that the effect key is the Boolean itself. Every flip
    // restarts clearHighlight.
    val highlight = highlightCors.value
    LaunchedEffect(highlight) { clearHighlight(highlightCors) }

    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().background(AppPalette.background)) {
            V4TopBar(title = "\u8bbe\u5907\u8fde\u63a5", onBack = nav.pop, actions = null)
            Row(
                Modifier.fillMaxWidth().background(AppPalette.surfaceAlt).padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // While linked, the first tile shows the selected Bluetooth device name. When
                // selectedBle is null, as it can be for a USB link, a fixed label is shown
                // instead.
                val status = when (linkState) {
                    SessionState.LINKED -> selectedBle.value?.name ?: "\u5df2\u8fde\u63a5"
                    SessionState.CONNECTING -> "\u8fde\u63a5\u4e2d\u2026"
                    SessionState.ERROR -> "\u8fde\u63a5\u5931\u8d25"
                    else -> "\u672a\u8fde\u63a5"
                }
                StatusCard(
                    accent = AppPalette.red,
                    modifier = Modifier.weight(1f),
                    title = "RTK\u8fde\u63a5",
                    value = status,
                    highlighted = linkState == SessionState.LINKED
                )
                // The fix text needs an active link and a fix. A missing satellite count reads as
                // 0, so a fix with null satellites shows its label followed by 0.
                val fixText = if (active && fix != null) {
                    fix.fix.label + " \u00b7 " + (fix.satellites ?: 0) + "\u661f"
                } else {
                    "\u2014"
                }
                val sourceLabel = correctionSourceLabel(source)
                // The source label is appended after a separator only when correctionSourceLabel
                // returns a non-empty string.
                val fixTitle = if (sourceLabel.length == 0) "\u89e3\u72b6\u6001" else "\u89e3\u72b6\u6001 \u00b7 " + sourceLabel
                // This tile is highlighted only when the fix is RTK_FIXED. A null fix compares
                // unequal and leaves the tile plain.
                StatusCard(
                    accent = AppPalette.fixAccent,
                    modifier = Modifier.weight(1f),
                    title = fixTitle,
                    value = fixText,
                    highlighted = fix?.fix == RtkFixState.RTK_FIXED
                )
            }
            Row(Modifier.fillMaxWidth().background(AppPalette.surface)) {
                // The tab row reuses the clickable StatusCard overload. accent marks the tab whose
                // key matches tab.value, and the test tags identify the two tabs.
                StatusCard(
                    title = "RTK\u8fde\u63a5",
                    accent = tab.value == "bt",
                    modifier = Modifier.weight(1f).testTag("connect.rtkTab"),
                    onClick = { tab.value = "bt" }
                )
                StatusCard(
                    title = "CORS \u5dee\u5206",
                    accent = tab.value == "cors",
                    modifier = Modifier.weight(1f).testTag("connect.corsTab"),
                    onClick = { tab.value = "cors" }
                )
            }
            Box(Modifier.fillMaxWidth().height(1.dp).background(AppPalette.divider))
            // The weighted box takes the height left between the tab row and the bottom button.
            // The panels scroll inside it while the connect button stays in place.
            Box(Modifier.weight(1f)) {
                if (tab.value == "bt") {
                    // A connected name exists only while linked. The view model's connected device
                    // comes before the local selection.
                    val connectedName = if (linkState == SessionState.LINKED) {
                        connectedDevice.value?.name ?: selectedBle.value?.name
                    } else {
                        null
                    }
                    Box(Modifier.testTag("connect.deviceList")) {
                        // The scan status value is passed as bondingAddr. startScan gets the
                        // adapter and the enable-Bluetooth and rationale flags, and a kind change
                        // goes through changeLinkType. The diagnosis card appears only while
                        // linked. Its retry switches to the CORS tab with highlight, and its
                        // dismiss callback sets showDiagnosis, which opens DiagnosisDialog.
                        ConnectionPanel(
                            model = nav,
                            kind = linkType.value,
                            devices = devices.value,
                            usbDevices = usbDevices.value,
                            selected = selectedBle.value,
                            selectedUsb = selectedUsb.value,
                            connectedName = connectedName,
                            scanning = scanning.value,
                            bondingAddr = scanStatus.value,
                            onScan = {
                                startScan(
                                    viewModel, linkType, isBle, scanning, adapter, showEnableBluetooth, context,
                                    showPermissionRationale
                                )
                            },
                            onSelect = { selectedBle.value = it },
                            onSelectUsb = { selectedUsb.value = it },
                            onKind = { changeLinkType(viewModel, linkType, selectedBle, it) },
                            diagnosis = if (linkState == SessionState.LINKED) session.value.hint else null,
                            onDiagnosisRetry = { switchToCors(tab, highlightCors) },
                            onDiagnosisDismiss = { showDiagnosis.value = true }
                        )
                    }
                } else {
                    // The countdown is recomputed only when the expiry or the clock value changes.
                    // formatRemaining returns null for a blank, unparsable or past expiry.
                    val remaining = remember(corsExpiry.value, now.value) { formatRemaining(corsExpiry.value) }
                    // CorsPanel is stateless like the other panels. Edits write straight into the
                    // remembered states, while buying, opening the pay sheet and fetching mount
                    // points go through callbacks that hold those states.
                    CorsPanel(
                        host = host.value,
                        port = port.value,
                        mountPoint = mountPoint.value,
                        user = user.value,
                        password = password.value,
                        onHostChange = { host.value = it },
                        onPortChange = { port.value = it },
                        onMountPointChange = { mountPoint.value = it },
                        onUserChange = { user.value = it },
                        onPasswordChange = { password.value = it },
                        corsMode = corsMode.value,
                        onCorsModeChange = { corsMode.value = it },
                        unitPrice = unitPrice.value,
                        purchaseDays = purchaseDays.value,
                        onPurchaseDaysChange = { purchaseDays.value = it },
                        paying = paying.value,
                        payMessage = payMessage.value,
                        remaining = remaining,
                        expiry = corsExpiry.value,
                        onOpenPay = { showPaySheet.value = true },
                        onBuy = {
                            buyCors(
                                scope, paying, payMessage, repository, viewModel, orderId, corsMode, context, host,
                                port, mountPoint, user, password, corsExpiry, linkType, selectedUsb, selectedBle, isBle
                            )
                        },
                        loadingMountPoints = loadingMountPoints.value,
                        onFetchMountPoints = {
                            fetchMountPoints(
                                scope, loadingMountPoints, host, port, context, user, password, session,
                                mountPoints, showMountPoints
                            )
                        },
                        highlighted = highlightCors.value
                    )
                }
            }
            Column(
                Modifier.fillMaxWidth().background(AppPalette.surface).padding(12.dp).testTag("connect.connectBtn")
            ) {
                // The button has three states. While active, an outlined button disconnects
                // whatever the phase. With a device chosen, a filled button connects. Otherwise a
                // muted box with no click handler asks the user to pick a device first.
                if (active) {
                    Box(
                        Modifier.fillMaxWidth().height(52.dp).clip(RoundedCornerShape(12.dp))
                            .border(1.5.dp, AppPalette.primary, RoundedCornerShape(12.dp))
                            .clickable { viewModel.disconnect() },
                        contentAlignment = Alignment.Center
                    ) {
                        val label = when (linkState) {
                            SessionState.LINKED -> "\u2713 \u5df2\u8fde\u63a5 \u00b7 \u70b9\u6b64\u65ad\u5f00"
                            SessionState.CONNECTING -> "\u8fde\u63a5\u4e2d\u2026 \u70b9\u6b64\u53d6\u6d88"
                            else -> "\u8fde\u63a5\u5931\u8d25 \u00b7 \u70b9\u6b64\u91cd\u7f6e"
                        }
                        Text(label, color = AppPalette.primary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                    }
                } else if (hasDevice) {
                    Box(
                        Modifier.fillMaxWidth().height(52.dp).clip(RoundedCornerShape(12.dp))
                            .background(AppPalette.primary)
                            .clickable {
                                // DeviceConnectAction returns a function that is invoked at once,
                                // so it is built on each click from the states of that moment.
                                DeviceConnectAction(
                                    corsReady, viewModel, isBle, autoCorsTried, corsPending, host, port, mountPoint,
                                    user, password, linkType, selectedUsb, adapter, showEnableBluetooth, selectedBle
                                )()
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        val label = if (linkType.value == LinkType.USB) {
                            "\ud83d\udd0c \u8fde\u63a5 RTK"
                        } else {
                            "\ud83d\udef0 \u8fde\u63a5 RTK"
                        }
                        Text(label, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                    }
                } else {
                    Box(
                        Modifier.fillMaxWidth().height(52.dp).clip(RoundedCornerShape(12.dp))
                            .background(AppPalette.surfaceAlt),
                        contentAlignment = Alignment.Center
                    ) {
                        val label = if (linkType.value == LinkType.USB) {
                            "\u8bf7\u9009 USB \u8bbe\u5907"
                        } else {
                            "\u8bf7\u9009\u84dd\u7259\u8bbe\u5907"
                        }
                        Text(label, color = AppPalette.textMuted, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
                // The note about automatic CORS use appears only when the link is idle, a device
                // is picked and all five account fields are filled.
                if (!active && hasDevice && corsReady) {
                    Spacer(Modifier.height(6.dp))
                    Text(
                        "\u8bbe\u5907\u65e0\u5dee\u5206\u65f6\u81ea\u52a8\u4f7f\u7528 CORS",
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = AppPalette.textMuted,
                        fontSize = 11.sp
                    )
                }
                if (linkState == SessionState.ERROR) {
                    // Show the most recent non-blank log line as the error reason
                    val lastError = session.value.log.lastOrNull { !it.isBlank() }
                    if (lastError != null) {
                        Spacer(Modifier.height(6.dp))
                        Text(
                            lastError,
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            color = AppPalette.red,
                            fontSize = 11.sp,
                            fontFamily = FontFamilies.monoFamily(),
                            lineHeight = 15.sp
                        )
                    }
                }
            }
        }
        // The payment sheet sits inside the outer Box above the page. A tap on the scrim outside
        // the sheet closes it.
        if (showPaySheet.value) {
            Box(
                Modifier.fillMaxSize().background(Color(0x73000000)).clickable { showPaySheet.value = false },
                contentAlignment = Alignment.BottomCenter
            ) {
                Column(
                    Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp))
                        .background(AppPalette.surface)
                        .clickable(enabled = false) {}
                        .padding(16.dp)
                        .padding(bottom = 24.dp)
                ) {
                    Text(
                        "\u9009\u62e9\u652f\u4ed8\u65b9\u5f0f",
                        color = AppPalette.textPrimary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                    val days = purchaseDays.value
                    // The sheet recomputes the total from the states. 3 days at 2.0 gives 6.0,
                    // printed as "6", and 3 days at 2.5 gives 7.5, printed as "7.5".
                    val total = purchaseDays.value * unitPrice.value
                    val summary = "CORS \u5dee\u5206\u8d26\u53f7 \u00b7 " + days + "\u5929 \u00b7 \u5408\u8ba1 \u00a5" +
                        (if (total % 1.0 == 0.0) total.toInt().toString() else "%.1f".format(total))
                    Text(summary, color = AppPalette.textSecondary, fontSize = 12.sp)
                    Spacer(Modifier.height(14.dp))
                    // Both payment buttons pass the same states. They differ only in the helper
                    // they call, payWithWechat or payWithAlipay, and in their color and badge.
                    PayButton(
                        color = Color(0xFF2DC100),
                        onClick = {
                            payWithWechat(
                                showPaySheet, scope, paying, payMessage, repository, context, purchaseDays, corsMode,
                                viewModel, orderId, host, port, mountPoint, user, password, corsExpiry, linkType,
                                selectedUsb, selectedBle, isBle
                            )
                        },
                        label = "\u5fae\u4fe1\u652f\u4ed8",
                        badge = "\u5fae"
                    )
                    Spacer(Modifier.height(10.dp))
                    PayButton(
                        color = Color(0xFF1677FF),
                        onClick = {
                            payWithAlipay(
                                showPaySheet, scope, paying, payMessage, repository, context, purchaseDays, corsMode,
                                viewModel, orderId, host, port, mountPoint, user, password, corsExpiry, linkType,
                                selectedUsb, selectedBle, isBle
                            )
                        },
                        label = "\u652f\u4ed8\u5b9d",
                        badge = "\u652f"
                    )
                }
            }
        }
        // The dialogs come after the page content inside the Box, so they draw above it.
        if (showDiagnosis.value) {
            DiagnosisDialog(reason = session.value.hint, onDismiss = { showDiagnosis.value = false })
        }
        if (showMountPoints.value) {
            // The current mountpoint is trimmed before it is handed over. A choice goes through
            // selectMountPoint along with the context and the sheet flag.
            MountPointDialog(
                mountPoints = mountPoints.value,
                current = mountPoint.value.trim(),
                onSelect = { selectMountPoint(context, mountPoint, showMountPoints, it) },
                onDismiss = { showMountPoints.value = false }
            )
        }
        if (showPurchaseResult.value) {
            // The price in the result dialog uses the same whole-number rule, so 2.0 prints as
            // "2".
            val price = if (unitPrice.value % 1.0 == 0.0) {
                unitPrice.value.toInt().toString()
            } else {
                "%.1f".format(unitPrice.value)
            }
            PurchaseResultDialog(
                authorized = purchaseResult.value == "auth",
                price = price,
                onDismiss = { showPurchaseResult.value = false },
                onConfirm = { openCorsFromResult(showPurchaseResult, tab, highlightCors) }
            )
        }
        // The session prompt is driven by the view model's flag. Dismissing it and both buttons go
        // through the view model.
        if (showSessionPrompt.value) {
            AlertDialog(
                onDismissRequest = { viewModel.dismissSessionPrompt() },
                confirmButton = { SessionPromptConfirm(viewModel, nav) },
                dismissButton = { SessionPromptDismiss(viewModel) },
                title = DeviceDialogLambdas.MembershipHintText,
                text = DeviceDialogLambdas.DifferentialDetectedText
            )
        }
        // The confirm button of the enable-Bluetooth dialog gets the context and both launchers.
        if (showEnableBluetooth.value) {
            AlertDialog(
                onDismissRequest = { showEnableBluetooth.value = false },
                confirmButton = { EnableBluetoothConfirm(context, connectPermissionLauncher, enableBluetoothLauncher) },
                dismissButton = { EnableBluetoothDismiss(showEnableBluetooth) },
                title = DeviceDialogLambdas.BluetoothOffHintText,
                text = DeviceDialogLambdas.ConnectBluetoothHintText
            )
        }
        // The rationale dialog is always composed and is controlled by visible. Confirming hands
        // the scan launcher and the flag to requestScanPermissions.
        PermissionRationaleDialog(
            visible = showPermissionRationale.value,
            title = "\u4f7f\u7528\u84dd\u7259\u6743\u9650",
            message = "\u626b\u63cf\u5e76\u8fde\u63a5\u9644\u8fd1\u7684 RTK \u63a5\u6536\u673a\u9700\u8981\u4f7f\u7528\u84dd\u7259\u6743\u9650\uff08\u90e8\u5206\u5b89\u5353\u7248\u672c\u8fd8\u9700\u5b9a\u4f4d\u6743\u9650\u7528\u4e8e\u84dd\u7259\u626b\u63cf\uff09\u3002\u4ec5\u5728\u60a8\u70b9\u51fb\u626b\u63cf\u65f6\u4f7f\u7528\uff0c\u4e0d\u4f1a\u5728\u540e\u53f0\u91c7\u96c6\u3002",
            note = null,
            onConfirm = { requestScanPermissions(scanPermissionLauncher, showPermissionRationale) },
            onDismiss = { showPermissionRationale.value = false }
        )
    }
}

// Copies a loaded CORS account into the screen state and saves its expiry details.
fun copyConnectionInfo(
    ipState: MutableState<String>,
    portState: MutableState<String>,
    mountpointState: MutableState<String>,
    usernameState: MutableState<String>,
    passwordState: MutableState<String>,
    expireTimeState: MutableState<String>,
    account: CorsAccountDto
) {
    // The four text states and the port are overwritten unconditionally. The port number becomes
    // its decimal text, so port 10 becomes "10".
    ipState.value = account.ip
    portState.value = account.port.toString()
    mountpointState.value = account.mountpoint
    usernameState.value = account.username
    passwordState.value = account.password
    // AccountStore receives the id, expiry, duration text and username. The expiry state is set
    // last and becomes an empty string when the account has no effective expiry, which makes
    // formatRemaining return null.
    AccountStore.saveAccount(
        id = account.accountId,
        expire = account.effectiveExpireTime,
        duration = account.durationText,
        username = account.username
    )
    expireTimeState.value = account.effectiveExpireTime.orEmpty()
}

// Connect screen rows: a title with a subtitle, a labeled text field, and a selectable chip.

@Composable
fun TitleWithSubtitle(title: String, subtitle: String) {
  // The label column is a fixed 80dp, the same width as in LabeledTextField, so values line up
  // across rows.
  Row(
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
    modifier = Modifier.fillMaxWidth(1f).padding(vertical = 13.dp),
  ) {
    Text(
      text = title,
      color = AppPalette.getInk2(),
      fontSize = 15.sp,
      modifier = Modifier.width(80.dp),
    )
    Text(
      text = subtitle,
      color = AppPalette.getInk(),
      fontSize = 15.sp,
      modifier = Modifier.weight(1f, fill = true),
    )
  }
}

/**
 * Borderless text field with a fixed-width label. The placeholder is a separate Text layered under
 * the BasicTextField in the same Box and drawn only while value is empty, so one typed character
 * hides it. mono switches both the placeholder and the entered text to the monospace family at
 * 13sp, keeping them the same size. isPassword masks the entered text.
 */
@Composable
fun LabeledTextField(
  label: String,
  value: String,
  placeholder: String,
  mono: Boolean,
  isPassword: Boolean = false,
  onValueChange: (String) -> Unit,
) {
  Row(
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
    modifier = Modifier.fillMaxWidth(1f).padding(vertical = 4.dp),
  ) {
    Text(
      text = label,
      color = AppPalette.getInk2(),
      fontSize = 15.sp,
      modifier = Modifier.width(80.dp),
    )
    Box(
      modifier = Modifier.weight(1f, fill = true),
      contentAlignment = Alignment.CenterStart,
    ) {
      // Placeholder text overlay when value is empty
      if (value.isEmpty()) {
        Text(
          text = placeholder,
          color = AppPalette.getInk4(),
          fontSize = if (mono) 13.sp else 15.sp,
          fontFamily = if (mono) FontFamilies.monoFamily() else FontFamily.Default,
        )
      }
      BasicTextField(
        value = value,
        onValueChange = onValueChange,
        textStyle = TextStyle(
          color = AppPalette.getInk(),
          fontSize = if (mono) 13.sp else 15.sp,
          fontFamily = if (mono) FontFamilies.monoFamily() else FontFamily.Default,
        ),
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        modifier = Modifier
          .fillMaxWidth(1f)
          .padding(vertical = 12.dp),
      )
    }
  }
}

/**
 * Pill-shaped chip. Selected chips are filled red with white semibold text, and the others use the
 * surface color with a hairline border. The background uses RectangleShape, but it is drawn after
 * the rounded clip, so it still appears rounded.
 */
@Composable
fun SelectableRow(
  text: String,
  selected: Boolean,
  onClick: () -> Unit,
) {
  Box(
    modifier = Modifier.clip(RoundedCornerShape(999.dp))
      .background(
        color = if (selected) AppPalette.getRed() else AppPalette.getSurface(),
        shape = RectangleShape,
      )
      .border(
        width = 1.dp,
        color = if (selected) AppPalette.getRed() else AppPalette.getHair2(),
        shape = RoundedCornerShape(999.dp),
      )
      .clickable { onClick() }
      .padding(horizontal = 14.dp, vertical = 7.dp),
    contentAlignment = Alignment.TopStart,
  ) {
    Text(
      text = text,
      color = if (selected) Color.White else AppPalette.getInk2(),
      fontSize = 13.sp,
      fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
    )
  }
}

/**
 * Form that adds a building under a project. It filters by category and sub-category when category
 * mode is on, picks an existing project or names a new one, chooses the building type and an
 * optional name, then creates. The path row previews where the building will go, and the create
 * button runs the project creation, when needed, and the building creation in order inside one
 * coroutine.
 */
@Composable
fun NewBuildingScreen(nav: NavActions) {
    // The repository and the scope live as long as this composition, so a create still running
    // when the page leaves is cancelled with the scope.
    val repo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    // Whether the category / sub-category pickers are shown
    val categoryMode = AppConfig.showCategories

    var categories by remember { mutableStateOf<List<CategoryDto>>(emptyList()) }
    var projects by remember { mutableStateOf<List<ProjectDto>>(emptyList()) }
    var selCat by remember { mutableStateOf<String?>(null) }
    var selSub by remember { mutableStateOf<String?>(null) }
    var creatingNew by remember { mutableStateOf(false) }
    var selProjectId by remember { mutableStateOf<Long?>(null) }
    var selProjectName by remember { mutableStateOf("") }
    var newProjectName by remember { mutableStateOf("") }
    var buildingType by remember { mutableStateOf("阳宅") }
    var buildingName by remember { mutableStateOf("") }
    var projMenuOpen by remember { mutableStateOf(false) }
    var creating by remember { mutableStateOf(false) }
    var errorText by remember { mutableStateOf<String?>(null) }

    // Runs once on entry. Categories are kept only when the call returns data, and a failed
    // project fetch leaves an empty list instead of stopping the screen.
    LaunchedEffect(Unit) {
        repo.fetchCategories().data?.let { categories = it }
        val projs = repo.fetchAllProjects().data ?: emptyList()
        projects = projs
        // A project id handed over from another screen pre-selects that project once
        val pid = PrefillProject.getPrefillProjectId()
        if (pid > 0L) {
            // The prefill id is reset to 0 before the lookup, so it is used up even when no loaded
            // project has that id. Blank category or sub-category values become null, which the
            // filters below read as all.
            PrefillProject.setPrefillProjectId(0L)
            projs.firstOrNull { it.id == pid }?.let { proj ->
                selProjectId = proj.id
                selProjectName = proj.name
                selCat = proj.category.takeIf { !it.isBlank() }
                selSub = proj.subCategory.takeIf { !it.isBlank() }
            }
        }
    }

    // catalog is the DTO of the selected category. When the all chip is selected it is null, and
    // the sub-category row is hidden.
    val catalog = categories.firstOrNull { it.name == selCat }
    // A null selection matches everything. With selCat "A" and selSub null, every project in
    // category A is listed, whatever its sub-category.
    val projectsInCat = projects.filter {
        (selCat == null || it.category == selCat) &&
            (selSub == null || it.subCategory == selSub)
    }
    // The selected project is looked up in the full project list, not in the filtered one.
    val selProject = projects.firstOrNull { it.id == selProjectId }

    Box(modifier = Modifier.fillMaxSize().background(AppPalette.background)) {
        Column(modifier = Modifier.fillMaxSize()) {
            V4TopBar(title = "添加建筑", onBack = nav.pop, actions = null)

            Column(modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
            ) {
                if (categoryMode) {
                    Text("总类", color = AppPalette.muted, fontSize = 13.sp)
                    Spacer(Modifier.height(6.dp))
                    Row(
                        modifier = Modifier.horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Changing the category resets the sub-category, leaves new-project mode
                        // and clears the chosen project, because that project may not fit the new
                        // filter.
                        SelectableRow("全部", selCat == null) {
                            selCat = null; selSub = null; creatingNew = false; selProjectId = null
                        }
                        categories.forEach { cat ->
                            SelectableRow(cat.name, selCat == cat.name) {
                                selCat = cat.name; selSub = null; creatingNew = false; selProjectId = null
                            }
                        }
                    }
                    if (catalog != null) {
                        Spacer(Modifier.height(12.dp))
                        Text("子目", color = AppPalette.muted, fontSize = 13.sp)
                        Spacer(Modifier.height(6.dp))
                        Row(
                            modifier = Modifier.horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // Picking a sub-category keeps the category but also clears the chosen
                            // project and new-project mode.
                            SelectableRow("全部", selSub == null) {
                                selSub = null; creatingNew = false; selProjectId = null
                            }
                            catalog.subs.forEach { sub ->
                                SelectableRow(sub, selSub == sub) {
                                    selSub = sub; creatingNew = false; selProjectId = null
                                }
                            }
                        }
                    }
                    Spacer(Modifier.height(14.dp))
                }

                // Project picker
                Text("项目", color = AppPalette.muted, fontSize = 13.sp)
                Spacer(Modifier.height(6.dp))
                Box {
                    // The picker border turns to the accent color once a project is chosen or
                    // new-project mode is on. A tap anywhere on the row opens the dropdown.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp))
                            .background(AppPalette.surface)
                            .border(
                                1.dp,
                                if (!creatingNew && selProjectId == null) AppPalette.border else AppPalette.accent,
                                RoundedCornerShape(12.dp)
                            )
                            .clickable { projMenuOpen = true }
                            .padding(horizontal = 14.dp, vertical = 13.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Label order: new-project mode first, then the selected project's name,
                        // then the prompt.
                        Text(
                            if (creatingNew) "＋ 新建项目"
                            else if (selProject != null) selProject.name
                            else "请选择项目",
                            modifier = Modifier.weight(1f),
                            color = if (creatingNew) AppPalette.accent
                            else if (selProject != null) AppPalette.ink
                            else AppPalette.hint,
                            fontSize = 15.sp
                        )
                        Text("▾", color = AppPalette.muted, fontSize = 16.sp)
                    }
                    // The menu height is capped at 360dp, so long project lists scroll inside it.
                    DropdownMenu(
                        expanded = projMenuOpen,
                        onDismissRequest = { projMenuOpen = false },
                        modifier = Modifier.heightIn(max = 360.dp)
                    ) {
                        projectsInCat.forEach { proj ->
                            DropdownMenuItem(
                                text = { Text(proj.name) },
                                onClick = {
                                    selProjectId = proj.id; selProjectName = proj.name
                                    creatingNew = false; projMenuOpen = false
                                }
                            )
                        }
                        // With no project in the current filter, a single item says so and only
                        // closes the menu. The new-project entry below is always present.
                        if (projectsInCat.isEmpty()) {
                            DropdownMenuItem(
                                text = { Text("该分类下暂无项目") },
                                onClick = { projMenuOpen = false }
                            )
                        }
                        HorizontalDivider()
                        // Choosing a new project clears the selected id, so the create button
                        // checks the typed name instead.
                        DropdownMenuItem(
                            text = { Text("＋ 新建项目") },
                            onClick = { creatingNew = true; selProjectId = null; projMenuOpen = false }
                        )
                    }
                }
                // The name box appears only in new-project mode. Its placeholder sits under the
                // field and disappears once text is entered.
                if (creatingNew) {
                    Spacer(Modifier.height(8.dp))
                    Box(modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .background(AppPalette.surface)
                        .border(1.dp, AppPalette.border, RoundedCornerShape(12.dp))
                        .padding(horizontal = 14.dp, vertical = 12.dp)
                    ) {
                        if (newProjectName.isEmpty()) {
                            Text("请输入新项目名称", color = AppPalette.hint, fontSize = 15.sp)
                        }
                        BasicTextField(
                            value = newProjectName,
                            onValueChange = { newProjectName = it },
                            modifier = Modifier.fillMaxWidth(),
                            textStyle = TextStyle(color = AppPalette.ink, fontSize = 15.sp),
                            singleLine = true
                        )
                    }
                }

                // Building type and name
                Spacer(Modifier.height(14.dp))
                Text("建筑", color = AppPalette.muted, fontSize = 13.sp)
                Spacer(Modifier.height(6.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // There are exactly two building types. The chosen type also serves as the
                    // building name when the name field is left blank.
                    listOf("阳宅", "阴宅").forEach { type ->
                        SelectableRow(type, buildingType == type) { buildingType = type }
                    }
                }
                Spacer(Modifier.height(8.dp))
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppPalette.surface)
                    .border(1.dp, AppPalette.border, RoundedCornerShape(12.dp))
                    .padding(horizontal = 14.dp, vertical = 12.dp)
                ) {
                    if (buildingName.isEmpty()) {
                        Text(
                            "建筑名称(可选,如:祖宅/1号楼;留空=" + buildingType + ")",
                            color = AppPalette.hint, fontSize = 14.sp
                        )
                    }
                    BasicTextField(
                        value = buildingName,
                        onValueChange = { buildingName = it },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(color = AppPalette.ink, fontSize = 15.sp),
                        singleLine = true
                    )
                }

                // Summary path of what will be created
                Spacer(Modifier.height(14.dp))
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppPalette.surface2)
                    .padding(horizontal = 14.dp, vertical = 10.dp)
                ) {
                    // The preview follows what create will send. A blank new-project name shows a
                    // placeholder, and the building part falls back to the type, so an empty name
                    // with type 阳宅 shows 阳宅.
                    val projectLabel = if (creatingNew) {
                        newProjectName.ifBlank { "项目名称" }
                    } else {
                        selProject?.name ?: "项目"
                    }
                    val buildingLabel = buildingName.ifBlank { buildingType }
                    if (categoryMode) {
                        // For a new project, the path uses the filter chips and shows the default
                        // label when none is picked. For an existing project, it uses the
                        // project's own category and sub-category, and a blank sub-category shows
                        // as the default. Example: a new project with no filter, name "P" and a
                        // blank building name gives "默认 / 默认 / P / 阳宅".
                        val catLabel = if (creatingNew) {
                            selCat ?: "默认"
                        } else {
                            selProject?.category ?: "总类"
                        }
                        Text(catLabel, color = AppPalette.muted, fontSize = 13.sp)
                        Text(" / ", color = AppPalette.divider)
                        val subLabel = if (creatingNew) {
                            selSub ?: "默认"
                        } else {
                            selProject?.subCategory ?: "子目"
                        }
                        Text(subLabel.ifBlank { "默认" }, color = AppPalette.muted, fontSize = 13.sp)
                        Text(" / ", color = AppPalette.divider)
                    }
                    Text(projectLabel, color = AppPalette.textSecondary, fontSize = 13.sp)
                    Text(" / ", color = AppPalette.divider)
                    Text(buildingLabel, color = AppPalette.ink, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                }
                if (errorText != null) {
                    Spacer(Modifier.height(8.dp))
                    Text(errorText!!, color = AppPalette.accent, fontSize = 13.sp)
                }
                Spacer(Modifier.height(12.dp))
            }

            // Bottom action bar
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppPalette.surface)
                    .padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Both bottom buttons ignore clicks while creating, so a second tap cannot start
                // another create or leave the page mid-request.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(52.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .border(1.dp, AppPalette.divider, RoundedCornerShape(12.dp))
                        .clickable(enabled = !creating) { nav.pop() },
                    contentAlignment = Alignment.Center
                ) {
                    Text("取消", color = AppPalette.ink, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                }
                Box(
                    modifier = Modifier
                        .weight(1.6f)
                        .height(52.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(if (creating) AppPalette.muted else AppPalette.accent)
                        .clickable(enabled = !creating) {
                            // Validation runs in order. A new project needs a non-empty trimmed
                            // name, and an existing one needs a selected id. Only then is creating
                            // set and the coroutine launched.
                            errorText = null
                            val projectName = newProjectName.trim()
                            if (creatingNew && projectName.isEmpty()) {
                                errorText = "请输入新项目名称"
                            } else if (!creatingNew && selProjectId == null) {
                                errorText = "请选择项目"
                            } else {
                                creating = true
                                scope.launch {
                                    // A new project is created first, with category and
                                    // sub-category only in category mode. On success it is added
                                    // to the local list so the picker can show it. A null id stops
                                    // the flow with an error and enables the button again.
                                    val projectId = if (creatingNew) {
                                        repo.createProject(
                                            projectName,
                                            if (categoryMode) selCat else null,
                                            if (categoryMode) selSub else null
                                        ).data?.also { created ->
                                            projects = projects + created
                                            selProjectName = created.name
                                        }?.id
                                    } else {
                                        selProjectId
                                    }
                                    if (projectId == null) {
                                        errorText = "创建项目失败"
                                        creating = false
                                        return@launch
                                    }
                                    // The building name falls back to the type when blank, as in
                                    // the preview. creating is cleared before the result is
                                    // checked. Success pops the page, and failure keeps the form
                                    // with an error.
                                    val result = repo.createBuilding(
                                        projectId,
                                        buildingName.ifBlank { buildingType },
                                        buildingType
                                    )
                                    creating = false
                                    if (result.data != null) nav.pop() else errorText = "创建建筑失败"
                                }
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        if (creating) "创建中…" else "创建建筑",
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }
    }
}

/**
 * Form that creates a project. The category and sub-category come from server lists when
 * AppPrefs.hasCategories() is true, the name is required, and the remark and location are
 * optional. Bottom sheets pick a category or sub-category, and a dialog adds new ones through the
 * repository. Saving pops the page, opens the project-limit overlay or shows the server message.
 */
@Composable
fun NewProjectScreen(nav: NavActions, title: String, submitLabel: String) {
    val repo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    // The location arrives as State from rememberLocationSource and goes, with the latitude and
    // longitude states, to ProjectLocationContent. Only those two states are sent on save.
    val location = rememberLocationSource().location.collectAsState()

    var categories by remember { mutableStateOf<List<CategoryDto>>(emptyList()) }
    var catLoading by remember { mutableStateOf(true) }
    // Categories load once. catLoading drives the loading label, and a failed fetch keeps the
    // empty list.
    LaunchedEffect(Unit) {
        catLoading = true
        val r = repo.fetchCategories()
        if (r.isSuccess) categories = r.data ?: emptyList()
        catLoading = false
    }

    var zl by remember { mutableStateOf("") }
    var zm by remember { mutableStateOf("") }
    var projName by remember { mutableStateOf("") }
    var remark by remember { mutableStateOf("") }
    // "zl" opens the category sheet, "zm" the sub-category sheet
    var picker by remember { mutableStateOf<String?>(null) }
    // "addCat" adds a category, any other value adds a sub-category
    var addDialog by remember { mutableStateOf<String?>(null) }
    var saving by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    var showLimit by remember { mutableStateOf(false) }
    val latitude = remember { mutableStateOf<Double?>(null) }
    val longitude = remember { mutableStateOf<Double?>(null) }

    // fromServer is read on every composition. When it is false, the category rows, the path
    // preview and the category check are skipped, and empty strings are sent.
    val fromServer = AppPrefs.hasCategories()
    // zl holds the chosen category name, and subs follows it. An unknown or blank zl gives an
    // empty list.
    val subs = categories.firstOrNull { it.name == zl }?.subs ?: emptyList()

    // Preselect the first category once the list is known
    LaunchedEffect(categories) {
        // Only a blank zl is filled in, so a refresh after adding a category does not override the
        // user's choice.
        if (zl.isBlank() && categories.isNotEmpty()) zl = categories.first().name
    }

    Box(Modifier.fillMaxSize().background(AppPalette.background)) {
        Column(Modifier.fillMaxSize()) {
            V4TopBar(title = title, onBack = nav.pop, actions = null)
            Column(
                Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp)
            ) {
                if (fromServer) {
                    Text("分类", color = AppPalette.ink2, fontSize = 13.sp)
                    Spacer(Modifier.height(6.dp))
                    SectionCard {
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .clickable { picker = "zl" }
                                .padding(vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text("总类", Modifier.width(60.dp), color = AppPalette.ink3, fontSize = 15.sp)
                            // A blank category shows the loading text until the fetch ends, then
                            // the prompt to choose.
                            Text(
                                if (zl.isBlank()) {
                                    if (catLoading) "加载中…" else "请选择"
                                } else zl,
                                Modifier.weight(1f),
                                color = if (zl.isBlank()) AppPalette.hint else AppPalette.ink,
                                fontSize = 15.sp
                            )
                            if (!catLoading) {
                                Text("⌄", color = AppPalette.ink2)
                            }
                        }
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(AppPalette.divider, RectangleShape)
                        )
                        // The sub-category row opens its sheet only once a category is chosen, and
                        // its arrow stays hidden until then.
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .clickable(enabled = !zl.isBlank()) { picker = "zm" }
                                .padding(vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text("子目", Modifier.width(60.dp), color = AppPalette.ink3, fontSize = 15.sp)
                            Text(
                                if (zm.isBlank()) "可选" else zm,
                                Modifier.weight(1f),
                                color = if (zm.isBlank()) AppPalette.hint else AppPalette.ink,
                                fontSize = 15.sp
                            )
                            if (!zl.isBlank()) {
                                Text("⌄", color = AppPalette.ink2)
                            }
                        }
                    }
                }

                Spacer(Modifier.height(12.dp))
                Text("项目名称", color = AppPalette.ink2, fontSize = 13.sp)
                Spacer(Modifier.height(6.dp))
                SectionCard {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(Modifier.weight(1f)) {
                            if (projName.isEmpty()) {
                                Text("请输入项目名称", color = AppPalette.hint, fontSize = 16.sp)
                            }
                            BasicTextField(
                                value = projName,
                                onValueChange = { projName = it },
                                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                                textStyle = TextStyle(color = AppPalette.ink, fontSize = 16.sp)
                            )
                        }
                        Text("✎", color = AppPalette.ink2)
                    }
                }

                Spacer(Modifier.height(12.dp))
                Text("备注 （可选）", color = AppPalette.ink2, fontSize = 13.sp)
                Spacer(Modifier.height(6.dp))
                Box(
                    Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .background(AppPalette.paper)
                        .border(1.dp, AppPalette.divider, RoundedCornerShape(16.dp))
                        .padding(14.dp)
                ) {
                    if (remark.isEmpty()) {
                        Text("地址 / 备注", color = AppPalette.hint, fontSize = 15.sp)
                    }
                    BasicTextField(
                        value = remark,
                        onValueChange = { remark = it },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(color = AppPalette.ink, fontSize = 15.sp)
                    )
                }

                Spacer(Modifier.height(12.dp))
                Text("项目定位 （可选）", color = AppPalette.ink2, fontSize = 13.sp)
                Spacer(Modifier.height(6.dp))
                SectionCard {
                    ProjectLocationContent(location, latitude, longitude)
                }

                // Path preview: category / sub-category / project name
                if (fromServer) {
                    Spacer(Modifier.height(12.dp))
                    Row(
                        Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .background(AppPalette.surface2)
                            .padding(horizontal = 14.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Blank parts show placeholder labels. For example, zl "A" with a blank zm
                        // and a blank name gives "A / 子目 / 项目名称".
                        Text(zl.ifBlank { "总类" }, color = AppPalette.ink2, fontSize = 13.sp)
                        Text(" / ", color = AppPalette.line)
                        Text(zm.ifBlank { "子目" }, color = AppPalette.ink2, fontSize = 13.sp)
                        Text(" / ", color = AppPalette.line)
                        Text(
                            projName.ifBlank { "项目名称" },
                            color = if (projName.isBlank()) AppPalette.hint else AppPalette.ink,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }

                if (error != null) {
                    Spacer(Modifier.height(8.dp))
                    Text(error!!, color = AppPalette.red, fontSize = 13.sp)
                }
                Spacer(Modifier.height(12.dp))
            }

            Row(
                Modifier
                    .fillMaxWidth()
                    .background(AppPalette.paper)
                    .padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                Box(
                    Modifier
                        .weight(1f)
                        .height(52.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .border(1.dp, AppPalette.line, RoundedCornerShape(12.dp))
                        .clickable(enabled = !saving) { nav.pop() },
                    contentAlignment = Alignment.Center
                ) {
                    Text("取消", color = AppPalette.ink, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                }
                Box(
                    Modifier
                        .weight(1.6f)
                        .height(52.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(if (saving) AppPalette.ink2 else AppPalette.red)
                        .clickable(enabled = !saving) {
                            // Checks run in order: the category first, only when server categories
                            // are on, then the name. The first check that fails sets error, and
                            // nothing is sent.
                            when {
                                fromServer && zl.isBlank() -> error = "请选择总类"
                                projName.isBlank() -> error = "请输入项目名称"
                                else -> {
                                    error = null
                                    saving = true
                                    scope.launch {
                                        // The name and remark are trimmed. The category and
                                        // sub-category are sent as empty strings when server
                                        // categories are off, and the coordinates stay null unless
                                        // a location was set.
                                        val result = repo.createProject(
                                            if (fromServer) zl else "",
                                            if (fromServer) zm else "",
                                            projName.trim(),
                                            remark.trim(),
                                            latitude.value,
                                            longitude.value
                                        )
                                        saving = false
                                        // saving is cleared before the branch, so the button works
                                        // again after any failure. A limit result opens the
                                        // overlay, and any other failure shows the server message.
                                        when {
                                            result.isSuccess -> nav.pop()
                                            result.isLimitReached -> showLimit = true
                                            else -> error = result.message
                                        }
                                    }
                                }
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        if (saving) "保存中…" else submitLabel,
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }

        // ===== 项目数上限 =====
        if (showLimit) {
            // The limit overlay covers the whole screen. A tap on the backdrop or on cancel closes
            // it.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color(0x73000000))
                    .clickable { showLimit = false },
                contentAlignment = Alignment.Center
            ) {
                Column(
                    Modifier
                        .padding(32.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(AppPalette.paper)
                        .clickable(enabled = false) {}
                        .padding(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text("🔒 项目数已达上限", color = AppPalette.ink, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.height(8.dp))
                    // The message depends only on whether the current tier string equals "VIP".
                    // Every other tier sees the registered-user text.
                    Text(
                        if (MembershipManager.getCurrentTier() == "VIP") "VIP 最多创建 10 个项目。升级 SVIP 可不限。"
                        else "注册用户最多创建 1 个项目。开通会员可创建更多。",
                        color = AppPalette.ink2,
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.height(18.dp))
                    Box(
                        Modifier
                            .height(46.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(AppPalette.red)
                            .clickable {
                                // The overlay is closed before MEMBER_CENTER is pushed, so it is
                                // no longer showing when the user comes back.
                                showLimit = false
                                nav.push(PageId.MEMBER_CENTER)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text("前往开通 VIP", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                    }
                    Spacer(Modifier.height(10.dp))
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(42.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(AppPalette.paper)
                            .border(1.dp, AppPalette.line, RoundedCornerShape(12.dp))
                            .clickable { showLimit = false },
                        contentAlignment = Alignment.Center
                    ) {
                        Text("取消", color = AppPalette.ink3, fontSize = 14.sp)
                    }
                }
            }
        }

        // ===== 总类下拉 =====
        if (picker == "zl") {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color(0x73000000))
                    .clickable { picker = null },
                contentAlignment = Alignment.BottomCenter
            ) {
                Column(
                    Modifier
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
                        .background(AppPalette.paper)
                        .navigationBarsPadding()
                        .padding(16.dp)
                        .padding(bottom = 24.dp)
                ) {
                    Text("选择总类", color = AppPalette.ink2, fontSize = 13.sp)
                    Spacer(Modifier.height(4.dp))
                    // Each category row selects that category and clears zm, because the old
                    // sub-category belonged to the previous category. The current category is
                    // marked in red with a check.
                    for (c in categories) {
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .clickable {
                                    zl = c.name
                                    zm = ""
                                    picker = null
                                }
                                .padding(vertical = 14.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                c.name,
                                Modifier.weight(1f),
                                color = if (c.name == zl) AppPalette.red else AppPalette.ink,
                                fontSize = 15.sp,
                                fontWeight = if (c.name == zl) FontWeight.SemiBold else FontWeight.Normal
                            )
                            if (c.name == zl) {
                                Text("✓", color = AppPalette.red)
                            }
                        }
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(AppPalette.divider)
                        )
                    }
                    // Adding a category closes the sheet first, then opens the add dialog in
                    // category mode.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable {
                                picker = null
                                addDialog = "addCat"
                            }
                            .padding(vertical = 14.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            "＋ 新增总类",
                            Modifier.weight(1f),
                            color = AppPalette.red,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
        }

        // ===== 子目下拉 =====
        if (picker == "zm") {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color(0x73000000))
                    .clickable { picker = null },
                contentAlignment = Alignment.BottomCenter
            ) {
                Column(
                    Modifier
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
                        .background(AppPalette.paper)
                        .navigationBarsPadding()
                        .padding(16.dp)
                        .padding(bottom = 24.dp)
                ) {
                    Text("选择子目（$zl）", color = AppPalette.ink2, fontSize = 13.sp)
                    Spacer(Modifier.height(4.dp))
                    // The first row clears the sub-category, and its check shows while zm is
                    // empty.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable {
                                zm = ""
                                picker = null
                            }
                            .padding(vertical = 14.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            "（不选子目）",
                            Modifier.weight(1f),
                            color = if (zm.isEmpty()) AppPalette.red else AppPalette.hint,
                            fontSize = 15.sp
                        )
                        if (zm.isEmpty()) {
                            Text("✓", color = AppPalette.red)
                        }
                    }
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(AppPalette.divider)
                    )
                    for (s in subs) {
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .clickable {
                                    zm = s
                                    picker = null
                                }
                                .padding(vertical = 14.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                s,
                                Modifier.weight(1f),
                                color = if (s == zm) AppPalette.red else AppPalette.ink,
                                fontSize = 15.sp,
                                fontWeight = if (s == zm) FontWeight.SemiBold else FontWeight.Normal
                            )
                            if (s == zm) {
                                Text("✓", color = AppPalette.red)
                            }
                        }
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(AppPalette.divider)
                        )
                    }
                    // Adding a sub-category closes this sheet and opens the dialog, which adds the
                    // new entry under the current zl.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable {
                                picker = null
                                addDialog = "addSub"
                            }
                            .padding(vertical = 14.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            "＋ 新增子目",
                            Modifier.weight(1f),
                            color = AppPalette.red,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
        }

        // ===== 新增总类 / 子目 =====
        if (addDialog != null) {
            val isAddCat = addDialog == "addCat"
            // input is keyed on addDialog, so switching between adding a category and adding a
            // sub-category starts with an empty box.
            var input by remember(addDialog) { mutableStateOf("") }
            // A tap outside the dialog closes it without saving.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color(0x80000000))
                    .clickable { addDialog = null },
                contentAlignment = Alignment.Center
            ) {
                Column(
                    Modifier
                        .fillMaxWidth(0.85f)
                        .clip(RoundedCornerShape(16.dp))
                        .background(AppPalette.paper)
                        .clickable(enabled = false) {}
                        .padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(14.dp)
                ) {
                    Text(
                        if (isAddCat) "新增总类" else "为「$zl」新增子目",
                        color = AppPalette.ink,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(10.dp))
                            .background(AppPalette.surface2)
                            .border(1.dp, AppPalette.line, RoundedCornerShape(10.dp))
                            .padding(horizontal = 12.dp, vertical = 10.dp)
                    ) {
                        if (input.isEmpty()) {
                            Text(if (isAddCat) "总类名称" else "子目名称", color = AppPalette.hint, fontSize = 15.sp)
                        }
                        BasicTextField(
                            value = input,
                            onValueChange = { input = it },
                            modifier = Modifier.fillMaxWidth(),
                            textStyle = TextStyle(color = AppPalette.ink, fontSize = 15.sp)
                        )
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        Box(
                            Modifier
                                .weight(1f)
                                .clip(RoundedCornerShape(10.dp))
                                .border(1.dp, AppPalette.line, RoundedCornerShape(10.dp))
                                .clickable { addDialog = null }
                                .padding(vertical = 11.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text("取消", color = AppPalette.ink3, fontSize = 15.sp)
                        }
                        Box(
                            Modifier
                                .weight(1f)
                                .clip(RoundedCornerShape(10.dp))
                                .background(AppPalette.red)
                                .clickable {
                                    // Blank input is ignored with no message. On success the
                                    // categories are fetched again, and kept as they were if that
                                    // fetch fails, then the new name is selected, with zm reset
                                    // for a new category. On failure the dialog stays open and the
                                    // server message goes to the form's error line.
                                    val name = input.trim()
                                    if (name.isNotEmpty()) {
                                        scope.launch {
                                            val result = if (isAddCat) repo.addCategory(name) else repo.addSub(zl, name)
                                            if (result.isSuccess) {
                                                val refreshed = repo.fetchCategories()
                                                if (refreshed.isSuccess) categories = refreshed.data ?: emptyList()
                                                if (isAddCat) {
                                                    zl = name
                                                    zm = ""
                                                } else {
                                                    zm = name
                                                }
                                                addDialog = null
                                            } else {
                                                error = result.message
                                            }
                                        }
                                    }
                                }
                                .padding(vertical = 11.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text("确定", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                        }
                    }
                }
            }
        }
    }
}
