/*
 * Mirrors one record from JSON, mapping snake_case keys onto camelCase properties through
 * SerializedName. Only the three ids, type and source are non-null; the other eighteen fields are
 * nullable, so callers must handle missing values. Photos appear both as single photoUrl and
 * thumbUrl strings and as an optional list of RecordPhotoDto.
 */
package com.telriza.app.luopanapi

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and a key missing from the
 * JSON keeps its default.
 */
data class RecordDto(
    val id: Long = 0,
    @SerializedName("project_id") val projectId: Long = 0,
    @SerializedName("building_id") val buildingId: Long = 0,
    val type: String = "",
    val source: String = "",
    @SerializedName("luopan_deg") val luopanDeg: Double? = null,
    @SerializedName("true_bearing") val trueBearing: Double? = null,
    val decl: Double? = null,
    val conv: Double? = null,
    val mountain: String? = null,
    @SerializedName("lat_a") val latA: Double? = null,
    @SerializedName("lon_a") val lonA: Double? = null,
    @SerializedName("lat_b") val latB: Double? = null,
    @SerializedName("lon_b") val lonB: Double? = null,
    @SerializedName("fix_quality") val fixQuality: Int? = null,
    @SerializedName("dist_m") val distM: Double? = null,
    val note: String? = null,
    @SerializedName("photo_url") val photoUrl: String? = null,
    @SerializedName("thumb_url") val thumbUrl: String? = null,
    @SerializedName("photos") val photos: List<RecordPhotoDto>? = null,
    @SerializedName("door_h_cm") val doorHCm: Double? = null,
    @SerializedName("door_w_cm") val doorWCm: Double? = null,
    @SerializedName("created_at") val createdAt: String? = null,
)
