/*
 * Holds one cart id and its new quantity so that invoking it sends a single update through the
 * shop API.
 */
package com.telriza.app.luopanapi

import retrofit2.Response

class MallCartUpdateSuspend internal constructor(
    private val repository: LuopanRepository,
    private val cartId: Int,
    private val num: Int,
) {
    /**
     * Returns the Retrofit Response without checking it, so callers must inspect success
     * themselves.
     */
    suspend operator fun invoke(): Response<ApiOkResponse> = repository.shopApi.updateCartItem(cartId, num)
}
