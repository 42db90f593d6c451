/*
 * Builds a plain-text diagnostic report from the current link state and link diagnostics, copies
 * it to the clipboard and shows a toast. Values are read once at the start, so the text is a
 * snapshot; blank or null fields print as a dash.
 */
package com.telriza.app.ui2

import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.telriza.app.rtk.session.LinkDiag
import com.telriza.app.rtk.session.LinkState
import com.telriza.app.rtk.transport.TransportType
import diag.DiagInfo

/** 复制链路诊断:把链路状态、差分统计与最近 12 条日志拼成纯文本写入剪贴板并提示。 */
private fun CopyDiagnosticAction(
    clipboard: ClipboardManager,
    context: Context,
    linkState: State<LinkState>,
    diag: State<LinkDiag>,
) {
        val l = linkState.value
        val d = diag.value
        // Model and system come from the device manufacturer, model and Android release.
        val di = DiagInfo("${Build.MANUFACTURER} ${Build.MODEL}", "Android ${Build.VERSION.RELEASE}")
        val text = buildString {
            append("中观罗盘 链路诊断 v${di.version}(build ${di.build}) · ${di.variant}\n")
            append("机型 ${di.model} / 系统 ${di.system}\n")
            append("链路 ${l.phase.name} · 方式 ${l.kind?.name ?: "-"} · 差分来源 ${l.diffSource.name} · 提示 ${l.hint?.name ?: "-"}\n")
            // The failure line appears only when a failure is present.
            l.failure?.let { append("失败 ${it.kind.name} ${it.detail ?: "-"} ${it.message}\n") }
            // Without a fix this prints a long dash; age is shown to one decimal, so 2.34 becomes
            // 2.3.
            append("解状态 " + (l.fix?.let {
                "${it.status.label} q=${it.status.q} ${it.sats ?: 0}星 HDOP ${it.hdop ?: "-"} · 差分龄期 ${it.age?.let { a -> "%.1f".format(a) } ?: "-"} 秒 · 基准站 ${it.baseStation ?: "-"}"
            } ?: "—") + "\n")
            // Only BLE switches the label for rtcmWritten to the receiver-confirmed wording.
            val isCors = l.kind == TransportType.BLE
            // trimEnd drops the trailing space when lastWriteErr is empty.
            append("CORS↓RTCM ${d.rtcmBytes} B${if (d.isCorsStalled) "(已中断)" else ""} / ${if (isCors) "接收机已确认" else "已交给系统"} ${d.rtcmWritten} B${if (d.isRtcmStalled) "(已停涨)" else ""} / ${"写失败 ${d.rtcmWriteFails} 次 ${d.lastWriteErr}".trimEnd()}\n")
            append("积压丢弃 ${d.rtcmDropped} B · RTCM消息 ${d.rtcmMessages.ifBlank { "-" }} · 通道 ${d.transportInfo.ifBlank { "-" }} · CORS重登 ${d.corsRelogins} 次\n")
            append("基线 ${d.baselineKm?.let { "%.1f km".format(it) } ?: "-"} · 1005基准站 ${d.baseStationId ?: "-"} · 非RTCM字节 ${d.corsJunkBytes} B\n")
            append("GGA回传 成功 ${d.ggaOk} 失败 ${d.ggaFail} 手机引导 ${d.ggaSeeded} · 末条 ${d.lastGga.ifBlank { "-" }}\n")
            append("NMEA↑ ${d.nmeaBytes} B · 位置刷新 ${d.posUpdates} 次 · 来源 ${d.posSource.ifBlank { "-" }}\n")
            append("语句 ${d.sentenceStat.ifBlank { "-" }} · 校验和失败 ${d.checksumFails} 句\n")
            append("末条定位句 ${d.lastPosLine.ifBlank { "-" }}\n")
            append("末条原句 ${d.lastRawLine.ifBlank { "-" }}\n")
            append("— 日志 —\n")
            // Only the last 12 log entries are added, or all of them if there are fewer, each on
            // its own line.
            d.log.takeLast(12).forEach { append(it).append('\n') }
        }
        clipboard.setText(AnnotatedString(text))
        Toast.makeText(context, "诊断已复制,可直接粘贴发回", Toast.LENGTH_SHORT).show()
}
