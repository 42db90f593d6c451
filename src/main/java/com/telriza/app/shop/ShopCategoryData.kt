package com.telriza.app.shop

import com.google.gson.annotations.SerializedName

/**
 * 商品分类接口的响应内容: 商品列表、子分类列表 subs 与翻页信息。
 */
data class ShopCategoryData(
    val list: List<com.telriza.app.shop.ShopProductCard> = emptyList(),
    val subs: List<com.telriza.app.shop.ShopSub> = emptyList(),
    val total: Int = 0,
    val page: Int = 1,
    @SerializedName("page_size") val pageSize: Int = 20,
    @SerializedName("total_page") val totalPage: Int = 1
)
