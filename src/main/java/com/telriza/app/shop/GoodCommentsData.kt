package com.telriza.app.shop

import com.google.gson.annotations.SerializedName

/** 商品评论分页数据：{summary, list, total, page, page_size}。 */
data class GoodCommentsData(
    val summary: GoodCommentsSummary = GoodCommentsSummary(),
    val list: List<Any> = emptyList(),
    val total: Int = 0,
    val page: Int = 1,
    @SerializedName("page_size") val pageSize: Int = 10
)
