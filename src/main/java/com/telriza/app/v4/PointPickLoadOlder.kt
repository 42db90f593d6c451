/*
 * Fetches survey history with retries, converts entries to pick points, keeps those older than
 * thirty days, and updates the state holders, storing the error message instead on failure.
 */
package com.telriza.app.v4

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository

// Loads the survey history and keeps only the points older than 30 days.
internal suspend fun loadOlderPoints(
    repo: LuopanRepository, now: Long,
    older: MutableState<List<PickPoint>>, showOlder: MutableState<Boolean>,
    histErr: MutableState<String>, olderLoading: MutableState<Boolean>
) {
    val r = repo.callWithRetry { repo.surveyHistory(0L, 0L, 0) }
    if (r.isSuccess()) {
        // Unmappable entries and null data are dropped; the cutoff is 2,592,000,000 ms before now.
        older.value = (r.data() ?: emptyList()).mapNotNull { PickPointMapper.toRecord(it) }
            .filter { now - it.ts > 30 * 24 * 3600 * 1000L }
        showOlder.value = true
    } else {
        histErr.value = r.error()
    }
    // Cleared on both branches so loading always ends.
    olderLoading.value = false
}
