/*
 * Asks the shop API to refund the order with this id, giving a reason.
 */
package com.telriza.app.luopanapi

suspend fun mallOrderRefundCoroutine(
    repository: LuopanRepository,
    id: Int,
    reason: String
) = repository.shopApi.refundOrder(id, reason)
