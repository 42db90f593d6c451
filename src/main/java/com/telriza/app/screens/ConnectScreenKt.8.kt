package com.telriza.app.screens

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.rtk.ntrip.MountPoint
import com.telriza.app.rtk.session.LinkState
import com.telriza.app.rtk.usb.UsbSerialItem
import com.telriza.app.settings.AccountPrefs
import com.telriza.app.settings.NtripPrefs
import com.telriza.app.ui.DeviceItem
import dialogs.PermissionRationaleDialog
import gnss.FixQuality

// Device connection page: link status cards, RTK / CORS tabs, the connect button,
// the payment sheet for CORS accounts and the dialogs of this page.
@Composable
fun ConnectScreen(nav: AppNavigator, initialTab: String) {
    // Returning before any state or effect is created means none of the launchers, effects or
    // prefs reads below run while logged out. Logging in composes this screen fresh.
    if (!nav.isLoggedIn()) {
        LoginRequired(nav)
        return
    }
    val viewModel = rtkViewModel()
    val session = viewModel.session.collectAsState()
    val connectedDevice = viewModel.connectedDevice.collectAsState()
    val devices = viewModel.devices.collectAsState()
    val scanning = viewModel.scanning.collectAsState()
    val scanStatus = viewModel.scanStatus.collectAsState()
    val tab = remember { mutableStateOf(initialTab) }
    val selectedBle = remember { mutableStateOf<DeviceItem?>(null) }
    val linkType = remember { mutableStateOf(savedLinkType()) }
    // Derived on every recomposition, so lambdas and effects built in a given composition see the
    // link type of that composition.
    val isBle = linkType.value == LinkType.BLE
    val selectedUsb = remember { mutableStateOf<UsbSerialItem?>(null) }
    val usbDevices = viewModel.usbDevices.collectAsState()
    val showSessionPrompt = viewModel.showSessionPrompt.collectAsState()
    val showDiagnosis = remember { mutableStateOf(false) }
    // Keyed on the link type, so switching between Bluetooth and USB reruns followLinkType.
    LaunchedEffect(linkType.value) { followLinkType(viewModel, linkType) }
    // Reruns whenever the scanned device list or the link type changes, so the Bluetooth selection
    // is rechecked against the current list.
    LaunchedEffect(devices.value, linkType.value) { syncSelectedDevice(selectedBle, linkType, devices) }

    // The five account fields are read from NtripPrefs only when first composed. Later edits live
    // in these states and are not written back by this function.
    val host = remember { mutableStateOf(NtripPrefs.host) }
    val port = remember { mutableStateOf(NtripPrefs.port) }
    val mountPoint = remember { mutableStateOf(NtripPrefs.mountPoint) }
    val user = remember { mutableStateOf(NtripPrefs.user) }
    val password = remember { mutableStateOf(NtripPrefs.password) }
    val repository = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Keyed on the link type, so the old observer is disposed and a new one registered on every
    // switch.
    DisposableEffect(linkType.value) { observeLinkType(viewModel, context, linkType) }

    val orderId = remember { mutableStateOf<String?>(null) }
    // Starts at 2.0 and is passed to loadCorsAccount together with the other account states.
    val unitPrice = remember { mutableStateOf(2.0) }
    val purchaseDays = remember { mutableStateOf(1) }
    val corsMode = remember { mutableStateOf(1) }
    val paying = remember { mutableStateOf(false) }
    val showPaySheet = remember { mutableStateOf(false) }
    val payMessage = remember { mutableStateOf<String?>(null) }
    val corsExpiry = remember { mutableStateOf(AccountPrefs.corsExpiry) }
    val now = remember { mutableStateOf(System.currentTimeMillis()) }
    val showPurchaseResult = remember { mutableStateOf(false) }
    // Any value other than "auth" is shown as not authorized in PurchaseResultDialog.
    val purchaseResult = remember { mutableStateOf("no_diff") }
    val highlightCors = remember { mutableStateOf(false) }
    val autoCorsTried = remember { mutableStateOf(false) }
    // Used as a key of the auto-switch effect, so bumping it restarts that effect even when the
    // link state is unchanged.
    val retryCount = remember { mutableIntStateOf(0) }
    val corsPending = remember { mutableStateOf(false) }
    val loadingMountPoints = remember { mutableStateOf(false) }
    val mountPoints = remember { mutableStateOf(emptyList<MountPoint>()) }
    val showMountPoints = remember { mutableStateOf(false) }

    val scanPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onScanPermissionsResult(viewModel, isBle, context, result)
        }
    // Null when the system offers no BluetoothManager. Remembered, so it is looked up once per
    // composition of this screen.
    val adapter: BluetoothAdapter? = remember {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        manager?.adapter
    }
    val showEnableBluetooth = remember { mutableStateOf(false) }
    val showPermissionRationale = remember { mutableStateOf(false) }
    // Declared before connectPermissionLauncher because that launcher's result callback hands this
    // one to onConnectPermissionsResult.
    val enableBluetoothLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onEnableBluetoothResult(adapter, showEnableBluetooth, result)
        }
    val connectPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onConnectPermissionsResult(enableBluetoothLauncher, context, result)
        }
    // Keyed on Unit, so the watcher is registered once and disposed only when the screen leaves
    // composition.
    DisposableEffect(Unit) { watchBluetoothState(context, showEnableBluetooth, tab) }
    // This effect and the two below restart on every tab switch, so the Bluetooth check, account
    // load and clock all rerun when the user changes tabs.
    LaunchedEffect(tab.value) { checkBluetoothEnabled(adapter, tab, showEnableBluetooth) }
    LaunchedEffect(tab.value) {
        loadCorsAccount(
            repository, tab, orderId, unitPrice, corsMode, host, port, mountPoint, user, password,
            corsExpiry, payMessage
        )
    }
    LaunchedEffect(tab.value, corsExpiry.value) { tickClock(tab, corsExpiry, now) }

    val linkState = session.value.linkState
    val source = session.value.correctionSource
    LaunchedEffect(linkState, source) {
        reportSessionChange(
            linkState, source, repository, tab, session, host, port, mountPoint, user, password,
            corsExpiry, payMessage
        )
    }
    // Any state other than IDLE counts as active, including ERROR. An errored session therefore
    // shows the disconnect/reset button rather than the connect button.
    val active = linkState != LinkState.IDLE
    val fix = session.value.fix
    // All five CORS account fields must be filled in
    val corsReady = !host.value.isBlank() && !port.value.isBlank() && !mountPoint.value.isBlank() &&
        !user.value.isBlank() && !password.value.isBlank()
    // Only the selection that matches the current link type counts. A Bluetooth device chosen
    // earlier does not enable the button while USB is selected.
    val hasDevice = if (linkType.value == LinkType.USB) selectedUsb.value != null else selectedBle.value != null
    // Keys include the diagnosis and retryCount, so a new diagnosis or a retry reruns the switch
    // even while linkState and source stay the same.
    LaunchedEffect(linkState, source, session.value.diagnosis, retryCount.intValue) {
        autoSwitchToCors(
            linkState, source, viewModel, corsReady, autoCorsTried, repository, corsMode, retryCount,
            host, port, mountPoint, user, password, corsExpiry, context, scope, linkType, selectedUsb,
            selectedBle, isBle, purchaseResult, showPurchaseResult
        )
    }
    // Keyed on every account field, so applyCorsAccount reruns on each edit of host, port, mount
    // point, user or password.
    LaunchedEffect(
        linkState, source, session.value.diagnosis, host.value, port.value, mountPoint.value, user.value,
        password.value
    ) {
        applyCorsAccount(linkState, source, viewModel, corsReady, host, port, mountPoint, user, password, context)
    }
    LaunchedEffect(linkState) {
        handleLinkState(
            linkState, corsPending, session, repository, corsMode, user, host, port, mountPoint, password,
            corsExpiry, context, scope, linkType, selectedUsb, selectedBle, viewModel, isBle, purchaseResult,
            showPurchaseResult
        )
    }
    val highlight = highlightCors.value
    // Restarts each time the highlight flag flips.
    LaunchedEffect(highlight) { clearHighlight(highlightCors) }

    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().background(AppColors.background)) {
            TopBar(title = "\u8bbe\u5907\u8fde\u63a5", onBack = nav.backAction(), actions = null)
            Row(
                Modifier.fillMaxWidth().background(AppColors.surfaceAlt).padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                val status = when (linkState) {
                    // A linked session shows the selected Bluetooth device name. It falls back to
                    // the fixed text when nothing is selected, as with a USB link.
                    LinkState.LINKED -> selectedBle.value?.name ?: "\u5df2\u8fde\u63a5"
                    LinkState.CONNECTING -> "\u8fde\u63a5\u4e2d\u2026"
                    LinkState.ERROR -> "\u8fde\u63a5\u5931\u8d25"
                    else -> "\u672a\u8fde\u63a5"
                }
                StatusCard(
                    color = AppColors.red,
                    modifier = Modifier.weight(1f),
                    title = "RTK\u8fde\u63a5",
                    value = status,
                    highlighted = linkState == LinkState.LINKED
                )
                // Fix details are shown only while the session is active. A missing satellite
                // count is shown as 0.
                val fixText = if (active && fix != null) {
                    fix.quality.label + " \u00b7 " + (fix.satellites ?: 0) + "\u661f"
                } else {
                    "\u2014"
                }
                val sourceLabel = correctionSourceLabel(source)
                // The source label is appended only when it is non-empty.
                val fixTitle = if (sourceLabel.length == 0) "\u89e3\u72b6\u6001" else "\u89e3\u72b6\u6001 \u00b7 " + sourceLabel
                StatusCard(
                    color = AppColors.fixAccent,
                    modifier = Modifier.weight(1f),
                    title = fixTitle,
                    value = fixText,
                    highlighted = fix?.quality == FixQuality.RTK_FIXED
                )
            }
            // Tabs are identified by the strings "bt" and "cors". Any other initialTab selects
            // neither button, and the content area falls to the CORS panel.
            Row(Modifier.fillMaxWidth().background(AppColors.surface)) {
                TabButton(
                    label = "RTK\u8fde\u63a5",
                    selected = tab.value == "bt",
                    modifier = Modifier.weight(1f).testTag("connect.rtkTab"),
                    onClick = { tab.value = "bt" }
                )
                TabButton(
                    label = "CORS \u5dee\u5206",
                    selected = tab.value == "cors",
                    modifier = Modifier.weight(1f).testTag("connect.corsTab"),
                    onClick = { tab.value = "cors" }
                )
            }
            Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.divider))
            Box(Modifier.weight(1f)) {
                if (tab.value == "bt") {
                    // The name comes from the view model's connected device first, then from the
                    // selection, and only while LINKED.
                    val connectedName = if (linkState == LinkState.LINKED) {
                        connectedDevice.value?.name ?: selectedBle.value?.name
                    } else {
                        null
                    }
                    Box(Modifier.testTag("connect.deviceList")) {
                        BluetoothPanel(
                            nav = nav,
                            linkType = linkType.value,
                            devices = devices.value,
                            usbDevices = usbDevices.value,
                            selectedDevice = selectedBle.value,
                            selectedUsb = selectedUsb.value,
                            connectedName = connectedName,
                            scanning = scanning.value,
                            scanStatus = scanStatus.value,
                            onScan = {
                                startScan(
                                    viewModel, linkType, isBle, scanning, adapter, showEnableBluetooth, context,
                                    showPermissionRationale
                                )
                            },
                            onSelectDevice = { selectedBle.value = it },
                            onSelectUsb = { selectedUsb.value = it },
                            onLinkTypeChange = { changeLinkType(viewModel, linkType, selectedBle, it) },
                            diagnosis = if (linkState == LinkState.LINKED) session.value.diagnosis else null,
                            onUseCors = { switchToCors(tab, highlightCors) },
                            onShowDiagnosis = { showDiagnosis.value = true }
                        )
                    }
                } else {
                    // Recomputed only when the expiry or the ticking clock changes.
                    val remaining = remember(corsExpiry.value, now.value) { formatRemaining(corsExpiry.value) }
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
                Modifier.fillMaxWidth().background(AppColors.surface).padding(12.dp).testTag("connect.connectBtn")
            ) {
                // The button has three forms: disconnect/cancel/reset while active, connect when a
                // device matching the link type is chosen, and a disabled prompt otherwise.
                if (active) {
                    Box(
                        Modifier.fillMaxWidth().height(52.dp).clip(RoundedCornerShape(12.dp))
                            .border(1.5.dp, AppColors.primary, RoundedCornerShape(12.dp))
                            .clickable { viewModel.disconnect() },
                        contentAlignment = Alignment.Center
                    ) {
                        // Every active state other than LINKED and CONNECTING, such as ERROR, gets
                        // the reset label.
                        val label = when (linkState) {
                            LinkState.LINKED -> "\u2713 \u5df2\u8fde\u63a5 \u00b7 \u70b9\u6b64\u65ad\u5f00"
                            LinkState.CONNECTING -> "\u8fde\u63a5\u4e2d\u2026 \u70b9\u6b64\u53d6\u6d88"
                            else -> "\u8fde\u63a5\u5931\u8d25 \u00b7 \u70b9\u6b64\u91cd\u7f6e"
                        }
                        Text(label, color = AppColors.primary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                    }
                } else if (hasDevice) {
                    Box(
                        Modifier.fillMaxWidth().height(52.dp).clip(RoundedCornerShape(12.dp))
                            .background(AppColors.primary)
                            .clickable {
                                connect(
                                    corsReady, viewModel, isBle, autoCorsTried, corsPending, host, port, mountPoint,
                                    user, password, linkType, selectedUsb, adapter, showEnableBluetooth, selectedBle
                                )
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
                            .background(AppColors.surfaceAlt),
                        contentAlignment = Alignment.Center
                    ) {
                        val label = if (linkType.value == LinkType.USB) {
                            "\u8bf7\u9009 USB \u8bbe\u5907"
                        } else {
                            "\u8bf7\u9009\u84dd\u7259\u8bbe\u5907"
                        }
                        Text(label, color = AppColors.textMuted, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
                // The hint appears only when a connect is possible and all five CORS fields are
                // filled in.
                if (!active && hasDevice && corsReady) {
                    Spacer(Modifier.height(6.dp))
                    Text(
                        "\u8bbe\u5907\u65e0\u5dee\u5206\u65f6\u81ea\u52a8\u4f7f\u7528 CORS",
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = AppColors.textMuted,
                        fontSize = 11.sp
                    )
                }
                if (linkState == LinkState.ERROR) {
                    // Show the most recent non-blank log line as the error reason
                    val lastError = session.value.logs.lastOrNull { !it.isBlank() }
                    // Nothing is shown when the log is empty or holds only blank lines.
                    if (lastError != null) {
                        Spacer(Modifier.height(6.dp))
                        Text(
                            lastError,
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            color = AppColors.red,
                            fontSize = 11.sp,
                            fontFamily = logFontFamily(),
                            lineHeight = 15.sp
                        )
                    }
                }
            }
        }
        // The sheet is drawn over a semi-transparent backdrop. Tapping the backdrop closes the
        // sheet.
        if (showPaySheet.value) {
            Box(
                Modifier.fillMaxSize().background(Color(0x73000000)).clickable { showPaySheet.value = false },
                contentAlignment = Alignment.BottomCenter
            ) {
                Column(
                    Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp))
                        .background(AppColors.surface)
                        .clickable(enabled = false) {}
                        .padding(16.dp)
                        .padding(bottom = 24.dp)
                ) {
                    Text(
                        "\u9009\u62e9\u652f\u4ed8\u65b9\u5f0f",
                        color = AppColors.textPrimary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                    val days = purchaseDays.value
                    // Whole totals drop the decimals, and others are rounded to one place. For
                    // example, 3 days × 2.0 = 6.0 shows "6", and 3 × 2.5 = 7.5 shows "7.5".
                    // String.format uses the default locale, so the decimal separator follows the
                    // device locale.
                    val total = purchaseDays.value * unitPrice.value
                    val summary = "CORS \u5dee\u5206\u8d26\u53f7 \u00b7 " + days + "\u5929 \u00b7 \u5408\u8ba1 \u00a5" +
                        (if (total % 1.0 == 0.0) total.toInt().toString() else "%.1f".format(total))
                    Text(summary, color = AppColors.textSecondary, fontSize = 12.sp)
                    Spacer(Modifier.height(14.dp))
                    // Both pay buttons pass the same state, differing only in the payment call.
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
        if (showDiagnosis.value) {
            DiagnosisDialog(diagnosis = session.value.diagnosis, onDismiss = { showDiagnosis.value = false })
        }
        if (showMountPoints.value) {
            // The current mount point is passed trimmed, so spaces typed around the name do not
            // reach the dialog.
            MountPointDialog(
                mountPoints = mountPoints.value,
                current = mountPoint.value.trim(),
                onSelect = { selectMountPoint(context, mountPoint, showMountPoints, it) },
                onDismiss = { showMountPoints.value = false }
            )
        }
        if (showPurchaseResult.value) {
            // Uses the same whole-or-one-decimal rule as the pay sheet total. For example, 2.0
            // shows "2".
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
        if (showSessionPrompt.value) {
            AlertDialog(
                onDismissRequest = { viewModel.dismissSessionPrompt() },
                confirmButton = { SessionPromptConfirm(viewModel, nav) },
                dismissButton = { SessionPromptDismiss(viewModel) },
                title = ConnectDialogs.sessionPromptTitle,
                text = ConnectDialogs.sessionPromptText
            )
        }
        if (showEnableBluetooth.value) {
            AlertDialog(
                onDismissRequest = { showEnableBluetooth.value = false },
                confirmButton = { EnableBluetoothConfirm(context, connectPermissionLauncher, enableBluetoothLauncher) },
                dismissButton = { EnableBluetoothDismiss(showEnableBluetooth) },
                title = ConnectDialogs.bluetoothTitle,
                text = ConnectDialogs.bluetoothText
            )
        }
        // Always composed. Its visibility is driven by showPermissionRationale rather than an
        // enclosing if.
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
