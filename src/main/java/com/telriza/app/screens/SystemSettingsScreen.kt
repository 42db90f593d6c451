/*
 * The SYSTEM_SETTINGS route (F2b 系统设置), in its plainest form: the plate mode, project
 * classification, font size and RTK stake accuracy (each saved at once through its store, which
 * also pushes it through SettingsSync), the last receiver, the NTRIP caster account, and the card
 * of user agreement, privacy policy and 注销账号 (deregistration with an SMS code sent to the
 * account's phone).
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.AppPrefs
import app.data.LoginSession
import app.tables.PanType
import com.telriza.app.settings.AccuracySettings
import com.telriza.app.settings.DevicePrefs
import com.telriza.app.settings.FontScale
import com.telriza.app.settings.NtripSettings
import com.telriza.app.auth.AuthService
import com.telriza.app.ui2.deregisterCardContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each choice writes its store first. Where the screen keeps a local copy, it then updates that
 * copy so the highlighted chip changes straight away.
 */
@Composable
fun SystemSettingsScreen(nav: NavActions) {
    // Read from AppPrefs only when the screen enters composition. After that, this local copy is
    // what marks the selected plate.
    var plate by remember { mutableStateOf(AppPrefs.getPlateMode()) }
    var classify by remember { mutableStateOf(AppPrefs.isProjectClassifyEnabled()) }
    // This is a MutableState rather than a delegated var because both deregisterCardContent and
    // the dialog must set it.
    val showDeregisterDialog = remember { mutableStateOf(false) }
    // Tied to the screen rather than the dialog. Work started from the dialog keeps running after
    // the dialog closes and leaves composition.
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().background(AppPalette.bg)) {
        PageHeader("系统设置", onBack = nav.pop, trailing = null)
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // One chip for each PanType. A chip shows as selected when it equals the local plate
            // copy.
            SettingsGroup("三盘设置") {
                PanType.values().forEach { p ->
                    SettingsChoice(p.label, p == plate) { AppPrefs.setPlateMode(p); plate = p }
                }
            }
            SettingsGroup("项目分类") {
                Switch(checked = classify, onCheckedChange = { AppPrefs.setProjectClassifyEnabled(it); classify = it })
            }
            SettingsGroup("字体大小") {
                // Selection compares FontScale.scale directly with each option's value; no local
                // copy is kept.
                FontScale.options.forEach { (label, v) ->
                    SettingsChoice(label, FontScale.scale == v) { FontScale.scale = v }
                }
            }
            SettingsGroup("RTK 放线精度") {
                // Each option is a centimetre value. formatAccuracy turns it into the label, and
                // the selected chip is the one that equals getAccuracyCm().
                AccuracySettings.options.forEach { cm ->
                    SettingsChoice(AccuracySettings.formatAccuracy(cm), AccuracySettings.getAccuracyCm() == cm) { AccuracySettings.setAccuracyCm(cm) }
                }
            }
            SettingsGroup("上次连接的设备") {
                // last_kind picks which per-kind keys hold the device name and address. A blank
                // kind shows 无 and the other keys are not read.
                val kind = DevicePrefs.getPref("last_kind")
                Text(
                    if (kind.isBlank()) "无" else "$kind · ${DevicePrefs.getPref(DevicePrefs.nameKey(kind))} ${DevicePrefs.getPref(DevicePrefs.addressKey(kind))}",
                    color = AppPalette.ink3, fontSize = 14.sp,
                )
            }
            NtripAccountGroup()
            // Uses the same clip and background as SettingsGroup, but only horizontal padding. The
            // rows come from deregisterCardContent, which is given the dialog flag so it can open
            // the dialog.
            Column(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(AppPalette.surface).padding(horizontal = 16.dp),
                content = deregisterCardContent(nav, showDeregisterDialog),
            )
        }
    }
    // Composed outside the page Column, so the dialog shows over the whole screen whenever the
    // flag is true.
    if (showDeregisterDialog.value) DeregisterDialog(nav, showDeregisterDialog, scope)
}

/** 注销账号: the code goes to the signed-in phone; confirming closes the dialog and submits it in the page's scope. */
@Composable
private fun DeregisterDialog(nav: NavActions, show: MutableState<Boolean>, scope: CoroutineScope) {
    // Captured during composition because DeregisterSubmitEffect needs a Context inside the
    // coroutine.
    val ctx = LocalContext.current
    val phone = LoginSession.getPhone()
    // Both fields live only while the dialog is composed. Reopening it starts with an empty code
    // and the 获取验证码 label.
    var code by remember { mutableStateOf("") }
    var sent by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = { show.value = false },
        title = { Text("注销账号") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("注销后，账号及其项目、记录将被删除。验证码发送到 $phone", color = AppPalette.ink3, fontSize = 13.sp)
                OutlinedTextField(code, { code = it }, label = { Text("验证码") })
                // The label changes to the send result: 验证码已发送 on success, or the failure's
                // message otherwise. Tapping it again sends another request.
                Text(sent.ifBlank { "获取验证码" }, color = AppPalette.red, fontSize = 14.sp, modifier = Modifier.clickable {
                    // Launched in the page's scope, so the result is still delivered if the dialog
                    // is dismissed while the request runs.
                    scope.launch { val r = AuthService().sendSmsCode(phone); sent = if (r.isSuccess) "验证码已发送" else r.message }
                })
            }
        },
        confirmButton = {
            TextButton(enabled = code.isNotBlank(), onClick = {
                show.value = false
                scope.launch { DeregisterSubmitEffect(ctx, nav, code.trim()).invoke(this) }
            }) { Text("确认注销", color = AppPalette.red) }
        },
        dismissButton = { TextButton(onClick = { show.value = false }) { Text("取消") } },
    )
}

@Composable
private fun NtripAccountGroup() {
    // The five fields start from NtripSettings once, when the group enters composition. Edits stay
    // local until saved.
    var host by remember { mutableStateOf(NtripSettings.host) }
    var port by remember { mutableStateOf(NtripSettings.port) }
    var mount by remember { mutableStateOf(NtripSettings.mount) }
    var user by remember { mutableStateOf(NtripSettings.user) }
    var pwd by remember { mutableStateOf(NtripSettings.password) }
    var saved by remember { mutableStateOf(false) }
    SettingsGroup("NTRIP 差分账号") {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Every edit clears saved, so the button goes back to 保存 and nothing typed after a
            // save is kept until it is pressed again.
            OutlinedTextField(host, { host = it; saved = false }, label = { Text("服务器") })
            // The port is kept and saved as text; this screen does not parse or check it.
            OutlinedTextField(port, { port = it; saved = false }, label = { Text("端口") })
            OutlinedTextField(mount, { mount = it; saved = false }, label = { Text("挂载点") })
            OutlinedTextField(user, { user = it; saved = false }, label = { Text("用户名") })
            OutlinedTextField(pwd, { pwd = it; saved = false }, label = { Text("密码") })
            // A SettingsChoice acts as the save button, and its selected colours show that the
            // current fields have been saved.
            SettingsChoice(if (saved) "已保存" else "保存", saved) {
                // Host, port, mount point and user are trimmed, but the password is passed exactly
                // as typed, spaces included.
                NtripSettings.saveConfig(host.trim(), port.trim(), mount.trim(), user.trim(), pwd)
                saved = true
            }
        }
    }
}

/**
 * FlowRow needs the experimental layout opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun SettingsGroup(title: String, content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(AppPalette.surface).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text(title, color = AppPalette.ink, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        // Content goes into a FlowRow, so chips wrap onto new lines. A single child such as the
        // Switch or the NTRIP Column simply takes a row of its own.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) { content() }
    }
}

@Composable
private fun SettingsChoice(label: String, selected: Boolean, onClick: () -> Unit) {
    // Selected swaps the colours: surface-coloured text on red. Clipping comes before clickable so
    // the press ripple stays inside the rounded shape, and padding comes after it so the whole
    // chip responds to touch.
    Text(
        label,
        color = if (selected) AppPalette.surface else AppPalette.ink,
        fontSize = 14.sp,
        modifier = Modifier.clip(RoundedCornerShape(10.dp))
            .background(if (selected) AppPalette.red else AppPalette.bg)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 8.dp),
    )
}
