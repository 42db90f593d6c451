/*
 * Cancels the refund request for the shop order with this id via shopApi.
 */
package com.telriza.app.luopanapi

suspend fun mallOrderRefundCancelCoroutine(repository: LuopanRepository, id: Int) =
    repository.shopApi.cancelRefund(id)
