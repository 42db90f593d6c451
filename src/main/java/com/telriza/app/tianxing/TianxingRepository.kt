/*
 * Runs three server analyses. Each call builds a fetch object from its arguments plus this
 * repository, runs it once, and suspends until its outcome is ready.
 */
package com.telriza.app.tianxing

import app.data.GsonProvider
import com.google.gson.Gson

/** 天星（辅星山法、纳甲、消砂）：经服务器 luopanapi/{fuxingshan,najia,xiaosha}/analyze。 */
class TianxingRepository {
    /**
     * Taken from the shared GsonProvider rather than built per repository.
     */
    val gson: Gson = GsonProvider.gson

    internal suspend fun fuxingshan(sittingMountain: String, rulong: String, peaks: List<FuxingshanPeakReq>): FuxingshanOutcome =
        FuxingshanFetch(sittingMountain, this, rulong, peaks).invoke()

    internal suspend fun najia(facingDegree: Double, waters: List<NajiaWaterReq>): NajiaOutcome =
        NajiaFetch(facingDegree, this, waters).invoke()

    internal suspend fun xiaosha(sittingDegree: Double, sands: List<XiaoshaSandReq>, method: String): XiaoshaOutcome =
        XiaoshaFetch(sittingDegree, this, sands, method).invoke()
}
