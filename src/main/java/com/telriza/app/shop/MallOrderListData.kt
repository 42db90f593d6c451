/*
 * One page of mall orders plus the total count, defaulting to page 1 with a page size of 10.
 */
package com.telriza.app.shop

import com.google.gson.annotations.SerializedName

data class MallOrderListData(
    val list: List<MallOrder> = emptyList(),
    val total: Int = 0,
    val page: Int = 1,
    @SerializedName("page_size") val pageSize: Int = 10,
)
