/*
 * Runs one najia analysis call. The water entries are serialized with the repository's Gson and
 * sent with the facing degree. The envelope is then checked, decrypted and parsed into
 * NajiaResult. A blank login token and a 401 reply both end in NajiaEmpty.
 */
package com.telriza.app.tianxing

import app.data.LoginSession
import com.telriza.app.luopanapi.LuopanServices
import com.telriza.app.tianxi.AesDecryptor
import kotlin.coroutines.cancellation.CancellationException

internal class NajiaFetch(
    private val facingDegree: Double,
    private val repository: TianxingRepository,
    private val waters: List<NajiaWaterReq>,
) {
    suspend operator fun invoke(): NajiaOutcome {
        if (LoginSession.getToken().isBlank()) return NajiaOutcome.NajiaEmpty
        try {
            val api = LuopanServices.api
            val watersJson = repository.gson.toJson(waters)
            val envelope = api.analyzeNajia(facingDegree, watersJson)

            if (envelope.code == 401) {
                return NajiaOutcome.NajiaEmpty
            }

            // A 200 reply with null or blank content also counts as failure, and a blank error
            // string falls back to the default message.
            if (envelope.code != 200 || envelope.content.isNullOrBlank()) {
                val msg = envelope.error ?: "纳甲接口异常"
                return NajiaOutcome.Error(msg.takeIf { it.isNotBlank() } ?: "纳甲接口异常")
            }

            val plainJson = AesDecryptor.decrypt(envelope.content)
                ?: return NajiaOutcome.Error("解密失败")

            val result =
                repository.gson.fromJson(plainJson, NajiaResult::class.java)
            return NajiaOutcome.Ok(result)
        } catch (e: CancellationException) {
            // Rethrown so a cancelled coroutine stops instead of reporting an error.
            throw e
        } catch (e: Exception) {
            // Any other exception thrown above, JSON parsing included, becomes NajiaError.
            return NajiaOutcome.Error(e.message ?: "网络异常")
        }
    }
}
