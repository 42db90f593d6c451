package app.cors

import com.google.gson.annotations.SerializedName
import com.telriza.app.member.VipPayParams

/** 下单返回的订单信息（order_no + 支付参数 payParams）。 */
data class CorsOrderDto(
    @SerializedName("order_no") val orderNo: String = "",
    @SerializedName("pay_channel") val payChannel: Int = 1,
    val days: Int = 1,
    @SerializedName("price_per_day") val pricePerDay: String = "2",
    val amount: String = "0",
    @SerializedName("pay_params") val payParams: VipPayParams? = null,
)
