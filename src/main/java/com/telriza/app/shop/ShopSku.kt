/*
 * Product SKU record read by Gson, with JSON market_price mapped to marketPrice and defaults for
 * absent fields.
 */
package com.telriza.app.shop

import com.google.gson.annotations.SerializedName

data class ShopSku(
    val id: Int = 0,
    val name: String = "",
    val img: String = "",
    val price: Double = 0.0,
    @SerializedName("market_price") val marketPrice: Double = 0.0,
    val stock: Int = 0,
    val unit: String = ""
)
