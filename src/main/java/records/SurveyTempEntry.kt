/*
 * One temporarily kept survey result (survey/SurveyTempStore): its id, kind (point, line, area,
 * volume), title, the points as JSON and the measured details as JSON.
 */
package records

data class SurveyTempEntry(
    val id: Long,
    val kind: String,
    val title: String,
    val geomJson: String,
    val detailJson: String,
)
