/*
 * Removes cart items through the shop API in one suspend call.
 */
package com.telriza.app.luopanapi

/** 从购物车移除。 */
class MallCartRemoveCoroutine(
    private val repository: LuopanRepository,
    private val cartIds: String,
) {
    /**
     * cartIds goes to removeFromCart as given.
     */
    suspend fun execute() = repository.shopApi.removeFromCart(cartIds)
}
