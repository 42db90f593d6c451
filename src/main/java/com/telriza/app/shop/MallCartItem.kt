/*
 * One cart line as Gson reads it, with snake_case keys mapped through SerializedName. Subtotal
 * stays a string, while price, market price and freight are doubles. Every field has a default.
 */
package com.telriza.app.shop

import com.google.gson.annotations.SerializedName

data class MallCartItem(
    @SerializedName("cart_id") val cartId: Int = 0,
    val hid: Int = 0,
    @SerializedName("model_id") val modelId: Int = 0,
    @SerializedName("model_name") val modelName: String = "",
    val title: String = "",
    val thumbnail: String = "",
    val price: Double = 0.0,
    @SerializedName("market_price") val marketPrice: Double = 0.0,
    val unit: String = "",
    val num: Int = 0,
    val stock: Int = 0,
    val freight: Double = 0.0,
    val subtotal: String = "0",
)
