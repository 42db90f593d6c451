package app.survey

import com.google.gson.annotations.SerializedName

//临时未保存航测集
data class TempSurvey(
    @SerializedName("id") val id: Long,
    @SerializedName("type") val type: String,
    @SerializedName("name") val name: String,
    @SerializedName("points_json") val pointsJson: String,
    @SerializedName("result_json") val resultJson: String,
    @SerializedName("created_at") val createdAt: Long
)
