/*
 * Sends one GGA sentence per second to the caster while the scope is active. A usable receiver fix
 * is preferred. Without one, a single coarse phone-position lookup is tried once 3 s have passed
 * since start, and with neither nothing is sent. Each send result goes to the session through
 * dispatch, and five consecutive failed fix sends make the NTRIP stream reconnect.
 */
package com.telriza.app.rtk.session

import com.telriza.app.rtk.ntrip.GgaBuilder
import com.telriza.app.rtk.ntrip.NtripStream
import gnss.GnssSystem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * GGA 上报循环.
 *
 * 行为契约:
 *   - 接收机坐标可用 -> 用 fix 每秒上报一次; 连续 5 次上报失败则重连 caster;
 *   - 否则在循环开始 [USER_STABLE_THRESHOLD_MS] 后尝试一次手机粗略定位, 取到则用它上报 (仅用于上行);
 *   - 都没有 -> 静默等待, 不发空 GGA.
 */
internal class GgaReportLoop(
    private val ntripClient: NtripStream,
    private val session: RtkSession,
) {
    companion object {
        private const val USER_STABLE_THRESHOLD_MS = 3_000L  // 接收机未定位时, 等待 3s 后才尝试粗略定位
        private const val REPORT_INTERVAL_MS = 1_000L          // 每秒向 caster 上报 1 条 GGA
    }

    /**
     * All counters are local, so each call starts with fresh counters and a fresh 3 s wait; it
     * returns only once the scope is no longer active.
     */
    suspend fun start(scope: CoroutineScope) {
        // 循环开始时刻 O, 后面用 (T - O) >= X 判定是否已等够.
        val observationStart = session.now()
        // Never cleared once set, so the loop keeps reporting this coordinate whenever the
        // receiver fix is unusable.
        var fallbackCoord: Pair<Double, Double>? = null
        // Limits the coarse lookup to one attempt per start call, even if it returns null or
        // throws.
        var hasTriedFallback = false
        var failStreak = 0
        var didReportFirstFix = false
        while (scope.isActive) {
            val userFix = session.state.value.fix

            if (userFix != null && userFix.isUsable) {
                // 接收机已定位: 优先用, 不额外尝试粗略定位.
                val timeStr = userFix.time ?: SimpleDateFormat("", Locale.US).format(System.currentTimeMillis())
                // Missing satellites, hdop and altitude default to 0, 1.0 and 0.0; latitude and
                // longitude are forced with !!.
                val gga = GgaBuilder.buildGga(userFix.latitude!!, userFix.longitude!!, timeStr, userFix.satellites ?: 0, userFix.hdop ?: 1.0, userFix.altitude ?: 0.0, userFix.system.code)
                val ok = ntripClient.sendRequest(gga)
                session.dispatch(ModeUpdate(gga, ok))
                if (ok) {
                    failStreak = 0
                } else {
                    failStreak++
                    session.log("GGA \u56de\u4f20\u5931\u8d25(caster \u8fde\u63a5\u53ef\u80fd\u5df2\u65ad)")
                    // Example: sends fail at seconds 1 to 5, the fifth raises failStreak to 5, the
                    // stream reconnects and the count restarts; any success in between resets it
                    // to 0.
                    if (failStreak >= 5) {
                        session.log("")
                        // A failed connect is caught so the loop keeps running, and the close
                        // counter below is raised whether or not it succeeded.
                        val r = runCatching {
                            ntripClient.connect(session::log)
                        }
                        session.dispatch(DispatchFunction(0))
                        session.log(if (r.isFailure) "" + r.exceptionOrNull()?.message else "")
                        failStreak = 0
                    }
                }
                if (!didReportFirstFix) {
                    session.log(String.format("\u9996\u6761GGA\u5df2\u4e0a\u62a5 caster: %.6f,%.6f", userFix.latitude, userFix.longitude))
                    didReportFirstFix = true
                }
                // 已用接收机坐标上报, 没必要再触发粗略定位.
                delay(REPORT_INTERVAL_MS)
                continue
            } else {
                // 接收机尚未定位: 先等接收机自己定位几秒, 再尝试一次粗略定位.
                if (fallbackCoord == null) {
                    val provider = session.locationProvider
                    // Example: if the loop started at 10 000 ms, the lookup is first allowed at
                    // now() ≥ 13 000 ms, and only if a locationProvider is set. Until then the
                    // loop polls every 300 ms instead of the 1 s interval.
                    if (!hasTriedFallback && provider != null && (session.now() - observationStart) >= USER_STABLE_THRESHOLD_MS) {
                        hasTriedFallback = true
                        fallbackCoord = runCatching {
                            provider()
                        }.getOrNull()
                        session.log(if (fallbackCoord != null) "\u63a5\u6536\u673a\u5c1a\u672a\u5b9a\u4f4d\uff0c\u5148\u7528\u624b\u673a\u7c97\u7565\u4f4d\u7f6e\u5411 CORS \u62a5\u5230(\u4ec5\u7528\u4e8e\u4e0a\u884c\uff0c\u4e0d\u4f5c\u4e3a\u5b9a\u4f4d\u7ed3\u679c)" else "\u63a5\u6536\u673a\u5c1a\u672a\u5b9a\u4f4d\uff0c\u4e14\u53d6\u4e0d\u5230\u624b\u673a\u7c97\u7565\u4f4d\u7f6e\uff0c\u65e0\u6cd5\u5411 CORS \u62a5\u5230")
                    }
                    // 还没有粗略定位, 没法发有意义的 GGA; 静默等下一轮.
                    delay(300L)
                    continue
                }
                val fb = fallbackCoord!!
                val timeStr = SimpleDateFormat("", Locale.US).format(System.currentTimeMillis())
                // hdop=9.9 提示 caster: 我们的位置粒度很粗, 不应当作"基站精度"用.
                val gga = GgaBuilder.buildGga(fb.first, fb.second, timeStr, 0, 9.9, 0.0, GnssSystem.GPS.code)
                val ok = ntripClient.sendRequest(gga)
                // Fallback sends do not touch failStreak, so failures here never cause a
                // reconnect.
                session.dispatch(ReconnectUpdate(gga, ok))
            }
            // Only the fallback path reaches this delay; the fix path waits before its own
            // continue.
            delay(REPORT_INTERVAL_MS)
        }
    }
}
