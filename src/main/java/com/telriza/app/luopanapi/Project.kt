package com.telriza.app.luopanapi

import com.google.gson.annotations.SerializedName

/**
 * 项目 as the server's project/list, project/recent and project/detail return it. rike_count is the
 * number of lessons (课) kept under the project and its buildings, paipan_count its charts.
 */
data class Project(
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
    @SerializedName("rike_count") val classCount: Int = 0,
    @SerializedName("paipan_count") val recordCount: Int = 0,
    val buildings: List<BuildingDto>? = null,
    val records: List<LuopanRecord>? = null,
) {
    /** The summary line shows the category as the type and the sub-category as its detail. */
    val type: String get() = category
    val detail: String get() = subCategory
    val title: String get() = name
    val label: String get() = name
    val remark: String? get() = note
}
