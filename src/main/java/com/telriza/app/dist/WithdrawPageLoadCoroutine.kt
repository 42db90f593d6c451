/*
 * Loads more withdrawal records into the shared list state by handing everything to loadRecords.
 */
package com.telriza.app.dist

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

private class WithdrawPageLoadCoroutine(
    private val items: SnapshotStateList<DistWithdrawItem>,
    private val loading: MutableState<Boolean>,
    private val page: MutableIntState,
    private val more: MutableState<Boolean>,
    private val err: MutableState<String?>,
) {
    suspend fun run() {
        // The same state objects that the list rows read are passed straight through, with reset
        // set to false.
        loadRecords(items, loading, page, more, err, reset = false)
    }
}
