/*
 * Gson record: port defaults 0, coordFrame (JSON key coord_frame) defaults empty.
 */
package app.cors

import com.google.gson.annotations.SerializedName

data class CorsRegionDefault(
    private val port: Int = 0,
    @field:SerializedName("coord_frame") val coordFrame: String = "",
)
