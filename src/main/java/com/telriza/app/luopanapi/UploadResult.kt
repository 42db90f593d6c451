package com.telriza.app.luopanapi

import com.google.gson.annotations.SerializedName

/** record/photo's answer: the stored photo's id and where its picture and thumbnail are. */
data class UploadResult(
    @SerializedName("id") val fileId: Long = 0,
    @SerializedName("photo_url") val url: String = "",
    @SerializedName("thumb_url") val thumbUrl: String = "",
) {
    val fileName: String get() = url.substringAfterLast('/')
}
