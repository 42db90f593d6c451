/*
 * Checks for a stored login token, sends the room map and sitting parameters to the Bazhai
 * endpoint, and maps the reply envelope to a BazhaiOutcome. A 200 reply with non-blank content is
 * decrypted and parsed with the repository's Gson into a BazhaiResult; other codes become
 * Unauthorized, BadRequest or Error.
 */
package com.telriza.app.bazhai

import com.telriza.app.luopanapi.LuopanServices
import com.telriza.app.tianxi.AesDecryptor
import app.data.LoginSession
import kotlin.coroutines.cancellation.CancellationException

/**
 * Sends the room selections for the given sitting degree, then decrypts and
 * parses the response. Returns [BazhaiOutcome.Unauthorized] when no login
 * token is stored.
 */
suspend fun analyzeCoroutine(
    rooms: Map<String, String>,
    sittingDegree: Double,
    birthYear: Int?,
    gender: String?,
    repository: BazhaiRepository,
): BazhaiOutcome {
    if (LoginSession.getToken().isBlank()) return BazhaiOutcome.Unauthorized

    return try {
        // Room entries are sent under rooms[<key>] keys.
        val fields = rooms.mapKeys { "rooms[${it.key}]" }

        val res = LuopanServices.api.analyzeBazhai(
            "sitting",
            sittingDegree,
            birthYear,
            gender?.takeIf { it.isNotBlank() },
            fields
        )
        when {
            res.code == 401 -> BazhaiOutcome.Unauthorized
            res.code == 400 -> BazhaiOutcome.BadRequest
            res.code == 200 && res.content != null && res.content.isNotBlank() -> {
                // A null from decrypt returns Error early instead of passing null to Gson.
                val plaintext = AesDecryptor.decrypt(res.content)
                    ?: return BazhaiOutcome.Error("解密失败")
                val parsed: BazhaiResult = repository.gson
                    .fromJson(plaintext, BazhaiResult::class.java)
                BazhaiOutcome.Ok(parsed)
            }
            else -> BazhaiOutcome.Error(res.error?.takeIf { it.isNotBlank() } ?: "八宅接口异常")
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the generic catch below does not turn coroutine cancellation
        // into an Error.
        throw e
    } catch (e: Exception) {
        // Other exceptions, including parse failures, become Error with their message or a
        // fallback text.
        BazhaiOutcome.Error(e.message ?: "网络异常")
    }
}
