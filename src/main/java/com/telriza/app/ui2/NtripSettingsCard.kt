/*
 * Lays out the NTRIP connection form: host, port, mount point with a source-list fetch link, user
 * name and password, separated by 1 dp rows in AppColors.bg. Each field shows a value owned by the
 * caller and reports edits through a small wrapper around the caller's callback. Each wrapper is
 * remembered with that callback as its key, so recomposition reuses it until the callback changes.
 * The fetch link depends on srcBusy for its colours, label and clickability.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.camera.ActionRunner
import com.telriza.app.dianji.FunctionAdapter
import com.telriza.app.openvideo.OpenVideoCallbackFunction

@Composable
internal fun NtripSettingsCard(
    host: String, onHost: (String) -> Unit,
    port: String, onPort: (String) -> Unit,
    user: String, onUser: (String) -> Unit,
    pwd: String, onPwd: (String) -> Unit,
    srcBusy: Boolean,
    onFetchSources: () -> Unit,
    mount: String, onMount: (String) -> Unit
) {
    // Host and port use autoCap = true, like the mount field; user and password turn it off.
    ConnectScreenHelpers.switchItemField("服务器地址", host, "ntrip.example.com", autoCap = true, onValue = remember(onHost) { InputCallback(0, onHost) })
    Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.bg))
    ConnectScreenHelpers.switchItemField("端口", port, "2101", autoCap = true, onValue = remember(onPort) { InputRelay(0, onPort) })
    Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.bg))
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.weight(1f)) {
            // The weighted Box gives the mount field all width left beside the fetch link;
            // ForwardingCallback mode 0 hands each edit to onMount unchanged.
            ConnectScreenHelpers.switchItemField("挂载点", mount, "RTCM32_GGB", autoCap = true, onValue = remember(onMount) { ForwardingCallback(0, onMount) })
        }
        // Small bordered link that fetches the source list; disabled while busy.
        Box(
            Modifier
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, if (srcBusy) AppColors.border else AppColors.redInk, RoundedCornerShape(8.dp))
                .clickable(enabled = !srcBusy, onClick = remember(onFetchSources) { ActionRunner(onFetchSources, 5) })
                .padding(horizontal = 10.dp, vertical = 5.dp)
        ) {
            // Label, border and text colour all switch together with srcBusy, so a busy state
            // reads as muted and cannot be clicked.
            Text(
                if (srcBusy) "获取中…" else "获取源列表",
                color = if (srcBusy) AppColors.ink4 else AppColors.redInk,
                fontSize = 12.sp,
                fontWeight = s1.B_2.g,
            )
        }
    }
    Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.bg))
    ConnectScreenHelpers.switchItemField("用户名", user, "账号", autoCap = false, onValue = remember(onUser) { OpenVideoCallbackFunction(1, onUser) })
    Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.bg))
    // password = true is passed only here; the user field above is the same call without it.
    ConnectScreenHelpers.switchItemField("密码", pwd, "密码", autoCap = false, password = true, onValue = remember(onPwd) { FunctionAdapter(2, onPwd) })
}
