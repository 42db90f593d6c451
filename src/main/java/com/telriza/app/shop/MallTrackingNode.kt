/*
 * One event in an order's shipment tracking; Gson maps the JSON key status_code to statusCode.
 */
package com.telriza.app.shop

import com.google.gson.annotations.SerializedName

data class MallTrackingNode(
    val status: String = "",
    val time: String = "",
    val context: String = "",
    val location: String = "",
    @SerializedName("status_code") val statusCode: String = "",
)
