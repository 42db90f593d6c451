/*
 * A shop product listing, read from JSON by Gson, with snake_case keys mapped through
 * SerializedName.
 */
package com.telriza.app.shop

import com.google.gson.annotations.SerializedName

/**
 * Any JSON key that is missing leaves its default, such as 0 or empty text.
 */
data class ShopProductCard(
    val id: Int = 0,
    val title: String = "",
    val summary: String = "",
    val thumbnail: String = "",
    val price: Double = 0.0,
    @SerializedName("market_price") val marketPrice: Double = 0.0,
    val unit: String = "",
    val stock: Int = 0,
    val sales: Int = 0,
    val tag: String = "",
    @SerializedName("cate_id") val cateId: Int = 0,
    @SerializedName("brand_id") val brandId: Int = 0,
    val area: String = "",
    @SerializedName("shop_name") val shopName: String = "",
)
