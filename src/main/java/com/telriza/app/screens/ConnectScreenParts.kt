/*
 * Helpers the connect screen calls for Bluetooth permissions, scanning and adapter state,
 * link-type switching, the CORS clock and highlight, the CORS account purchase and mount-point
 * fetch, and its dialogs and small composables. The screen owns every piece of state and passes it
 * in as MutableState or State; these functions only read and write those holders, and most of them
 * launch work in the screen's scope. With the same JvmName and JvmMultifileClass, these functions
 * join the screen's other top-level functions in one ConnectScreenKt class on the JVM.
 */
@file:JvmName("ConnectScreenKt")
@file:JvmMultifileClass

package com.telriza.app.screens

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import app.cors.CorsConfigDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.rtk.ntrip.MountPoint
import com.telriza.app.rtk.session.LinkState
import com.telriza.app.rtk.transport.TransportType as ConnectionType
import com.telriza.app.rtk.usb.UsbSerialItem
import com.telriza.app.settings.DevicePrefs
import com.telriza.app.ui.DeviceItem
import com.telriza.app.ui.RtkViewModel
import com.telriza.app.v4.purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// The pieces ConnectScreen (ConnectScreenKt.kt) calls that no file held, written from its calls.

/** The permissions a Bluetooth scan and connect need on this Android version. */
private fun scanPermissions(): Array<String> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    else arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

/**
 * True only when every listed permission is granted. An empty array also gives true, so an empty
 * request counts as already granted.
 */
private fun granted(context: Context, permissions: Array<String>) =
    permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

/** Drops the Bluetooth selection once the device is no longer in the list. */
fun syncSelectedDevice(selected: MutableState<DeviceItem?>, linkType: MutableState<ConnectionType>, devices: State<List<DeviceItem>>) {
    // With nothing selected, there is nothing to check.
    val current = selected.value ?: return
    // On USB the selection is kept even if it is missing from the list. Devices are matched by
    // address, so a rescan that lists the same address again as a new item keeps the selection.
    if (linkType.value != ConnectionType.USB && devices.value.none { it.address == current.address }) selected.value = null
}

/** Scan button: USB refreshes its list; Bluetooth stops a running scan or, with permission and the adapter on, starts one. */
fun startScan(
    viewModel: RtkViewModel, linkType: MutableState<ConnectionType>, isBle: Boolean, scanning: State<Boolean>,
    adapter: BluetoothAdapter?, showEnableBluetooth: MutableState<Boolean>, context: Context,
    showPermissionRationale: MutableState<Boolean>,
) {
    // The order of the branches matters. USB never touches Bluetooth. A running scan is stopped
    // before any permission check, so stopping always works. Permissions are checked before the
    // adapter's on/off state, so the enable prompt only comes after the rationale is settled.
    when {
        linkType.value == ConnectionType.USB -> viewModel.refreshUsbDevices()
        scanning.value -> viewModel.stopScan()
        // A null adapter means the device has no Bluetooth at all.
        adapter == null -> showToast(context, "此设备不支持蓝牙")
        // A missing permission shows the rationale first. The system request itself is launched
        // from requestScanPermissions.
        !granted(context, scanPermissions()) -> showPermissionRationale.value = true
        !adapter.isEnabled -> showEnableBluetooth.value = true
        else -> viewModel.startScan(isBle)
    }
}

fun requestScanPermissions(launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>, showPermissionRationale: MutableState<Boolean>) {
    // The rationale is hidden before the system dialog opens, so the two never show together.
    showPermissionRationale.value = false
    launcher.launch(scanPermissions())
}

fun onScanPermissionsResult(viewModel: RtkViewModel, isBle: Boolean, context: Context, result: Map<String, Boolean>) {
    // The scan starts only if every requested permission came back granted. A denial of any one of
    // them shows the toast instead.
    if (result.values.all { it }) viewModel.startScan(isBle) else showToast(context, "未授予蓝牙权限，无法扫描设备")
}

fun onConnectPermissionsResult(enableBluetoothLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>, context: Context, result: Map<String, Boolean>) {
    // Once the connect permission is granted, the flow goes straight on to the system request to
    // turn Bluetooth on.
    if (result.values.all { it }) enableBluetoothLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    else showToast(context, "未授予蓝牙权限，无法开启蓝牙")
}

fun onEnableBluetoothResult(adapter: BluetoothAdapter?, showEnableBluetooth: MutableState<Boolean>, result: ActivityResult) {
    // The activity result itself is not read; the adapter's state decides. A cancelled request, or
    // a null adapter, leaves the prompt open.
    if (adapter?.isEnabled == true) showEnableBluetooth.value = false
}

/** Follows the adapter: turned on closes the enable prompt, turned off on the receiver tab opens it. */
fun DisposableEffectScope.watchBluetoothState(context: Context, showEnableBluetooth: MutableState<Boolean>, tab: MutableState<String>): DisposableEffectResult {
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(c: Context, intent: Intent) {
            // ERROR is the default if the extra is absent. Transitional states such as turning on
            // or off fall through and change nothing.
            when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                BluetoothAdapter.STATE_ON -> showEnableBluetooth.value = false
                // The adapter turning off reopens the prompt only while the Bluetooth tab is
                // shown.
                BluetoothAdapter.STATE_OFF -> if (tab.value == "bt") showEnableBluetooth.value = true
            }
        }
    }
    // The receiver is registered as not exported, so other apps cannot send it this action. The
    // system's adapter-state broadcasts still reach it.
    ContextCompat.registerReceiver(context, receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED)
    // Unregistering on dispose ties the receiver's life to the effect, so leaving the screen stops
    // the updates.
    return onDispose { context.unregisterReceiver(receiver) }
}

/** On the receiver tab with the adapter off, asks to turn it on. */
fun checkBluetoothEnabled(adapter: BluetoothAdapter?, tab: MutableState<String>, showEnableBluetooth: MutableState<Boolean>) {
    // Prompts only on the "bt" tab, with an adapter that is present but off. It also stays quiet
    // when lastConnectionKind() reports USB, since a USB link needs no adapter.
    if (tab.value == "bt" && adapter != null && !adapter.isEnabled && lastConnectionKind() != ConnectionType.USB) showEnableBluetooth.value = true
}

/** Ticks the clock once a second on the CORS tab while an expiry is shown (the remaining time). */
suspend fun tickClock(tab: MutableState<String>, corsExpiry: MutableState<String>, now: MutableState<Long>) {
    // The loop ends once the tab leaves "cors" or the expiry turns blank. Both are checked only
    // after each one-second sleep, so the loop can run up to a second late. Each write to now lets
    // the remaining time recompose.
    while (tab.value == "cors" && corsExpiry.value.isNotBlank()) {
        now.value = System.currentTimeMillis()
        delay(1_000)
    }
}

suspend fun clearHighlight(highlightCors: MutableState<Boolean>) {
    // Returns at once when no highlight is showing. Otherwise the highlight is cleared after 2.5
    // seconds, unless the coroutine is cancelled during the wait.
    if (!highlightCors.value) return
    delay(2_500)
    highlightCors.value = false
}

/** Switches SPP / BLE / USB: stops a scan, drops the Bluetooth selection and remembers the kind. */
fun changeLinkType(viewModel: RtkViewModel, linkType: MutableState<ConnectionType>, selectedBle: MutableState<DeviceItem?>, kind: ConnectionType) {
    // Choosing the current kind again does nothing, so a running scan keeps going.
    if (linkType.value == kind) return
    // The old scan is stopped and the Bluetooth pick dropped before the kind changes, so results
    // from the old transport don't carry over.
    viewModel.stopScan()
    selectedBle.value = null
    linkType.value = kind
    // The kind is saved by its enum name, so the saved value follows the TransportType constant
    // names.
    DevicePrefs.setLastKind(kind.name)
}

fun switchToCors(tab: MutableState<String>, highlightCors: MutableState<Boolean>) {
    // Switching tabs also sets the highlight, which clearHighlight later removes.
    tab.value = "cors"
    highlightCors.value = true
}

fun openCorsFromResult(showPurchaseResult: MutableState<Boolean>, tab: MutableState<String>, highlightCors: MutableState<Boolean>) {
    showPurchaseResult.value = false
    switchToCors(tab, highlightCors)
}

/** 已购买 · 获取账号: asks the server for the account the user paid for and fills the fields. */
fun buyCors(
    scope: CoroutineScope, paying: MutableState<Boolean>, payMessage: MutableState<String?>, repository: LuopanRepository,
    viewModel: RtkViewModel, corsConfig: MutableState<CorsConfigDto?>, corsMode: MutableState<Int>, context: Context,
    host: MutableState<String>, port: MutableState<String>, mountPoint: MutableState<String>, user: MutableState<String>,
    password: MutableState<String>, corsExpiry: MutableState<String>, linkType: MutableState<ConnectionType>,
    selectedUsb: MutableState<UsbSerialItem?>, selectedBle: MutableState<DeviceItem?>, isBle: Boolean,
) {
    // The paying flag is set before the coroutine starts, so a second tap is ignored. Nothing here
    // sets the flag back; it is handed on to fetchPaid.
    if (paying.value) return
    paying.value = true
    scope.launch {
        fetchPaid(repository, viewModel, corsConfig, corsMode, payMessage, context, host, port, mountPoint, user, password,
            corsExpiry, scope, linkType, selectedUsb, selectedBle, isBle, paying)
    }
}

fun payWithWechat(
    showPaySheet: MutableState<Boolean>, scope: CoroutineScope, paying: MutableState<Boolean>, payMessage: MutableState<String?>,
    repository: LuopanRepository, context: Context, purchaseDays: MutableState<Int>, corsMode: MutableState<Int>,
    viewModel: RtkViewModel, corsConfig: MutableState<CorsConfigDto?>, host: MutableState<String>, port: MutableState<String>,
    mountPoint: MutableState<String>, user: MutableState<String>, password: MutableState<String>, corsExpiry: MutableState<String>,
    linkType: MutableState<ConnectionType>, selectedUsb: MutableState<UsbSerialItem?>, selectedBle: MutableState<DeviceItem?>, isBle: Boolean,
) {
    // The sheet closes first. payWithWechat passes 2 and payWithAlipay passes 1 as purchase's last
    // argument; the two functions differ only there.
    showPaySheet.value = false
    purchase(scope, paying, payMessage, repository, context, purchaseDays, corsMode, viewModel, corsConfig, host, port, mountPoint,
        user, password, corsExpiry, linkType, selectedUsb, selectedBle, isBle, 2)
}

fun payWithAlipay(
    showPaySheet: MutableState<Boolean>, scope: CoroutineScope, paying: MutableState<Boolean>, payMessage: MutableState<String?>,
    repository: LuopanRepository, context: Context, purchaseDays: MutableState<Int>, corsMode: MutableState<Int>,
    viewModel: RtkViewModel, corsConfig: MutableState<CorsConfigDto?>, host: MutableState<String>, port: MutableState<String>,
    mountPoint: MutableState<String>, user: MutableState<String>, password: MutableState<String>, corsExpiry: MutableState<String>,
    linkType: MutableState<ConnectionType>, selectedUsb: MutableState<UsbSerialItem?>, selectedBle: MutableState<DeviceItem?>, isBle: Boolean,
) {
    // Same as payWithWechat apart from the last argument, 1 here.
    showPaySheet.value = false
    purchase(scope, paying, payMessage, repository, context, purchaseDays, corsMode, viewModel, corsConfig, host, port, mountPoint,
        user, password, corsExpiry, linkType, selectedUsb, selectedBle, isBle, 1)
}

/** 获取挂载点: the caster's source table for the host and port in the fields. */
fun fetchMountPoints(
    scope: CoroutineScope, loadingMountPoints: MutableState<Boolean>, host: MutableState<String>, port: MutableState<String>,
    context: Context, user: MutableState<String>, password: MutableState<String>, session: State<LinkState>,
    mountPoints: MutableState<List<MountPoint>>, showMountPoints: MutableState<Boolean>,
) {
    // The loading flag guards against a second fetch while one runs, the same way paying guards
    // buyCors.
    if (loadingMountPoints.value) return
    loadingMountPoints.value = true
    scope.launch {
        // The port falls back to 8002 when blank or not a number. For example, " 2101 " trims to
        // 2101, while "abc" gives 8002. The host is trimmed too.
        fetchSources(scope, host.value.trim(), port.value.trim().toIntOrNull() ?: 8002, user, password, session, mountPoints,
            context, showMountPoints, loadingMountPoints)
    }
}

fun selectMountPoint(context: Context, mountPoint: MutableState<String>, showMountPoints: MutableState<Boolean>, picked: MountPoint) {
    // Only the mount point's name is stored in the field; its other STR fields are not kept.
    mountPoint.value = picked.name
    showMountPoints.value = false
    showToast(context, "已选挂载点 ${picked.name}")
}

@Composable
fun MountPointDialog(mountPoints: List<MountPoint>, current: String, onSelect: (MountPoint) -> Unit, onDismiss: () -> Unit) {
    // A row tap selects a mount point. The single confirm button, labelled 取消, only dismisses.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("取消") } },
        title = { Text("选择挂载点 (${mountPoints.size})") },
        text = {
            Column(Modifier.heightIn(max = 420.dp).verticalScroll(rememberScrollState())) {
                // The list is capped at 420 dp tall and scrolls beyond that.
                mountPoints.forEach { m ->
                    val isCur = m.name == current
                    Column(Modifier.fillMaxWidth().clickable { onSelect(m) }.padding(vertical = 8.dp)) {
                        // The current mount point is matched by name and shown red, bold and
                        // ticked.
                        Text(m.name + if (isCur) "  ✓" else "", color = if (isCur) AppPalette.red else AppPalette.ink, fontSize = 14.sp,
                            fontWeight = if (isCur) FontWeight.Bold else FontWeight.Normal, fontFamily = FontFamilies.monoFamily())
                        // Blank fields are dropped before joining. For example, format "A",
                        // network "" and identifier "B" give "A · B", and " · VRS" is added when
                        // the mount point needs GGA.
                        Text(listOf(m.format, m.network, m.identifier).filter { it.isNotBlank() }.joinToString(" · ") +
                            if (m.needsGga) " · VRS" else "", color = AppPalette.ink3, fontSize = 11.sp)
                    }
                    // A hairline divider follows every row, the last one included.
                    Box(Modifier.fillMaxWidth().height(1.dp).background(AppPalette.hair))
                }
            }
        },
    )
}

/** After the account check: "auth" (the filled account was refused) or no corrections from the device; offers the purchase. */
@Composable
fun PurchaseResultDialog(authorized: Boolean, price: String, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // authorized chooses between the refused-account and no-corrections wording. Both end with the
    // day price; for example, price "3" reads "¥3 / 天".
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text("去购买", color = AppPalette.red) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消", color = AppPalette.ink4) } },
        title = { Text(if (authorized) "CORS 账号登录被拒绝" else "设备没有差分", fontWeight = FontWeight.Bold) },
        text = {
            Text(
                (if (authorized) "填写的 CORS 账号无法登录（已到期或账号有误），名下也没有可换用的账号。"
                else "设备没有自带差分，需要 CORS 差分账号才能得到固定解。") + "可在线购买 CORS 账号，¥$price / 天。",
                color = AppPalette.ink2, fontSize = 14.sp,
            )
        },
    )
}

@Composable
fun PayButton(color: Color, onClick: () -> Unit, label: String, badge: String) {
    // A full-width 48 dp row with a coloured circle badge, then the label.
    Row(
        Modifier.fillMaxWidth().height(48.dp).clip(RoundedCornerShape(12.dp)).background(AppPalette.surface2)
            .clickable(onClick = onClick).padding(horizontal = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(26.dp).clip(CircleShape).background(color), contentAlignment = Alignment.Center) {
            Text(badge, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.width(10.dp))
        Text(label, color = AppPalette.ink, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
fun EnableBluetoothConfirm(
    context: Context,
    connectPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    enableBluetoothLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    // Below Android 12 the connect array is empty, so granted returns true and the enable request
    // launches at once.
    TextButton(onClick = {
        // Turning the adapter on needs BLUETOOTH_CONNECT first on Android 12 and later.
        val connect = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) arrayOf(Manifest.permission.BLUETOOTH_CONNECT) else emptyArray()
        if (granted(context, connect)) enableBluetoothLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        else connectPermissionLauncher.launch(connect)
    }, content = DeviceDialogLambdas.GoEnableBluetoothLabel)
}

@Composable
fun EnableBluetoothDismiss(showEnableBluetooth: MutableState<Boolean>) {
    TextButton(onClick = { showEnableBluetooth.value = false }, content = DeviceDialogLambdas.CancelDialogLabelB)
}

/** The device's own corrections need a membership: 去开通 opens the member centre. */
@Composable
fun SessionPromptConfirm(viewModel: RtkViewModel, nav: NavActions) {
    // The prompt is dismissed before the member centre page is pushed.
    TextButton(onClick = { viewModel.dismissSessionPrompt(); nav.push(PageId.MEMBER_CENTER) }, content = DeviceDialogLambdas.GoSubscribeLabel)
}

@Composable
fun SessionPromptDismiss(viewModel: RtkViewModel) {
    TextButton(onClick = { viewModel.dismissSessionPrompt() }, content = DeviceDialogLambdas.CancelDialogLabel)
}

/** The CORS tab: the caster's mount points, then the account purchase form and the connection fields. */
@Composable
fun CorsPanel(
    host: String, port: String, mountPoint: String, user: String, password: String,
    onHostChange: (String) -> Unit, onPortChange: (String) -> Unit, onMountPointChange: (String) -> Unit,
    onUserChange: (String) -> Unit, onPasswordChange: (String) -> Unit,
    corsMode: Int, onCorsModeChange: (Int) -> Unit, unitPrice: Double, purchaseDays: Int, onPurchaseDaysChange: (Int) -> Unit,
    paying: Boolean, payMessage: String?, remaining: String?, expiry: String,
    onOpenPay: () -> Unit, onBuy: () -> Unit, loadingMountPoints: Boolean, onFetchMountPoints: () -> Unit, highlighted: Boolean,
) {
    // Password visibility is remembered only while CorsPanel stays in composition; it starts
    // hidden again afterwards.
    val passwordVisible = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            // A blank mount point shows as 未选择.
            Text("挂载点 " + mountPoint.ifBlank { "未选择" }, Modifier.weight(1f), color = AppPalette.ink2, fontSize = 13.sp)
            // The button is disabled while loading, matching the guard in fetchMountPoints.
            Box(
                Modifier.clip(RoundedCornerShape(8.dp)).background(AppPalette.redBg)
                    .clickable(enabled = !loadingMountPoints) { onFetchMountPoints() }
                    .padding(horizontal = 10.dp, vertical = 5.dp).testTag("connect.mountBtn"),
            ) {
                Text(if (loadingMountPoints) "获取中…" else "获取挂载点", color = AppPalette.redInk, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            }
        }
        // The names change on the way through. corsMode becomes coordinateSystem, the panel's
        // onOpenPay becomes AccountPurchaseContent's onBuy, and the panel's onBuy (fetch the paid
        // account) becomes onFetchAccount.
        AccountPurchaseContent(
            host, port, mountPoint, user, password, onHostChange, onPortChange, onMountPointChange, onUserChange, onPasswordChange,
            coordinateSystem = corsMode, onCoordinateSystemChange = onCorsModeChange, pricePerDay = unitPrice, days = purchaseDays,
            onDaysChange = onPurchaseDaysChange, loading = paying, error = payMessage, remaining = remaining, expiry = expiry,
            onBuy = onOpenPay, onFetchAccount = onBuy, passwordVisible = passwordVisible.value,
            onTogglePasswordVisible = { passwordVisible.value = !passwordVisible.value }, highlighted = highlighted,
        )
    }
}

/** The card the connection fields sit in. */
@Composable
fun FormCard(content: @Composable ColumnScope.() -> Unit) {
    // The card's children are spaced 8 dp apart inside 14 dp of padding.
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(AppPalette.surface).padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = content,
    )
}

@Composable
fun ConnectFooter() {
    Text(
        "支持输出 NMEA-0183（GGA）的 RTK 接收机：蓝牙 SPP、BLE 或 USB 数据线。",
        Modifier.fillMaxWidth(), color = AppPalette.ink4, fontSize = 11.sp, lineHeight = 16.sp,
    )
}
