package app.survey

/** One segment a to b (SurveyGeometry.measureSegment): horizontal and slope distance (m), height difference (m), slope in degrees and percent. */
data class LineMeasure(
    val horizontalMeters: Double,
    val slopeMeters: Double,
    val deltaAltMeters: Double,
    val slopeDegrees: Double,
    val slopePercent: Double,
)
