/*
 * Requests one page of orders with the given status from the repository's shopApi.
 */
package com.telriza.app.luopanapi

suspend fun mallOrderList(repository: LuopanRepository, status: String, page: Int, pageSize: Int) = repository.shopApi.orderList(status, page, pageSize)
