package app.survey

/** 两点测量结果(SurveyGeometry.measureSegment):水平距离、斜距、高差(米),坡度(度 / 百分比) */
data class LineMeasure(
    val horizontalMeters: Double,
    val slopeMeters: Double,
    val deltaAltMeters: Double,
    val slopeDegrees: Double,
    val slopePercent: Double,
)
