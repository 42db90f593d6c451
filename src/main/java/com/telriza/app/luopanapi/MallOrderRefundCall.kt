/*
 * Requests a refund of an order, with a reason, through shopApi.
 */
package com.telriza.app.luopanapi

suspend fun mallOrderRefund(repository: LuopanRepository, id: Int, reason: String) = repository.shopApi.refundOrder(id, reason)
