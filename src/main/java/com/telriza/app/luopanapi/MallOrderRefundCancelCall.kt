/*
 * Cancels the refund for an order id through the repository's shopApi.
 */
package com.telriza.app.luopanapi

suspend fun mallOrderRefundCancel(repository: LuopanRepository, id: Int) = repository.shopApi.cancelRefund(id)
