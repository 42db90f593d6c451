/*
 * Wraps API calls so each request gets at most two attempts, with a 500 ms pause only after the
 * first thrown exception. Any result that comes back is returned without a retry.
 */
package com.telriza.app.dianji

import app.data.ApiResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/** 请求统一:网络异常时重试1次(间隔500ms),仍失败则返回错误结果 */
class DjRepository {
    private val api = ApiClient.api

    var lastFromFixture: Boolean = false; private set

    suspend fun fetchPage(cateId: Int? = null, page: Int): ApiResult<DjListData> = requestWithRetry { api.list(cateId, null, page) }

    suspend fun deleteNote(id: Int) = requestWithRetry { api.noteDelete(id) }

    suspend fun <T> requestWithRetry(onSuccess: suspend () -> ApiResult<T>): ApiResult<T> {
        lastFromFixture = false
        var attempt = 0
        val max = 2
        while (attempt < max) {
            try {
                val result = onSuccess()
                // Code 1 means success and is rewrapped via asSuccess. Any other code is returned
                // as it is, with no retry.
                if (result.code == 1) return ApiResult.asSuccess(result)
                return result
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a cancelled coroutine stops instead of being
                // retried.
                throw e
            } catch (_: Exception) {
                attempt++; if (attempt == 1) delay(500)
            }
        }
        // Reached only when both attempts threw.
        return ApiResult<T>(code = -1, message = "网络异常,请稍后重试")
    }

    companion object
}
