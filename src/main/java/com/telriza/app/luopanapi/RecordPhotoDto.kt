/*
 * Describes one photo of a record with its id, photo_url and thumb_url strings, and a sort value.
 */
package com.telriza.app.luopanapi

import com.google.gson.annotations.SerializedName

data class RecordPhotoDto(
    val id: Long = 0,
    @SerializedName("photo_url") val photoUrl: String = "",
    @SerializedName("thumb_url") val thumbUrl: String = "",
    val sort: Int = 0,
)
