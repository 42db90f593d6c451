package com.telriza.app.luopanapi

import com.google.gson.annotations.SerializedName

// ───────────────────────────────── API models ─────────────────────────────────

data class ProjectDto(
    val id: Long = 0,
    @SerializedName("user_id") val userId: String = "",
    val category: String = "",
    @SerializedName("sub_category") val subCategory: String = "",
    val name: String = "",
    val note: String? = null,
    val lat: Double? = null,
    val lon: Double? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("rike_count") val rikeCount: Int = 0,
    @SerializedName("paipan_count") val paipanCount: Int = 0,
    val buildings: List<BuildingDto>? = null,
    val records: List<RecordDto>? = null,
)
