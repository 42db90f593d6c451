/*
 * Runs one fuxingshan analysis call. The peak list is turned into JSON with the repository's Gson
 * and sent to the API with the sitting mountain and rulong. The reply envelope is then checked,
 * decrypted and parsed into FuxingshanResult. A blank token and a 401 reply both yield
 * FuxingshanEmpty, not Error.
 */
package com.telriza.app.tianxing

import app.data.LoginSession
import com.telriza.app.luopanapi.LuopanServices
import com.telriza.app.tianxi.AesDecryptor
import kotlin.coroutines.cancellation.CancellationException

/**
 * Sends one request per invoke and returns every result as a FuxingshanOutcome; exceptions are
 * caught, not rethrown, except cancellation, which propagates.
 */
internal class FuxingshanFetch(
    private val sittingMountain: String,
    private val repository: TianxingRepository,
    private val rulong: String,
    private val peaks: List<FuxingshanPeakReq>,
) {
    suspend operator fun invoke(): FuxingshanOutcome {
        if (LoginSession.getToken().isBlank()) return FuxingshanOutcome.FuxingshanEmpty
        try {
            val api = LuopanServices.api
            val peaksJson = repository.gson.toJson(peaks)
            val envelope = api.analyzeFuxingshan(sittingMountain, rulong, peaksJson)

            if (envelope.code == 401) {
                return FuxingshanOutcome.FuxingshanEmpty
            }

            if (envelope.code != 200 || envelope.content.isNullOrBlank()) {
                val msg = envelope.error ?: "辅星山法接口异常"
                // takeIf also covers an error that is present but blank, so Error never carries an
                // empty message.
                return FuxingshanOutcome.Error(msg.takeIf { it.isNotBlank() } ?: "辅星山法接口异常")
            }

            // A null from decrypt gives a fixed message, while anything decrypt throws falls to
            // the generic catch below.
            val plainJson = AesDecryptor.decrypt(envelope.content)
                ?: return FuxingshanOutcome.Error("解密失败")

            val result = 
                repository.gson.fromJson(plainJson, FuxingshanResult::class.java)
            return FuxingshanOutcome.Ok(result)
        } catch (e: CancellationException) {
            // This catch must come before the Exception catch, which would otherwise swallow
            // cancellation.
            throw e
        } catch (e: Exception) {
            return FuxingshanOutcome.Error(e.message ?: "网络异常")
        }
    }
}
