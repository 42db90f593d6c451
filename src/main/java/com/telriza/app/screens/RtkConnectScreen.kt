package com.telriza.app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telriza.app.rtk.ntrip.NtripConfig
import com.telriza.app.settings.NtripSettings
import com.telriza.app.ui.RtkViewModel

/**
 * A3b RTK 连接 / A3c CORS 差分：选 USB 接收机连接，填 NTRIP 账号启用差分，看解状态与日志。
 * [initialTab] 为 "bt"（接收机）或 "cors"（差分账号）。
 */
@Composable
fun RtkConnectScreen(nav: NavActions, initialTab: String) {
    val vm: RtkViewModel = viewModel()
    val tab = remember { mutableStateOf(initialTab) }
    val host = remember { mutableStateOf(NtripSettings.host) }
    val port = remember { mutableStateOf(NtripSettings.port) }
    val mount = remember { mutableStateOf(NtripSettings.mount) }
    val user = remember { mutableStateOf(NtripSettings.user) }
    val password = remember { mutableStateOf(NtripSettings.password) }
    val devices by vm.usbDevices.collectAsState()
    val connected by vm.connected.collectAsState()
    val solution by vm.solution.collectAsState()
    val rtcm by vm.rtcmBytes.collectAsState()
    val log by vm.log.collectAsState()
    LaunchedEffect(Unit) { vm.refreshUsbDevices() }
    RtkCueEffects(vm)

    // Blank fields mean no corrections; the port falls back to 2101, the usual NTRIP port.
    fun config(): NtripConfig? =
        if (host.value.isBlank() || mount.value.isBlank()) null
        else NtripConfig(host.value.trim(), port.value.trim().toIntOrNull() ?: 2101, mount.value.trim(), user.value.trim(), password.value)

    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            SelectableRow("接收机", tab.value == "bt") { tab.value = "bt" }
            SelectableRow("CORS 差分", tab.value == "cors") { tab.value = "cors" }
        }
        OutlinedButton(onClick = { nav.pop() }, modifier = Modifier.padding(top = 8.dp)) { Text("返回") }
        if (tab.value == "cors") {
            TitleWithSubtitle("差分账号", "NTRIP caster 的地址、挂载点和账号")
            LabeledTextField("地址", host.value, "caster 地址", true) { host.value = it }
            LabeledTextField("端口", port.value, "2101", true) { port.value = it }
            LabeledTextField("挂载点", mount.value, "挂载点", true) { mount.value = it }
            LabeledTextField("账号", user.value, "用户名", false) { user.value = it }
            LabeledTextField("密码", password.value, "密码", false, isPassword = true) { password.value = it }
            Button(onClick = {
                NtripSettings.saveConfig(host.value.trim(), port.value.trim(), mount.value.trim(), user.value.trim(), password.value)
                config()?.let { if (!vm.applyNtripConfig(it)) vm.writeLine("已保存，连接接收机后启用差分") }
            }, modifier = Modifier.fillMaxWidth()) { Text("保存并启用差分") }
        } else {
            TitleWithSubtitle("接收机", "USB 数据线连接的 RTK 接收机")
            if (devices.isEmpty()) Text("未发现 USB 串口设备", color = AppPalette.ink4, fontSize = 13.sp)
            devices.forEach { d ->
                Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    Text(d.displayName, color = AppPalette.ink, fontSize = 14.sp, modifier = Modifier.weight(1f))
                    Button(onClick = { vm.connectUsb(d.deviceId, config()) }, enabled = !connected) { Text("连接") }
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = { vm.refreshUsbDevices() }) { Text("刷新") }
                OutlinedButton(onClick = { vm.disconnect() }, enabled = connected) { Text("断开") }
            }
        }
        TitleWithSubtitle("解状态", if (connected) "已连接" else "未连接")
        LabeledValueRow("解类型", solution?.fix?.label ?: "—", solution?.fix == gnss.RtkFixState.RTK_FIXED)
        LabeledValueRow("纬度", solution?.latitude?.let { "%.8f".format(it) } ?: "—")
        LabeledValueRow("经度", solution?.longitude?.let { "%.8f".format(it) } ?: "—")
        LabeledValueRow("高程", solution?.altitude?.let { "%.3f m".format(it) } ?: "—")
        LabeledValueRow("卫星", solution?.satellites?.toString() ?: "—")
        LabeledValueRow("差分", "$rtcm 字节")
        log.takeLast(20).forEach { Text(it, color = AppPalette.ink3, fontSize = 11.sp) }
    }
}

/**
 * 接收机连上/断开（LinkStateAnnouncer）与固定/非固定解（FixStateAnnouncer）变化时的提示音。
 * 起始值取进页时的状态，换页不重播。
 */
@Composable
internal fun RtkCueEffects(vm: RtkViewModel) {
    val context = LocalContext.current
    val connected by vm.connected.collectAsState()
    val fixed = vm.solution.collectAsState().value?.fix == gnss.RtkFixState.RTK_FIXED
    val device = vm.connectedDevice.collectAsState()
    val wasLinked = remember { mutableStateOf(connected) }
    val wasFixed = remember { mutableStateOf(fixed) }
    LaunchedEffect(connected) { LinkStateAnnouncer(connected, context, device, wasLinked) }
    LaunchedEffect(fixed) { FixStateAnnouncer(fixed, context, wasFixed) }
}

/** Phase0 真机链路测试：接收机页，日志与解状态在同一页。 */
@Composable
fun RtkTestScreen(nav: NavActions) = RtkConnectScreen(nav, "bt")
