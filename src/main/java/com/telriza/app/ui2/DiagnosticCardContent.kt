/*
 * Builds the link-diagnostics card for the RTK correction chain. It shows a header with a copy
 * action, then solution rows, a correction-downlink section (caster RTCM, bytes written to the
 * device, GGA uploads) and an NMEA-uplink section, and ends with a fixed guide for reading those
 * rows. Every row reads `st.value` and `link.value` directly, so Compose recomposes the card
 * whenever either holder changes. The copy action receives the two holders themselves rather than
 * their current values. `writtenLabel` comes from the caller and names both the written-bytes row
 * and item ① of the guide.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.rtk.RtkFixState
import com.telriza.app.rtk.RtkSolution
import com.telriza.app.rtk.session.LinkDiag
import com.telriza.app.rtk.session.LinkState

@Composable
fun ColumnScope.DiagnosticCardContent(
    solution: RtkSolution?,
    writtenLabel: String,
    st: MutableState<LinkState>,
    link: MutableState<LinkDiag>,
) {
        Column(Modifier.fillMaxWidth().padding(12.dp)) {
            val clipboardManager = LocalClipboardManager.current
            val context = LocalContext.current
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                Text("链路诊断", color = AppColors.Ink, fontSize = 13.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                Text(
                    text = "复制诊断",
                    color = AppColors.Gold,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .clickable(onClick = remember(clipboardManager, st, link, context) {
                            CopyDiagnosticAction(clipboardManager, context, st, link, 0)
                        })
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                )
            }
            Spacer(Modifier.height(6.dp))
            InfoRow("链路", st.value.phase.name)
            // An empty source label becomes "—", and a non-null hint is appended after " · ". For
            // example, a hint of "x" gives "<label> · x".
            InfoRow("差分来源", (SetupGuides.sourceLabel(st.value.diffSource).ifEmpty { "—" }) + (st.value.hint?.let { " · $it" } ?: ""))
            InfoRow(
                "解状态",
                (solution?.let { "${it.fixState.label} · ${it.satellites ?: 0}星 · HDOP ${it.hdop ?: "-"}" } ?: "—"),
                warn = solution != null && solution.fixState != RtkFixState.RTK_FIXED,
            )
            // The row appears only when `age` is non-null and is formatted to one decimal, so 2.34
            // shows as "2.3 秒". The base id is appended when it is present.
            solution?.age?.let { age -> InfoRow("差分龄期", "%.1f 秒".format(age) + (solution?.baseId?.let { " · 基准站 $it" } ?: "")) }
            Spacer(Modifier.height(4.dp))
            // ── 差分下行 ──
            Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.Bdr))
            Spacer(Modifier.height(4.dp))
            // A stalled caster stream adds the interrupted marker and also flags the row.
            InfoRow("CORS↓RTCM", fmtBytes(link.value.rtcmBytes) + if (link.value.corsStalled) " · 已中断" else "", warn = link.value.corsStalled)
            // This row appears only after at least one relogin and is always flagged.
            if (link.value.corsRelogins > 0) InfoRow("CORS重登", "${link.value.corsRelogins} 次", warn = true)
            // `rtcmStalled` drives both the marker and the warning on the row labelled by
            // `writtenLabel`.
            InfoRow(writtenLabel, fmtBytes(link.value.writtenBytes) + if (link.value.rtcmStalled) " · 已停涨" else "", warn = link.value.rtcmStalled)
            // The row shows the failure count together with the last error text.
            if (link.value.rtcmWriteFails > 0) InfoRow("写入失败", "${link.value.rtcmWriteFails} 次 · ${link.value.lastWriteErr}", warn = true)
            if (link.value.rtcmDropped > 0) InfoRow("积压丢弃", fmtBytes(link.value.rtcmDropped), warn = true)
            if (link.value.rtcmTypes.isNotBlank()) InfoRow("RTCM消息", link.value.rtcmTypes)
            // The row appears only when a baseline is known. It warns strictly above 30 km: 30.0
            // does not warn, but 30.1 does. This is the check that guide item ⑦ points to.
            link.value.baselineKm?.let { km -> InfoRow("基线", "%.1f km".format(km) + (link.value.baseStationId?.let { " · 基准站 $it" } ?: ""), warn = km > 30) }
            if (link.value.corsJunkBytes > 0) InfoRow("非RTCM字节", "${link.value.corsJunkBytes} B", warn = true)
            if (link.value.transportInfo.isNotBlank()) InfoRow("通道", link.value.transportInfo)
            // The row is flagged whenever no GGA upload has succeeded, even if the failure count
            // is also zero. The seeded count is appended only when it is positive.
            InfoRow(
                "GGA回传",
                "成功 ${link.value.ggaOk} / 失败 ${link.value.ggaFail}" + (if (link.value.ggaSeeded > 0) " · 其中手机引导 ${link.value.ggaSeeded}" else ""),
                warn = link.value.ggaOk == 0,
            )
            if (link.value.lastGga.isNotBlank()) InfoRow("末条GGA", link.value.lastGga)
            Spacer(Modifier.height(4.dp))
            // ── NMEA 上行 ──
            Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.Bdr))
            Spacer(Modifier.height(4.dp))
            InfoRow("NMEA↑", fmtBytes(link.value.nmeaBytes))
            // A blank position source is shown as "-".
            InfoRow("位置刷新", "${link.value.posUpdates} 次 · 来源 ${link.value.posSource.ifBlank { "-" }}")
            if (link.value.sentenceStat.isNotBlank()) InfoRow("语句", link.value.sentenceStat)
            if (link.value.checksumFails > 0) InfoRow("校验和失败", "${link.value.checksumFails} 句", warn = true)
            if (link.value.lastPosLine.isNotBlank()) InfoRow("末条定位句", link.value.lastPosLine)
            if (link.value.lastRawLine.isNotBlank()) InfoRow("末条原句", link.value.lastRawLine)
            Spacer(Modifier.height(8.dp))
            // The guide quotes the row labels above verbatim and interpolates `writtenLabel` so
            // that item ① matches the row at 72. Renaming any row label means editing this text as
            // well.
            Text(
                "判读 ①「$writtenLabel」不涨 = 差分卡在手机→设备这一段。②「GGA回传」成功数不涨 = caster 收不到概略位置,VRS 挂载点不会下发任何差分。" +
                    "③ 两个数都正常涨、解状态仍是单点 = 差分已进设备而设备没用上,查接收机的差分输入口与工作模式。" +
                    "④「RTCM消息」里只有 107x 这类 MSM 而设备迟迟不固定 = 可能是接收机只认 RTCM3.0 的 1004/1012,换个挂载点再试。" +
                    "⑤「语句」里 GGA 一直在涨、「位置刷新」却是 0 次 = 设备在发空的定位语句(看「末条原句」)。先看主机自己显示几颗星:也是 0 星就查天线、到室外;主机有星则是它没把位置输出到这个蓝牙口,去开 GGA 输出或换个口——这两种的处置相反,别搞混。" +
                    "⑥「CORS↓RTCM」标「已中断」= 差分流断了,App 会自动重登,「CORS重登」次数一直涨说明网络或账号那头有问题。" +
                    "⑦ 差分看着一切正常(龄期几秒内、星数够、不断流)却始终只有浮点解 = 先看「基线」:几十公里说明挂载点是远处的单基站,浮点就是正确结果,该换一个离你近的挂载点或 VRS —— 这时查链路是白费功夫。「差分龄期」一直空着则相反:差分没被接收机采纳,去查它的差分输入口与工作模式。",
                color = AppColors.InkMuted,
                fontSize = 11.sp,
                lineHeight = 16.sp,
            )
        }
}
