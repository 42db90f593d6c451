/*
 * Renders NTRIP connection settings as rows inside the caller's column: host, port, a mount-point
 * field with a button that asks the caller to fetch the source list, then username and password,
 * with one-dp hairline dividers between rows. Every value comes in as a parameter and every edit
 * goes back out through its callback, so the caller holds all state, including the srcBusy flag.
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** NTRIP connection settings card content. */
@Composable
fun ColumnScope.NtripSettingsCard(
    host: String,
    onHost: (String) -> Unit,
    port: String,
    onPort: (String) -> Unit,
    user: String,
    onUser: (String) -> Unit,
    pwd: String,
    onPwd: (String) -> Unit,
    srcBusy: Boolean,
    onFetchSources: () -> Unit,
    mount: String,
    onMount: (String) -> Unit,
) {
    LabeledTextField("服务器地址", host, "ntrip.example.com", true, false, onHost)
    Box(modifier = Modifier.fillMaxWidth(1f).height(1.dp).background(AppPalette.hair, RectangleShape))
    LabeledTextField("端口", port, "2101", true, false, onPort)
    Box(modifier = Modifier.fillMaxWidth(1f).height(1.dp).background(AppPalette.hair, RectangleShape))
    // Mount point row with fetch-source button
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Weight with fill set to true gives the mount-point field all the width left after the
        // button is measured, so the button keeps its natural size.
        Box(modifier = Modifier.weight(1f, true)) {
            LabeledTextField("挂载点", mount, "RTCM32_GGB", true, false, onMount)
        }
        // Clip comes before border and clickable so the press indication stays inside the rounded
        // corners, and padding comes last so the whole padded area takes taps. While srcBusy is
        // true the click is disabled and the colors and label switch to a muted waiting state, so
        // another fetch is possible only after the caller clears srcBusy.
        Box(modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, if (srcBusy) AppPalette.hair2 else AppPalette.redInk, RoundedCornerShape(8.dp))
            .clickable(!srcBusy, null, null, onFetchSources)
            .padding(10.dp, 5.dp),
            content = { Text(
                text = if (srcBusy) "获取中…" else "获取源列表",
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                color = if (srcBusy) AppPalette.ink4 else AppPalette.redInk,
            ) },
        )
    }
    Box(modifier = Modifier.fillMaxWidth(1f).height(1.dp).background(AppPalette.hair, RectangleShape))
    LabeledTextField("用户名", user, "账号", false, false, onUser)
    Box(modifier = Modifier.fillMaxWidth(1f).height(1.dp).background(AppPalette.hair, RectangleShape))
    LabeledTextField("密码", pwd, "密码", false, true, onPwd)
}
