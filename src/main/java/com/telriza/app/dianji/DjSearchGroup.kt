package com.telriza.app.dianji

import com.google.gson.annotations.SerializedName

/**
 * 全文搜索：按书分组返回，每本书一组、组内 hit_count 命中、hits 命中列表。
 */
internal data class DjSearchGroup(
    @SerializedName("book_id") val bookId: Int = 0,
    @SerializedName("book_title") val bookTitle: String = "",
    @SerializedName("hit_count") private val hitCountRaw: Int = 0,
    @SerializedName("hit_range") val hitRange: String = "",
    @SerializedName("items", alternate = ["hits"]) val items: List<DjSearchItem> = emptyList(),
) {
    /** 缺失时用 items.size 兜底 */
    val hitCount: Int get() = if (hitCountRaw > 0) hitCountRaw else items.size
}
