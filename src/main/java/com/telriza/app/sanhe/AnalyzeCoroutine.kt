/*
 * Calls the Sanhe analysis API and turns its reply into an AnalyzeOutcome. A 401 code maps to
 * Unauthorized. A 200 code with non-blank content is decrypted and then parsed into SanheResult
 * with the repository's Gson. Other replies and thrown exceptions become Error.
 */
package com.telriza.app.sanhe

import app.data.LoginSession
import com.telriza.app.luopanapi.LuopanServices
import com.telriza.app.tianxi.AesDecryptor
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun analyzeCoroutine(
    repository: SanheRepository,
    waterMouthDegree: Double,
    sittingDegree: Double?,
    facingDegree: Double?,
    waterSourceDegree: Double?,
    dragonDegree: Double?,
    dragonRotation: String,
    waterRotation: String
): AnalyzeOutcome {
    // No request is sent without a token; a blank token is reported as Unauthorized straight away.
    if (LoginSession.token.isBlank()) return AnalyzeOutcome.Unauthorized
    return try {
        val env = LuopanServices.api.analyzeSanhe(
            waterMouthDegree,
            sittingDegree,
            facingDegree,
            waterSourceDegree,
            dragonDegree,
            dragonRotation,
            waterRotation
        )
        when {
            env.code == 401 -> AnalyzeOutcome.Unauthorized
            env.code == 200 && !env.content.isNullOrBlank() -> {
                // A null from the decryptor returns an Error early and skips JSON parsing.
                val plain = AesDecryptor.decrypt(env.content)
                    ?: return AnalyzeOutcome.Error("解密失败")
                AnalyzeOutcome.Ok(repository.gson.fromJson(plain, SanheResult::class.java))
            }
            else -> {
                // Also reached for code 200 with null or blank content. A blank or null server
                // error falls back to the fixed message, so code 500 with error "" gives the
                // fallback.
                val ev = env.error?.takeIf { !it.isBlank() } ?: "三合接口异常"
                AnalyzeOutcome.Error(ev)
            }
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation is not swallowed by the generic Exception catch
        // below.
        throw e
    } catch (e: Exception) {
        AnalyzeOutcome.Error(e.message ?: "网络异常")
    }
}
