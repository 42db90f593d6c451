/*
 * Wraps the shared API service so every shop request goes through call, which retries once and
 * turns a second exception into an error result instead of throwing.
 */
package com.telriza.app.shop

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

class ShopRepository {
    private val api = ShopNetwork.getApi()

    // Two attempts; waits 500 ms after the first failure.
    suspend fun <T> call(block: suspend () -> ShopResult<T>): ShopResult<T> {
        repeat(2) { i ->
            try { return block() } catch (e: Exception) { if (e is CancellationException) throw e; if (i == 0) delay(500) }
        }
        // Code -1 never equals 200, so loadShopProduct treats this as an error rather than not
        // found.
        return ShopResult(-1, "error", "网络异常,请稍后重试", null)
    }

    suspend fun home() = call { api.getShopHome() }

    suspend fun category(
        cat: Int,
        sub: Int?,
        priceId: Int?,
        sort: String,
        page: Int,
        pageSize: Int,
    ) = call { api.getCategoryProducts(cat, sub, priceId, sort, page, pageSize) }

    suspend fun product(id: Int) = call { api.getProductDetail(id) }

    /** One page of the search (page counts from 1). */
    suspend fun search(page: Int, keyword: String): Result {
        val r = call { api.searchProducts(keyword, page, 20) }
        val data = r.data
        return when {
            r.code == 401 -> Result.LoginRequired
            r.isSuccess && data != null -> Result.Success(data.list, data.totalPage)
            else -> Result.Fail(r.message)
        }
    }

    sealed class Result {
        class Success(val items: List<ShopProductCard>, val totalPage: Int) : Result()
        class Fail(val message: String) : Result()
        object LoginRequired : Result()
    }

}
