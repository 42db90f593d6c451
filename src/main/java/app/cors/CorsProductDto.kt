/*
 * Gson product record; pricePerDay maps to JSON key price_per_day, all fields defaulted.
 */
package app.cors

import com.google.gson.annotations.SerializedName

data class CorsProductDto(
    private val name: String = "CORS 差分账号",
    @field:SerializedName("price_per_day") val pricePerDay: String = "2",
    private val unit: String = "天",
)
