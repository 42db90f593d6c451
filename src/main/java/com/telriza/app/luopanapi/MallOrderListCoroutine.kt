/*
 * Fetches one page of shop orders for a status, passing status before page and pageSize.
 */
package com.telriza.app.luopanapi

suspend fun mallOrderListCoroutine(
    page: Int,
    pageSize: Int,
    repository: LuopanRepository,
    status: String
) = repository.shopApi.orderList(status, page, pageSize)
