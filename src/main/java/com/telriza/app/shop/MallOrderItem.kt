/*
 * One line of a mall order, read from JSON by Gson: the product, the chosen model, and how many
 * were bought at what unit price.
 */
package com.telriza.app.shop

import com.google.gson.annotations.SerializedName

data class MallOrderItem(
    val hid: Int = 0,
    @SerializedName("model_id") val modelId: Int = 0,
    val title: String = "",
    val thumbnail: String = "",
    @SerializedName("model_name") val modelName: String = "",
    val unit: String = "",
    val price: Double = 0.0,
    val num: Int = 0,
)
