/*
 * Runs a 三合水法 analysis. analyze takes the water-mouth degree, the optional sitting, facing,
 * water-source and dragon degrees, and two rotation names, and passes them with this repository to
 * analyzeCoroutine.
 */
package com.telriza.app.sanhe

import app.data.GsonProvider
import com.google.gson.Gson

/** 三合水法：经服务器 luopanapi/sanhe/analyze。 */
class SanheRepository {
    val gson: Gson = GsonProvider.gson

    suspend fun analyze(
        waterMouthDegree: Double,
        sittingDegree: Double?,
        facingDegree: Double?,
        waterSourceDegree: Double?,
        dragonDegree: Double?,
        dragonRotation: String,
        waterRotation: String,
    ): AnalyzeOutcome = analyzeCoroutine(
        this, waterMouthDegree, sittingDegree, facingDegree, waterSourceDegree, dragonDegree, dragonRotation, waterRotation,
    )
}
