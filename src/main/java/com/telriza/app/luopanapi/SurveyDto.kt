/*
 * Holds one saved survey record, read from JSON whose snake_case keys are mapped to fields by
 * Gson's SerializedName; the points, origin and result data stay as raw JSON strings.
 */
package com.telriza.app.luopanapi

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the class can be built with no arguments; areaM2 and
 * perimeterM default to null rather than zero, so an absent measurement differs from a real zero,
 * and type falls back to "area".
 */
data class SurveyDto(
    val id: Long = 0,
    @SerializedName("project_id") val projectId: Long = 0,
    @SerializedName("building_id") val buildingId: Long = 0,
    val name: String = "",
    val type: String = "area",
    @SerializedName("point_count") val pointCount: Int = 0,
    @SerializedName("points_json") val pointsJson: String? = null,
    @SerializedName("origin_json") val originJson: String? = null,
    @SerializedName("area_m2") val areaM2: Double? = null,
    @SerializedName("perimeter_m") val perimeterM: Double? = null,
    @SerializedName("result_json") val resultJson: String? = null,
    val note: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
)
