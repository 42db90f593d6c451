package app.cors

import com.google.gson.annotations.SerializedName
import app.cors.CorsRegionDefault as SessionSnapshot

/**
 * mountpoints defaults to the endpoints argument, so CorsConfigDto(endpoints = listOf(a)) has
 * mountpoints [a]; through Gson's no-argument path, both start out empty.
 */
data class CorsConfigDto(
    val ip: String = "",
    val endpoints: List<Any> = emptyList(),
    val mountpoints: List<Any> = endpoints,
    @SerializedName("defaultMountpoint")
    val defaultMountpoint: String = "",
    @SerializedName("regionDefaults")
    val regionDefaults: Map<String, SessionSnapshot> = emptyMap()
)
