/*
 * Sets the quantity of one cart line through the shop API.
 */
package com.telriza.app.luopanapi

/** 改购物车数量。 */
class MallCartUpdateCoroutine(
    private val repository: LuopanRepository,
    private val cartId: Int,
    private val num: Int,
) {
    /**
     * cartId and num go to updateCart as given.
     */
    suspend fun execute() = repository.shopApi.updateCart(cartId, num)
}
