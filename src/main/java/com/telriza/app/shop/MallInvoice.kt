/*
 * Gson model of a mall invoice. SerializedName maps snake_case keys such as order_no onto
 * camelCase properties, and every field has a default.
 */
package com.telriza.app.shop

import com.google.gson.annotations.SerializedName

data class MallInvoice(
    val id: Int = 0,
    @SerializedName("order_no") val orderNo: String = "",
    val type: Int = 1,
    val title: String = "",
    @SerializedName("tax_no") val taxNo: String = "",
    val amount: String = "",
    val statu: Int = 0,
    @SerializedName("pdf_url") val pdfUrl: String = "",
    val time: Long = 0
)
