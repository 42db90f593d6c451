/*
 * One point of the survey point log (survey/PointLog): when it was taken, where, the fix quality
 * (kind 4 = RTK fixed), when it was logged, its label and note. Stored as JSON by PointLog.
 */
package records

data class PointLogEntry(
    val id: Long,
    val lat: Double,
    val lng: Double,
    val alt: Double?,
    val kind: Int,
    val ts: Long,
    val label: String,
    val note: String?,
)
