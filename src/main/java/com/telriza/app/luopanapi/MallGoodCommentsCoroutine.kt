/*
 * Suspending repository call that passes the good ID, paging values and filter straight to
 * shopApi.
 */
package com.telriza.app.luopanapi

suspend fun LuopanRepository.mallGoodComments(goodId: Int, page: Int, pageSize: Int, filter: String) =
    shopApi.goodComments(goodId, page, pageSize, filter)
