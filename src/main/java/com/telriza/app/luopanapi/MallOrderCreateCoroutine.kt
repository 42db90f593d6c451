/*
 * Binds an address id, a cart-ids string, a note and a coupon id, then creates a shop order when
 * invoked.
 */
package com.telriza.app.luopanapi

private class MallOrderCreateCoroutine(private val repository: LuopanRepository, private val addressId: Int, private val cartIds: String, private val orderNote: String, private val couponId: Long) {
    suspend operator fun invoke() = repository.shopApi.createOrder(addressId, cartIds, orderNote, couponId)
}
