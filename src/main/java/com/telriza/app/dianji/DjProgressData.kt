/*
 * Wraps a progress payload that may carry a single entry, a list, or both.
 */
package com.telriza.app.dianji

data class DjProgressData(
    val progress: DjProgress? = null,
    val list: List<DjProgress> = emptyList(),
) {
    /**
     * Prefers the single entry and falls back to the first list item; returns null when progress
     * is null and the list is empty.
     */
    fun resolved(): DjProgress? = progress ?: list.firstOrNull()
}
