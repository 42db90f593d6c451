/*
 * Wraps the shared API service so every shop request goes through call, which retries once and
 * turns a second exception into an error result instead of throwing.
 */
package com.telriza.app.shop

import kotlinx.coroutines.delay

class ShopRepository {
    private val api = ApiProvider.service

    // Two attempts; waits 500 ms after the first failure.
    suspend fun <T> call(block: suspend () -> ShopResult<T>): ShopResult<T> {
        repeat(2) { i ->
            try { return block() } catch (e: Exception) { if (i == 0) delay(500) }
        }
        // Code -1 never equals 200, so loadShopProduct treats this as an error rather than not
        // found.
        return ShopResult(-1, "error", "网络异常,请稍后重试", null)
    }

    suspend fun home() = call { api.getHome() }

    suspend fun category(
        cat: Int,
        sub: Int?,
        priceId: Int?,
        sort: String,
        page: Int,
        pageSize: Int,
    ) = call { api.getCategoryProducts(cat, sub, priceId, sort, page, pageSize) }

    suspend fun product(id: Int) = call { api.getProduct(id) }

}
