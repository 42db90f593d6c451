package com.telriza.app.luopanapi

import com.google.gson.annotations.SerializedName

/** 记录上的照片 */
data class PhotoDto(
    val id: Long = 0L,
    @SerializedName("record_id") val recordId: Long = 0L,
    @SerializedName("photo_url") val photoUrl: String = "",
    @SerializedName("thumb_url") val thumbUrl: String = "",
)
