package com.telriza.app.luopanapi

import com.google.gson.annotations.SerializedName

/** 单条建筑记录。 */
data class BuildingDto(
    val id: Long = 0L,
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("project_id") val projectId: Long = 0L,
    val category: String = "阳宅",
    val name: String = "",
    val note: String? = null,
    val sort: Int = 0,
    @SerializedName("record_count") val recordCount: Int = 0,
    val records: List<LuopanRecord>? = null,
    @SerializedName("geo_post_id") val geoPostId: Long? = null,
    @SerializedName("rike") val rike: String? = null,
    @SerializedName("rike_count") val rikeCount: Int = 0,
    @SerializedName("liji_at") val lijiAt: String? = null,
    @SerializedName("tfdm_at") val tfdmAt: String? = null,
)
