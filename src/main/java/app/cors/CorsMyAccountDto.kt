package app.cors

import com.google.gson.annotations.SerializedName

/** 我的账号响应数据：svip、account、pending_order。 */
data class CorsMyAccountDto(
    val svip: Boolean = false,
    val account: CorsAccountDto? = null,
    @SerializedName("pending_order") val pendingOrder: PendingOrderDto? = null,
)
