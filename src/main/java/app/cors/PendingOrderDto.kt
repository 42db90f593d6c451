package app.cors

import com.google.gson.annotations.SerializedName

/** The unpaid CORS order my-account reports (pending_order). */
data class PendingOrderDto(
    @SerializedName("order_no") val orderNo: String = "",
    val days: Int = 0,
    val amount: String = "",
)
