/*
 * The cart response body: the cart lines plus total_num, defaulting to an empty list and zero.
 */
package com.telriza.app.shop

import com.google.gson.annotations.SerializedName

data class MallCartData(
    val list: List<MallCartItem> = emptyList(),
    @SerializedName("total_num") val totalNum: Int = 0,
)
