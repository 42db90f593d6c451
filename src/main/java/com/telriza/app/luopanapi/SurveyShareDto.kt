package com.telriza.app.luopanapi

import com.google.gson.annotations.SerializedName

/** 分享的测量数据 */
data class SurveyShareDto(
    val id: Long = 0,
    @SerializedName("from_uid") val fromUid: String = "",
    @SerializedName("from_name") val fromName: String = "",
    val name: String = "",
    val type: String = "area",
    @SerializedName("payload_json") val payloadJson: String = "",
    @SerializedName("created_at") val createdAt: String? = null,
)
