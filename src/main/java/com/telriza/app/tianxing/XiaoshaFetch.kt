/*
 * Runs one xiaosha analysis call. The sand entries go out as Gson JSON with the sitting degree and
 * method, and a 200 envelope with content is decrypted and parsed into XiaoshaResult. A blank
 * token or a 401 gives Unauthorized. Cancellation is rethrown, and other failures, thrown
 * exceptions included, become Error with a message.
 */
package com.telriza.app.tianxing

import app.data.LoginSession
import com.telriza.app.luopanapi.LuopanServices
import com.telriza.app.tianxi.AesDecryptor
import kotlin.coroutines.cancellation.CancellationException

class XiaoshaFetch(
    private val sittingDegree: Double,
    private val repository: TianxingRepository,
    private val sands: List<XiaoshaSandReq>,
    private val method: String,
) {
    suspend operator fun invoke(): XiaoshaOutcome {
        if (LoginSession.getToken().isBlank()) return XiaoshaOutcome.Unauthorized
        try {
            val api = LuopanServices.api
            val sandsJson = repository.gson.toJson(sands)
            val envelope = api.analyzeXiaosha(sittingDegree, sandsJson, method)

            if (envelope.code == 401) {
                return XiaoshaOutcome.Unauthorized
            }

            if (envelope.code != 200 || envelope.content.isNullOrBlank()) {
                val msg = envelope.error ?: "消砂接口异常"
                return XiaoshaOutcome.Error(msg.takeIf { it.isNotBlank() } ?: "消砂接口异常")
            }

            // The message for a null decrypt differs from the network fallback in the catch, so
            // the two cases stay distinguishable.
            val plainJson = AesDecryptor.decrypt(envelope.content)
                ?: return XiaoshaOutcome.Error("解密失败")

            val result =
                repository.gson.fromJson(plainJson, XiaoshaResult::class.java)
            return XiaoshaOutcome.Ok(result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return XiaoshaOutcome.Error(e.message ?: "网络异常")
        }
    }
}
