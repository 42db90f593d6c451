/*
 * Hands room directions, sitting degree and optional birth year and gender to analyzeCoroutine,
 * passing itself along as well.
 */
package com.telriza.app.bazhai

import app.data.GsonProvider
import com.google.gson.Gson

/** 八宅分析：经服务器 luopanapi/bazhai/analyze。 */
class BazhaiRepository {
    /**
     * The instance shared through GsonProvider, not a new Gson.
     */
    val gson: Gson = GsonProvider.gson

    suspend fun analyze(rooms: Map<String, String>, sittingDegree: Double, birthYear: Int?, gender: String?): BazhaiOutcome =
        analyzeCoroutine(rooms, sittingDegree, birthYear, gender, this)
}
