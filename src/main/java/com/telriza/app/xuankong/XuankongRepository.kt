package com.telriza.app.xuankong

import app.data.GsonProvider
import com.google.gson.Gson

/** 玄空飞星分析：经服务器 luopanapi/xuankong/analyze。 */
class XuankongRepository {
    private val gson: Gson = GsonProvider.gson

    fun gsonInstance(): Gson = gson

    suspend fun analyze(
        sittingDegree: Double,
        year: Int?,
        facingDegree: Double?,
        school: String?,
        waterMouthDegree: Double?,
    ): XuankongResult2 =
        XuankongAnalyzeContinuation(sittingDegree, year, facingDegree, school, waterMouthDegree, this).invoke()

    suspend fun analyzeXuankong(sittingDegree: Double, year: Int?, facingDegree: Double?, school: String?, waterMouthDegree: Double?) =
        analyze(sittingDegree, year, facingDegree, school, waterMouthDegree)
}
