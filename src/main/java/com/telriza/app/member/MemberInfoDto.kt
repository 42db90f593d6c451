/*
 * Holds a member's profile and VIP flags, with Gson mapping the snake_case JSON keys onto the
 * annotated fields.
 */
package com.telriza.app.member

import com.google.gson.annotations.SerializedName

data class MemberInfoDto(
    @SerializedName("vip_type") val vipType: String = "REGISTER",
    @SerializedName("vip_expire") val vipExpire: String? = null,
    val expired: Boolean = false,
    @SerializedName("is_vip") val isVip: Boolean = false,
    @SerializedName("is_svip") val isSvip: Boolean = false,
    val avatar: String = "",
    val nickname: String = "",
    val phone: String = "",
    val bio: String = ""
) {
    /**
     * Returns a new instance that differs only in avatar and leaves the receiver unchanged.
     */
    fun copyWithAvatar(newAvatar: String) = copy(avatar = newAvatar)
}
