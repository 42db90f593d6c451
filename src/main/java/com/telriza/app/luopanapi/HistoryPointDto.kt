package com.telriza.app.luopanapi

import com.google.gson.annotations.SerializedName

/** 历史点位。 */
data class HistoryPointDto(
    val name: String = "",
    val lat: Double = 0.0,
    val lon: Double = 0.0,
    val h: Double? = null,
    val src: String = "",
    val ts: Long = 0L,
    val q: Int? = null,
    val kind: String = "",
    val rid: Long = 0L,
    val idx: Int = 0,
    @SerializedName("project_id")
    val projectId: Long = 0L,
    @SerializedName("building_id")
    val buildingId: Long = 0L,
    @SerializedName("project_name")
    val projectName: String = "",
    @SerializedName("building_name")
    val buildingName: String = "",
)
