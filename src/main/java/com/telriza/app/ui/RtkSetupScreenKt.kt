/*
 * Builds the Compose UI for setting up a Bluetooth RTK link with NTRIP corrections and watching it
 * run. ConnectionScreen collects the view model's link state and keeps the form inputs as local
 * remembered state: chosen bonded device, transport switch, host, port, mount, user and password.
 * The main button hands those inputs to vm.connect or calls vm.disconnect. The same link state
 * goes down to SolutionCard, which renders the latest fix and traffic counters, and to LogList,
 * which renders the log lines. Device loading, connecting and disconnecting all go through the
 * view model rather than being done here.
 */
package com.telriza.app.ui

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.rtk.session.LinkState
import com.telriza.app.rtk.session.SessionState
import com.telriza.app.screens.FontFamilies
import gnss.GnssSystem

/** 实时日志：等宽小字滚动列表。 */
@Composable
fun LogList(log: List<String>) {
    // The fixed 220 dp height is needed because this lazy list sits inside ConnectionScreen's
    // vertically scrolling Column, and Compose rejects a lazy list with unbounded height inside a
    // scrolling parent.
    LazyColumn(
        modifier = Modifier.fillMaxWidth().height(220.dp),
    ) {
        // Each log string becomes one row; with no key supplied, rows are identified by their
        // index.
        items(log) { line ->
            Text(line, fontFamily = FontFamilies.monoFamily(), fontSize = 11.sp)
        }
    }
}

/** 主页面：解状态卡片 + 蓝牙设备选择 + CORS 配置 + 连接控制 + 实时日志。*/
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConnectionScreen(vm: RtkViewModel) {
    // Recomposition follows every new LinkState emitted by the view model, so the card, counters
    // and log update as the session progresses.
    val link by vm.link.collectAsState()
    // Any session state other than IDLE counts as connected, including intermediate stages, so the
    // button offers disconnect as soon as a session has left IDLE.
    val connected = link.sessionState != SessionState.IDLE

    // 已配对蓝牙 RTK 设备下拉。
    var devices by remember { mutableStateOf(vm.loadBondedDevices()) }
    var deviceMenu by remember { mutableStateOf(false) }
    // Starts empty each time the screen enters composition, and stays set after a refresh even if
    // that device is absent from the new list.
    var selected by remember { mutableStateOf<DeviceItem?>(null) }

    // 开关：true = BLE，false = 经典蓝牙 SPP。
    var sslState by remember { mutableStateOf(false) }

    // NTRIP 字段（可粘贴/手改）。
    var hostState by remember { mutableStateOf("203.0.113.10") }
    // Port is kept as text and passed to vm.connect unparsed, so any conversion happens there.
    var portState by remember { mutableStateOf("8002") }
    var mountState by remember { mutableStateOf("RTCM32_GGB") }
    var userState by remember { mutableStateOf("YOUR_NTRIP_USER") }
    var passwordState by remember { mutableStateOf("YOUR_NTRIP_PASSWORD") }

    // The whole form scrolls, which is why LogList needs its fixed height.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text("TelriZa · Phase 0 链路验证", fontSize = 20.sp, fontWeight = FontWeight.Bold)

        // 解状态大字 + 下行计数。
        SolutionCard(link)
        // ① 蓝牙 RTK 设备
        Text("① 蓝牙 RTK 设备（已配对）", fontWeight = FontWeight.SemiBold)
        // Tapping the read-only field toggles deviceMenu through onExpandedChange; choosing an
        // item or dismissing the menu closes it.
        ExposedDropdownMenuBox(expanded = deviceMenu, onExpandedChange = { deviceMenu = it }) {
            OutlinedTextField(
                value = selected?.let { "${it.name}  (${it.address})" } ?: "点此选择…",
                onValueChange = {},
                modifier = Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable, enabled = true),
                readOnly = true,
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = deviceMenu) },
            )
            ExposedDropdownMenu(expanded = deviceMenu, onDismissRequest = { deviceMenu = false }) {
                // Menu items show only the device name, while the field above shows the name and
                // address of the chosen one.
                devices.forEach { d ->
                    DropdownMenuItem(
                        text = { Text(d.name) },
                        onClick = { selected = d; deviceMenu = false },
                    )
                }
            }
        }
        // 刷新设备列表 + 开关：默认经典蓝牙 SPP，打开切到 BLE。
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Re-queries bonded devices from the view model and replaces the list; the current
            // selection is left as it was.
            OutlinedButton(onClick = { devices = vm.loadBondedDevices() }) { Text("刷新") }
            Spacer(Modifier.width(16.dp))
            // sslState is passed as the second argument of vm.connect; the label beside the switch
            // reads BLE when it is true and classic SPP when it is false.
            Switch(checked = sslState, onCheckedChange = { sslState = it })
            Text(if (sslState) "BLE" else "经典蓝牙 SPP（默认）")
        }

        // ② CORS 账号配置
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("② CORS 差分配置", modifier = Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
            // Clipboard and context are read here during composition because the click lambda
            // below is not composable and cannot read composition locals.
            val clipboard = LocalClipboardManager.current
            val ctx = LocalContext.current
            Text(
                "一键粘帖",
                modifier = Modifier
                    .clickable {
                        // 剪贴板内容按 host、port、mount、user、password 顺序解析。
                        val parts = clipboard.getText()?.text.orEmpty()
                            .split(Regex("[\\s,，]+"))
                            .filter { it.isNotBlank() }
                        // Separators are whitespace, ASCII commas or full-width commas, with runs
                        // collapsed and blank pieces dropped. For "h 2101，MNT u p x" parts holds
                        // six tokens; the first five fill host, port, mount, user and password,
                        // and the extra token is ignored.
                        if (parts.size >= 5) {
                            hostState = parts[0]
                            portState = parts[1]
                            mountState = parts[2]
                            userState = parts[3]
                            passwordState = parts[4]
                        } else {
                            // With fewer than five tokens no field is changed and only a short
                            // toast is shown.
                            Toast.makeText(ctx, "剪贴板内容无法识别", Toast.LENGTH_SHORT).show()
                        }
                    }
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                color = Color(0xFF185FA5),
                fontWeight = FontWeight.SemiBold,
            )
        }
        OutlinedTextField(
            value = hostState,
            onValueChange = { hostState = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Host") },
        )
        Row {
            OutlinedTextField(
                value = portState,
                onValueChange = { portState = it },
                modifier = Modifier.weight(1f),
                label = { Text("Port") },
            )
            Spacer(Modifier.width(8.dp))
            OutlinedTextField(
                value = mountState,
                onValueChange = { mountState = it },
                modifier = Modifier.weight(2f),
                label = { Text("Mount") },
            )
        }
        OutlinedTextField(
            value = userState,
            onValueChange = { userState = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("User") },
        )
        OutlinedTextField(
            value = passwordState,
            onValueChange = { passwordState = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Password") },
        )
        // Enabled while connected so a session can be stopped, or when a device is chosen, so
        // connecting is not offered without a device.
        Button(
            onClick = {
                if (connected) {
                    vm.disconnect()
                } else {
                    // Passes the field text exactly as typed, port included, together with the
                    // selected device and the transport switch.
                    vm.connect(selected, sslState, hostState, portState, mountState, userState, passwordState)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = connected || selected != null,
        ) {
            Text(if (connected) "断开" else "连接并跑通链路")
        }

        Text("③ 实时日志", fontWeight = FontWeight.SemiBold)
        // Reads the same LinkState snapshot as SolutionCard, so the log and the counters come from
        // one emission.
        LogList(link.log)
    }
}

/** 解算状态大字展示 + 坐标/卫星/计数等诊断行。*/
@Composable
fun SolutionCard(link: LinkState) {
    val fix = link.lastFix
    // Without a fix the type falls back to GnssSystem.INVALID, which takes the grey else branch
    // and shows that value's label.
    val sys = fix?.rtkSystem ?: GnssSystem.INVALID
    // The colour encodes solution quality: fixed RTK, float RTK and plain GPS/DGPS each get their
    // own colour and anything else is grey. The same colour is reused for the last position line.
    val color = when (sys) {
        GnssSystem.RTK_FIXED -> Color(0xFF1B8A3A)
        GnssSystem.RTK_FLOAT -> Color(0xFFCC8A00)
        GnssSystem.GPS, GnssSystem.DGPS -> Color(0xFF2C5687)
        else -> Color(0xFF888888)
    }
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // 链路阶段置顶小字——让人一眼知道到哪一步了。
            Text("链路: ${link.sessionState}", fontSize = 13.sp)
            Text(sys.label, fontSize = 30.sp, color = color, fontWeight = FontWeight.Bold)
            // Seven decimals are kept; for example 31.23456789 becomes "31.2345679". A missing fix
            // or coordinate shows "--".
            val latText = fix?.lat?.let { "%.7f".format(it) } ?: "--"
            val lonText = fix?.lon?.let { "%.7f".format(it) } ?: "--"
            Text("纬度 $latText    经度 $lonText", fontFamily = FontFamilies.monoFamily())
            // Null fields print "-", so a missing altitude reads "海拔 -m" with the unit still
            // attached.
            val meta = listOf(
                "卫星 ${fix?.satellites ?: "-"}",
                "HDOP ${fix?.hdop ?: "-"}",
                "海拔 ${fix?.altitude ?: "-"}m",
            ).joinToString("   ")
            Text(meta)
            // 收发字节与 GGA 回传计数。
            Text("RTCM ↓ ${link.rtcmBytesIn}B    NMEA ↑ ${link.nmeaBytesOut}B    GGA回传 ${link.ggaSentCount}", fontSize = 13.sp)
            // 位置刷新次数 + 来源。
            val src = link.fixSource.ifBlank { "-" }
            // A blank fixSource is shown as "-".
            Text("位置刷新 ${link.fixUpdates} 次   来源 $src", fontSize = 13.sp)
            // 最近一条 GGA 原句；未收到=空。
            if (link.lastGga.isNotBlank()) {
                // Only drawn once a GGA sentence has been recorded; an empty string hides the row.
                Text("语句 ${link.lastGga}", fontSize = 11.sp, fontFamily = FontFamilies.monoFamily())
            }
            // 最近一条定位原句；未收到=空。
            if (link.lastPosLine.isNotBlank()) {
                // Drawn in the solution colour so the raw line matches the large status label.
                Text(
                    "末条定位句 ${link.lastPosLine}",
                    color = color,
                    fontSize = 10.sp,
                    fontFamily = FontFamilies.monoFamily(),
                )
            }
        }
    }
}
