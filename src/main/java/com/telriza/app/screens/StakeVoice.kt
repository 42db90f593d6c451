/*
 * Picks a spoken distance cue from how close the stake is and replays it every 60 seconds while
 * the band stays the same. The band number keys a LaunchedEffect, so a band change cancels the old
 * loop and starts a new one, and leaving composition ends it.
 */
package com.telriza.app.screens

import android.media.MediaPlayer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.telriza.app.R
import kotlinx.coroutines.delay

// 放线语音播报：按桩→GPS 距离所处的区间播放对应提示音，居中时播"居中"。
// 无 GPS/未交桩→静音；进入新距离区间立即播报，之后每 60 秒重播一次。
// 每次播放使用独立的 MediaPlayer，播完交由 completion listener 处理。

/**
 * 距离语音引导。距离区间变化时重新开始播报，离开页面自动停止。
 * - [distance] 桩→GPS 距离 m；[centered] 是否居中
 * - [enabled] 是否有 GPS 且已交桩（无→不播）
 */
@Composable
fun StakeDistanceVoice(
    distance: Double,
    centered: Boolean,
    enabled: Boolean,
) {
    val context = LocalContext.current

    // 当前所处的距离区间（0=最远段 … 10=最近段，100=居中，-1=静音），由距离算出来，驱动下方 effect 重播
    val band = when {
        !enabled -> -1
        centered -> 100
        else -> {
            var b = -1
            // STAKE_UPPER descends, so the last match wins: 0.3 m passes indices 0 to 4 and gives
            // band 4, the 50 cm cue; above 100 m nothing matches and the band stays -1.
            for (i in STAKE_UPPER.indices) if (distance <= STAKE_UPPER[i]) b = i
            b
        }
    }

    LaunchedEffect(band) {
        if (band == -1) return@LaunchedEffect
        val raw = rawForBand(band)
        // 播一次距离提示，出错时忽略；每 60 秒重复一次。
        while (true) {
            try {
                MediaPlayer.create(context.applicationContext, raw)?.apply {
                    // Each player releases itself once playback finishes; if create returns null,
                    // nothing plays for that round.
                    setOnCompletionListener { it.release() }
                    start()
                }
            } catch (e: Throwable) { }
            delay(60_000)
        }
    }
}

// 距离区间上界（米），与 STAKE_RAW 逐项对应。
private val STAKE_UPPER = doubleArrayOf(100.0, 50.0, 10.0, 1.0, 0.5, 0.2, 0.1, 0.05, 0.03, 0.01, 0.005)
private val STAKE_RAW = intArrayOf(
    R.raw.dist_100m, R.raw.dist_50m, R.raw.dist_10m, R.raw.dist_1m,
    R.raw.dist_50cm, R.raw.dist_20cm, R.raw.dist_10cm,
    R.raw.dist_5cm, R.raw.dist_3cm, R.raw.dist_1cm, R.raw.dist_0_5cm
)
private const val BAND_CENTERED = 100
private const val BAND_NONE = -1

/**
 * Any band other than 100 must lie in 0..10 to index STAKE_RAW.
 */
fun rawForBand(band: Int): Int = if (band == BAND_CENTERED) R.raw.centered else STAKE_RAW[band]
