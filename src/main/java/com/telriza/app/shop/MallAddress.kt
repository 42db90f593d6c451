/*
 * A shipping address record read by Gson, with is_default mapped to isDefault. It can join its
 * region parts into a single display line.
 */
package com.telriza.app.shop

import com.google.gson.annotations.SerializedName

data class MallAddress(
    val id: Int = 0,
    val name: String = "",          // 收件人
    val tel: String = "",           // 电话
    val province: String = "",      // 省
    val city: String = "",          // 市
    val county: String = "",        // 区
    val address: String = "",       // 详细地址
    @SerializedName("is_default") val isDefault: Boolean = false,
) {
    fun formatFullAddress(): String {
        // Blank parts are dropped to avoid double spaces, so an empty county gives "province city
        // address".
        val parts = listOf(province, city, county, address).filter { it.isNotBlank() }
        return parts.joinToString(" ")
    }
}
