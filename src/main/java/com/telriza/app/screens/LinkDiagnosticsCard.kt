/*
 * Renders a card that lays out the health of an RTK correction link as labeled rows in three
 * sections: corrections received from the caster, corrections written to the receiver, and what
 * the receiver sends back. The card reads the current LinkState through the State delegate, so it
 * recomposes when that state changes. It also takes the optional latest GnssFix for solution
 * status and correction age. Rows for counters that are zero or texts that are blank are left out,
 * and the third argument of LabeledValueRow flags a row as abnormal. A fixed guide at the bottom
 * explains how to read the rows together.
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.rtk.session.LinkState
import com.telriza.app.shop.ShopAction
import gnss.GnssFix
import gnss.GnssSystem

/**
 * 链路诊断卡 —— 把"差分卡在哪段"摊开成证据:
 *  1) 采集机那段: 从 CORS 收到多少 RTCM、RTCM 消息类型
 *  2) 喂给接收机那段: 写入字节、有没有写失败
 *  3) 接收机那段: 星数、HDOP、解状态、差分龄期
 */

@Composable
fun LinkDiagnosticsCard(
    fix: GnssFix?, linkState: State<LinkState>
) {
    // Reading the delegate inside the composable subscribes the card to linkState, so every new
    // LinkState value redraws all rows.
    val link by linkState
    Card {
        val host = LocalClipboardManager.current
        val ctx = LocalContext.current
        // Keyed on clipboard, context and the State object itself, so the click handler is rebuilt
        // only when one of them changes. It gets the State rather than a snapshot of its value.
        val repairRtk = remember(host, linkState, ctx) { ShopAction(host, ctx, linkState) }
        Column(
            Modifier.fillMaxWidth().padding(12.dp),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Row(Modifier.fillMaxWidth(), Arrangement.Start, Alignment.CenterVertically) {
                Text(
                    "链路诊断", Modifier.weight(1f), color = AppPalette.ink, fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    "复制诊断",
                    Modifier.clip(RoundedCornerShape(8.dp)).clickable(onClick = repairRtk)
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = AppPalette.redInk, fontSize = 12.sp, fontWeight = FontWeight.Medium
                )
            }
            Spacer(Modifier.height(6.dp))

            LabeledValueRow("链路", link.phase.name)
            // An empty source label becomes "—", and any hint is appended after " · ", e.g. "label
            // · hint".
            var note = correctionSourceLabel(link.diffSource).ifEmpty { "—" }
            val later = link.hint
            if (later != null) {
                note += " · " + later
            }
            LabeledValueRow("差分来源", note)

            var note2 = "—"
            val fix2 = fix
            val fix3: GnssFix?
            if (fix2 != null) {
                // Missing satellite count shows as 0 and missing HDOP as "-". For example, 12
                // satellites with HDOP 0.9 gives "label · 12星 · HDOP 0.9".
                note2 = fix2.system.label() +
                        " · " + (fix2.satellites ?: 0) + "星 · HDOP " + (fix2.hdop ?: "-")
                fix3 = fix2
            } else {
                fix3 = null
            }
            // The flag is raised only when a fix exists and is not RTK_FIXED. With no fix the row
            // shows "—" unflagged.
            LabeledValueRow("解状态", note2, fix3 != null && fix3.system != GnssSystem.RTK_FIXED)
            if (fix3 != null) {
                val age = fix3.age
                if (age != null) {
                    // One decimal in the default locale, so an age of 2.37 gives "2.4 秒", plus the
                    // base id when present. With no fix or no age the row is omitted entirely.
                    var age2 = String.format("%.1f 秒", age.toDouble())
                    fix3.baseId?.let { b ->
                        age2 += " · 基准站 ".plus(b)
                    }
                    LabeledValueRow("差分龄期", age2)
                }
            }
            Spacer(Modifier.height(4.dp))
            // A 1 dp tall full-width Spacer with a background acts as the divider before the
            // caster section.
            Spacer(Modifier.fillMaxWidth().height(1.dp).background(AppPalette.surface))
            Spacer(Modifier.height(4.dp))

            // —— ① 采集机那段 ——
            LabeledValueRow(
                "CORS↓RTCM",
                formatByteCount(link.rtcmBytes) +
                        (if (link.isCorsStalled) " · 已中断" else ""),
                link.isCorsStalled
            )
            // Shown only after at least one re-login, and always flagged.
            if (link.corsRelogins > 0) {
                LabeledValueRow("CORS重登", link.corsRelogins.toString() + " 次", true)
            }
            // —— ② 喂给接收机那段 ——这里出问题 = 差分丢在手机→设备之间
            LabeledValueRow(
                "写入接收机",
                formatByteCount(link.rtcmWritten) +
                        (if (link.isRtcmStalled) " · 已停涨" else ""),
                link.isRtcmStalled
            )
            // The failure count is followed by the last recorded error text.
            if (link.rtcmWriteFails > 0) {
                LabeledValueRow(
                    "写入失败",
                    link.rtcmWriteFails.toString() + " 次 · " + link.lastWriteErr,
                    true
                )
            }
            // Any dropped backlog bytes are shown and flagged.
            if (link.rtcmDropped > 0L) {
                LabeledValueRow("积压丢弃", formatByteCount(link.rtcmDropped), true)
            }
            if (!link.rtcmTypes.isBlank()) {
                LabeledValueRow("RTCM消息", link.rtcmTypes)
            }
            // 基线超过 30 km 标红:远处的单基站下浮点解就是正常结果
            val base = link.baselineKm
            if (base != null) {
                // The flag is strict: 42.35 km gives "42.4 km" and is flagged, while exactly 30.0
                // km is not.
                var base2 = String.format("%.1f km", base)
                link.baseStationId?.let { sid ->
                    base2 += " · 基准站 " + sid
                }
                LabeledValueRow("基线", base2, base > 30.0)
            }
            // 从 CORS 收到的非 RTCM 字节
            if (link.corsJunkBytes > 0L) {
                // Shown as a raw byte count with " B", not through formatByteCount.
                LabeledValueRow("非RTCM字节", link.corsJunkBytes.toString() + " B", true)
            }
            // 当前使用的传输通道
            if (!link.transportInfo.isBlank()) {
                LabeledValueRow("通道", link.transportInfo)
            }
            // Flagged whenever no GGA succeeded, even with zero failures. For example, 5 ok, 2
            // failed and 1 seeded gives "成功 5 / 失败 2 · 其中手机引导 1". The seeded part appears only
            // when it is above 0.
            LabeledValueRow(
                "GGA回传",
                "成功 " + link.ggaOk + " / 失败 " + link.ggaFail +
                        (if (link.ggaSeeded > 0)
                            " · 其中手机引导 " + link.ggaSeeded
                        else ""),
                link.ggaOk == 0
            )
            if (!link.lastGga.isBlank()) {
                LabeledValueRow("末条GGA", link.lastGga)
            }

            Spacer(Modifier.height(4.dp))
            Spacer(Modifier.fillMaxWidth().height(1.dp).background(AppPalette.surface))
            Spacer(Modifier.height(4.dp))
            // —— ③ 接收机回传那段 ——
            LabeledValueRow("NMEA↑", formatByteCount(link.nmeaBytes))
            // 位置刷新为 0 而「语句」计数在涨 = 设备在发空的定位语句
            val pu = link.posUpdates
            val src = link.posSource
            // Always shown, even at 0 updates, because the guide compares it with the sentence
            // counts. A blank source prints "-".
            LabeledValueRow("位置刷新", pu.toString() + " 次 · 来源 " + (if (!src.isBlank()) src else "-"))
            if (!link.sentenceCounts.isBlank()) {
                LabeledValueRow("语句", link.sentenceCounts)
            }
            // Flagged whenever any sentence failed its checksum.
            if (link.checksumFails > 0) {
                LabeledValueRow("校验和失败", link.checksumFails.toString() + " 句", true)
            }
            if (!link.lastPosLine.isBlank()) {
                LabeledValueRow("末条定位句", link.lastPosLine)
            }
            if (!link.lastRawLine.isBlank()) {
                LabeledValueRow("末条原句", link.lastRawLine)
            }

            Spacer(Modifier.height(8.dp))
            // Static text that refers to rows by their exact labels ("写入接收机", "GGA回传", "RTCM消息",
            // "语句", "位置刷新", "CORS↓RTCM", "CORS重登", "基线", "差分龄期", "末条原句"). Renaming any of those
            // rows means editing this text too, or the guide will point at rows that no longer
            // exist.
            Text(
                "判读 ①「写入接收机」不涨 = 差分卡在手机→设备这一段。②「GGA回传」成功数不涨" +
                        " = caster 收不到概略位置,VRS 挂载点不会下发任何差分。③" +
                        " 两个数都正常涨、解状态仍是单点 = 差分已进设备而设备没用上," +
                        "查接收机的差分输入口与工作模式。④「RTCM消息」里只有 107x 这类" +
                        " MSM 而设备迟迟不固定 = 可能是接收机只认 RTCM3.0 的 1004/1012,换个挂载点再试。" +
                        "⑤「语句」里 GGA 一直在涨、「位置刷新」却是 0 次 = 设备在发空的定位语句(看「末条原句」)。" +
                        "先看主机自己显示几颗星:也是 0 星就查天线、到室外;主机有星则是它没把位置输出到这个蓝牙口," +
                        "去开 GGA 输出或换个口——这两种的处置相反,别搞混。" +
                        "⑥「CORS↓RTCM」标「已中断」= 差分流断了,App 会自动重登," +
                        "「CORS重登」次数一直涨说明网络或账号那头有问题。" +
                        "⑦ 差分看着一切正常(龄期几秒内、星数够、不断流)却始终只有浮点解 = 先看「基线」:" +
                        "几十公里说明挂载点是远处的单基站,浮点就是正确结果,该换一个离你近的挂载点或 VRS —— 这时查链路是白费功夫。" +
                        "「差分龄期」一直空着则相反:差分没被接收机采纳,去查它的差分输入口与工作模式。",
                color = AppPalette.ink2,
                fontSize = 11.sp,
                lineHeight = 16.sp
            )
        }
    }
}
