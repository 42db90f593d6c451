/*
 * Runs a capture check for an RTK point in Compose. When the startToken of the pending-dialog
 * state changes and an onCapture callback is set, it records fix solutions from the RTK link
 * stream during a three-second countdown. It then checks that diag position updates advanced, that
 * the last sample is RTK fixed and that the fixed samples cluster tightly. It either passes the
 * averaged fix to onCapture or reports a failure reason. The outcome is stored as a GateMsg on the
 * state, which drives a dialog that closes itself.
 */
package com.telriza.app.v4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.Text
import com.telriza.app.geo.GeoMath
import com.telriza.app.track.Track
import gnss.RtkFixState
import gnss.RtkSolution
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/*
 * 固定解守门:点采点后先采 3 秒 RTK。期间位置至少刷新 2 次、末秒为 RTK 固定解,
 * 且固定解样本相对均值的最大漂移不超过 0.08m 才放行,结果交给 onCapture。
 */
private const val GATE_SECONDS = 3
/**
 * Counted as the growth of diag posUpdates during the countdown, not as an absolute value.
 */
private const val GATE_MIN_POS_UPDATES = 2
/**
 * This is the largest distance from the mean point: fixed samples lying 0.03 m and 0.09 m from the
 * mean fail, because 0.09 > 0.08.
 */
private const val GATE_MAX_SPREAD_M = 0.08

/**
 * 挂在采点页,监听 [gate]:startToken 变化时采集并判定,结果以 Dialog 提示。
 */
@Composable
fun RtkGateHost(
    gate: PendingDialogState,
    nav: NavigationActions,
) {
    val rtk = sessionViewModel()
    val ctx = LocalContext.current

    // 每次 startToken 变化重新采集;没有 onCapture 时不采。
    LaunchedEffect(gate.startToken) {
        // With no callback the effect returns before collecting, so remaining and result stay
        // untouched.
        val onCapture = gate.onCapture ?: return@LaunchedEffect
        Track.track("measure_start", mapOf("type" to "rtk_point"))
        val samples = ArrayList<RtkSolution>()
        // This baseline ensures that only updates arriving during this countdown are counted.
        val updatesAtStart = rtk.diag.value.posUpdates
        // 倒计时期间收集带定位的解
        val collectJob = launch {
            rtk.link.collect { st ->
                st.sol?.let { if (it.isFix) samples.add(it) }
            }
        }
        playRawSound(ctx, "countdown_3s")
        var left = GATE_SECONDS
        // Sets remaining to 3, 2 and 1, holding each for one second; the loop never writes 0.
        while (left > 0) {
            gate.remaining = left
            delay(1000); left--
        }
        // Collection stops before evaluation, so samples no longer change while they are read.
        collectJob.cancel()
        val newUpdates = rtk.diag.value.posUpdates - updatesAtStart

        // The checks run in order: no samples, too few updates, last sample not fixed, then spread
        // too large. A stale link therefore reports NOT_LIVE even if fixes were seen.
        val res: FixResult = when {
            samples.isEmpty() -> FixResult.Fail(FailReason.NOT_LIVE, "3 秒内未取到 RTK 定位")
            newUpdates < GATE_MIN_POS_UPDATES -> FixResult.Fail(
                FailReason.NOT_LIVE, "RTK 数据未刷新,疑似设备连接异常",
            )
            else -> {
                val fixed = samples.filter { it.state == RtkFixState.RTK_FIXED }
                // If no sample is RTK_FIXED, these averages are NaN, but the last sample is then
                // not fixed either, so NOT_FIXED is returned and NaN never reaches Pass.
                val avgLat = fixed.mapNotNull { it.lat }.average()
                val avgLon = fixed.mapNotNull { it.lon }.average()
                // 各固定解样本到均值点的最大水平距离
                val spread = fixed
                    .mapNotNull { s ->
                        s.lat?.let { lat -> s.lon?.let { lon -> GeoMath.distanceMeters(avgLat, avgLon, lat, lon) } }
                    }
                    .maxOrNull() ?: 0.0
                val altitudes = fixed.mapNotNull { it.altitude }
                // The most recently appended sample supplies the fix state, stddev and satellite
                // count of the result.
                val last = samples.last()
                when {
                    last.state != RtkFixState.RTK_FIXED -> FixResult.Fail(
                        FailReason.NOT_FIXED,
                        "末秒为「${last.state.label}」,非 RTK 固定解",
                    )
                    spread > GATE_MAX_SPREAD_M -> FixResult.Fail(
                        FailReason.UNSTABLE,
                        "固定解跳点(漂移 %.2fm > ${GATE_MAX_SPREAD_M}m)".format(spread),
                    )
                    else -> FixResult.Pass(
                        CapturedFix(
                            lat = avgLat, lon = avgLon,
                            altitudeMsl = if (altitudes.isEmpty()) null else altitudes.average(),
                            fixState = last.state,
                            stddevMeters = last.stddev,
                            satelliteCount = last.satellites,
                        ),
                    )
                }
            }
        }
        // The state is reset before onCapture runs, and result is written last so the success
        // message is the final write.
        if (res is FixResult.Pass) {
            Track.track("measure_done", mapOf("type" to "rtk_point"))
            vibrate(ctx, longArrayOf(0, 35))
            playRawSound(ctx, "dot_ok")
            gate.reset()
            onCapture(res.fix)
            gate.result = GateMsg("打点成功", true)
        } else if (res is FixResult.Fail) {
            Track.track("measure_fail", mapOf("type" to "rtk_point", "reason" to res.kind.name))
            // 失败:双击振动并播放复查提示音
            vibrate(ctx, longArrayOf(0, 60, 90, 60))
            playRawSound(ctx, "rtk_recheck")
            gate.reset()
            // The exhaustive when gives each failure kind a two-line instruction for the dialog.
            val reason = when (res.kind) {
                FailReason.UNSTABLE -> "位置未稳定\n请扶稳对中杆后重新采集"
                FailReason.NOT_FIXED -> "尚未固定解\n请稍候再采集"
                FailReason.NOT_LIVE -> "RTK 数据未更新\n请检查设备连接"
            }
            gate.result = GateMsg(reason, false)
        }
    }

    // The dialog shows while result is non-null; the inner effect keyed on msg clears it after 1.4
    // s on success or 2.2 s on failure, and a manual dismiss calls reset.
    gate.result?.let { msg ->
        LaunchedEffect(msg) { kotlinx.coroutines.delay(if (msg.ok) 1400 else 2200); gate.result = null }
        Dialog(onDismissRequest = gate::reset) {
            val tint = if (msg.ok) AppColors.stateOk else AppColors.red
            Column(
                modifier = Modifier.clip(RoundedCornerShape(24.dp)).background(Color.White)
                    .padding(horizontal = 40.dp, vertical = 34.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The badge is a circle of the tint at 12% alpha behind the check mark or
                // exclamation mark.
                Box(
                    Modifier.size(76.dp).clip(CircleShape).background(tint.copy(alpha = 0.12f), RectangleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        if (msg.ok) "✓" else "!",
                        color = tint, fontSize = 44.sp, fontWeight = FontWeight.Bold,
                    )
                }
                Spacer(Modifier.height(18.dp))
                Text(
                    msg.text, color = AppColors.ink, fontSize = 24.sp, fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center, lineHeight = 32.sp,
                )
            }
        }
    }
}

/** 播放 raw 资源提示音,播完释放;找不到资源或出错时忽略。 */
private fun playRawSound(ctx: android.content.Context, name: String) {
    runCatching {
        // getIdentifier returns 0 for a missing resource; the return then leaves playRawSound from
        // inside the inline runCatching.
        val id = ctx.resources.getIdentifier(name, "raw", ctx.packageName)
            .takeIf { it != 0 } ?: return
        // create can return null, and then nothing plays; otherwise the player releases itself
        // once playback completes.
        android.media.MediaPlayer.create(ctx.applicationContext, id)
            ?.apply { setOnCompletionListener { it.release() } }?.start()
    }
}

/** 手机触感;无振动器不报错。 */
private fun vibrate(ctx: android.content.Context, pattern: LongArray) {
    runCatching {
        // API 31 and later go through VibratorManager, older versions through Vibrator. The
        // waveform starts at once and, with -1, does not repeat; the failure pattern gives two 60
        // ms pulses 90 ms apart.
        val vib = if (android.os.Build.VERSION.SDK_INT >= 31) {
            (ctx.getSystemService("vibrator_manager") as android.os.VibratorManager).defaultVibrator
        } else ctx.getSystemService("vibrator") as android.os.Vibrator
        if (vib.hasVibrator())
            vib.vibrate(android.os.VibrationEffect.createWaveform(pattern, -1))
    }
}

/**
 * remember keeps one state instance across recompositions of the caller.
 */
@Composable
fun rememberRtkGate(): PendingDialogState = remember { PendingDialogState() }
