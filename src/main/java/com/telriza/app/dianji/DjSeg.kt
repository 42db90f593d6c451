package com.telriza.app.dianji

import com.google.gson.annotations.SerializedName

// ===== Data classes =====

data class DjSeg(
    @SerializedName("seg_id") val segId: String = "",
    val text: String = "",
    @SerializedName("page_no") val pageNo: Int = 0,
    val explain: String = "",
)
