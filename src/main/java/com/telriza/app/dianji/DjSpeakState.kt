/*
 * Immutable snapshot of a read-aloud session's status; the derived properties turn the sentence
 * index and total into a progress fraction and display strings.
 */
package com.telriza.app.dianji

data class DjSpeakState(
    val ready: Boolean = false,
    val playing: Boolean = false,
    val index: Int = 0,
    val total: Int = 0,
    val segId: String = "",
    val range: IntRange? = null,
    val nowText: String = "",
    val rate: Float = 1.0f,
    val sleepMinutes: Int = 0,
    val bgReading: Boolean = true,
    val volumeLabel: String = "",
    val pageNo: Int = 0,
    val error: String = "",
) {
    /**
     * The index is zero-based, so index 4 of total 10 gives 0.5; a total of zero or less yields 0,
     * which avoids dividing by zero.
     */
    val progress: Float
        get() = if (total <= 0) 0.0f else ((index + 1).toFloat() / total.toFloat())

    val summary: String
        get() {
            val parts = mutableListOf<String>()
            if (volumeLabel.isNotBlank()) {
                parts.add(volumeLabel)
            }
            if (pageNo > 0) {
                parts.add("页 $pageNo")
            }
            if (total > 0) {
                parts.add("第 ${index + 1} 句")
            }
            // Returns an empty string when there is no label, no page and no sentences.
            return parts.joinToString(" · ")
        }

    val progressText: String
        get() = if (total > 0) "${index + 1} / $total 句" else ""
}
