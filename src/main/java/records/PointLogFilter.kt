/*
 * The keeping rule of the survey point log: entries logged within RETAIN_MS before the given time
 * stay, oldest first, at most MAX_ENTRIES of the newest.
 */
package records

object PointLogFilter {
    /** 保留最近 7 天 */
    const val RETAIN_MS = 7L * 24 * 60 * 60 * 1000
    const val MAX_ENTRIES = 500

    fun filterSince(sinceMs: Long, entries: List<PointLogEntry>): List<PointLogEntry> =
        entries.filter { it.ts >= sinceMs - RETAIN_MS }.sortedBy { it.ts }.takeLast(MAX_ENTRIES)
}
