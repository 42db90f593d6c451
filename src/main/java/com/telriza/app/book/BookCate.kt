package com.telriza.app.book

/** 分类 */
data class BookCate(
    /** 分类 ID */
    val id: Int = 0,
    /** 分类名 */
    val name: String = "",
)
