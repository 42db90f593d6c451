package com.telriza.app.shop

/** 商品评价 */
data class MallComment(
    val star: Int = 5,
    val content: String = "",
    val time: Long = 0L
)
