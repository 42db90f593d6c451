/*
 * Runs one analysis request and turns the result into an outcome. A blank login token or a 401
 * response yields Unauthorized. Only a 200 response with non-blank content is decrypted and then
 * parsed into a result by the repository's parser. A failed decryption, any other response, or any
 * thrown exception yields Error with a message.
 */
package com.telriza.app.xuankong

import com.telriza.app.luopanapi.LuopanServices
import com.telriza.app.tianxi.AesDecryptor
import app.data.LoginSession

// Body of XuankongRepository.analyze: checks the login token, calls the API, then decrypts and parses the result.
internal class XuankongAnalyzeContinuation(
    private val sittingDegree: Double,
    private val year: Int?,
    private val facingDegree: Double?,
    private val school: String?,
    private val waterMouthDegree: Double?,
    private val repository: XuankongRepository
) {
    suspend fun invoke(): XuankongOutcome {
        // This check runs before the network call, so no request is sent without a token.
        if (LoginSession.getToken().isBlank()) return XuankongOutcome.Unauthorized
        return try {
            val resp = LuopanServices.api.analyzeXuankong(
                sittingDegree,
                year,
                facingDegree,
                school,
                waterMouthDegree
            )
            if (resp.code == 401) return XuankongOutcome.Unauthorized
            val enc = resp.content
            if (resp.code == 200 && enc != null && !enc.isBlank()) {
                val plain = AesDecryptor.decrypt(enc)
                    ?: return XuankongOutcome.Error("解密失败")
                val parsed = repository.gsonInstance().fromJson(plain, XuankongResult::class.java)
                XuankongOutcome.Success(parsed)
            } else {
                XuankongOutcome.Error(resp.error?.takeUnless { it.isBlank() } ?: "玄空接口异常")
            }
        } catch (e: Exception) {
            // This catches exceptions from the call, the decryption and the parsing alike. It uses
            // a fixed fallback text when the exception has no message.
            XuankongOutcome.Error(e.message ?: "网络异常")
        }
    }
}
