/*
 * Wraps one suspend call that asks the shop API to remove the cart items named by cartIds.
 */
package com.telriza.app.luopanapi

import retrofit2.Response

class MallCartRemoveSuspend internal constructor(
    private val repository: LuopanRepository,
    private val cartIds: String,
) {
    /**
     * cartIds is sent unchanged, and the raw Retrofit Response comes back for the caller to check.
     */
    suspend operator fun invoke(): Response<ApiOkResponse> = repository.shopApi.removeCartItems(cartIds)
}
