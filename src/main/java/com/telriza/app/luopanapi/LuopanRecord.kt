/*
 * Maps one measurement record from server JSON, renaming several fields through SerializedName,
 * and adds read-only aliases so different screens read the same value under their own names. Each
 * alias is computed on every read from its stored field, so it never disagrees with it, and a
 * copy() that changes name, xiang, degree or note carries through to the aliases.
 */
package com.telriza.app.luopanapi

import com.google.gson.annotations.SerializedName

/**
 * One measurement record (record/list, record/zuoxiang): its type names what was measured, such as
 * 屋向, 门向 or 来水@label, and mountain the sitting mountain read with the degree.
 */
data class LuopanRecord(
    val id: Long = 0,
    @SerializedName("project_id") val projectId: Long = 0,
    @SerializedName("building_id") val buildingId: Long = 0,
    @SerializedName("type") val name: String = "",
    @SerializedName("source") val measureSource: String = "",
    @SerializedName("luopan_deg") val degree: Double? = null,
    @SerializedName("true_bearing") val bearing: Double? = null,
    val decl: Double? = null,
    val conv: Double? = null,
    @SerializedName("mountain") val xiang: String? = null,
    @SerializedName("lat_a") val aLatitude: Double? = null,
    @SerializedName("lon_a") val aLongitude: Double? = null,
    @SerializedName("lat_b") val bLatitude: Double? = null,
    @SerializedName("lon_b") val bLongitude: Double? = null,
    @SerializedName("fix_quality") val fixCode: Int? = null,
    @SerializedName("dist_m") val distance: Double? = null,
    val note: String? = null,
    @SerializedName("photo_url") val photoUrl: String? = null,
    @SerializedName("thumb_url") val thumbUrl: String? = null,
    val photos: List<RecordPhotoDto>? = null,
    @SerializedName("door_h_cm") val height: Double? = null,
    @SerializedName("door_w_cm") val width: Double? = null,
    @SerializedName("door_type") val doorType: String? = null,
    val relation: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
) {
    /**
     * type, label, tag, key, address and xiangLabel all return the JSON type value, such as 门向 for
     * a door reading.
     */
    val type: String get() = name
    val label: String get() = name
    val tag: String get() = name
    val key: String get() = name
    val address: String get() = name
    val xiangLabel: String get() = name
    /**
     * Both are null when the server sent no mountain.
     */
    val zuoLabel: String? get() = xiang
    val sitting: String? get() = xiang
    /**
     * Both are null when no luopan_deg was recorded; the true bearing is kept apart in bearing.
     */
    val zuoDeg: Double? get() = degree
    val angle: Double? get() = degree
    /**
     * Null when the record has no note.
     */
    val remark: String? get() = note
}
