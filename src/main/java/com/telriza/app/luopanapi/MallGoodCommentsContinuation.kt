package com.telriza.app.luopanapi

/** 商品评价列表。 */
suspend fun LuopanRepository.mallGoodComments(
    goodId: Int,
    page: Int,
    pageSize: Int,
    filter: String?,
) = shopApi.goodComments(goodId, page, pageSize, filter)
