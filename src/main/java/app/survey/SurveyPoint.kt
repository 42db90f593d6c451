/*
 * A Gson-serialisable survey point with short JSON field names and defaults for altitude, quality,
 * time, name and source label.
 */
package app.survey

import com.google.gson.annotations.SerializedName

//航测集点数据
data class SurveyPoint(
    @SerializedName("lat") val lat: Double,
    @SerializedName("lon") val lon: Double,
    @SerializedName("alt") val alt: Double = 0.0,
    @SerializedName("q") val fixQuality: Int = 4,
    @SerializedName("t") val timeMs: Long = 0L,
    @SerializedName("name") val name: String = "",
    @SerializedName("src") val src: String = "测量"
){
    /**
     * copyWithImportedSource keeps all fields and only replaces the source label.
     */
    companion object{
        fun copyWithImportedSource(point: SurveyPoint): SurveyPoint =
            point.copy(src = "导入")
    }
}
