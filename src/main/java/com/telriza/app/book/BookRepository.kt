/*
 * Runs book API requests through a retry helper that returns an ApiResult instead of throwing.
 */
package com.telriza.app.book

import com.telriza.app.luopanapi.LuopanServices
import app.data.ApiResult
import kotlinx.coroutines.delay

// 仓库:调用书籍 API + 统一重试;调用点不自己捕获异常。
class BookRepository {
    internal val api: BookService = LuopanServices.getBookApi()

    /** 通用重试:最多 2 次,首次失败后等待 500ms,全部失败返回 -1 兜底。 */
    suspend fun <T> call(block: suspend () -> ApiResult<T>): ApiResult<T> {
        repeat(2) { attempt ->
            try {
                return block()
            } catch (e: Exception) {
                // The wait happens only between the two attempts, so two failures cost one 500ms
                // delay before code -1 is returned.
                if (attempt == 0) delay(500)
            }
        }
        return ApiResult(-1, "网络异常,请稍后重试", null)
    }
}
