/*
 * Wraps one call to loadAccounts, handing it the list, paging, filter, total and error state the
 * screen shares. The final argument is always false.
 */
package com.telriza.app.dist

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class DistPageLoadTask(
    private val items: SnapshotStateList<DistRewardItem>,
    private val loadingState: MutableState<Boolean>,
    private val page: MutableIntState,
    private val kindState: MutableState<String>,
    private val monthState: MutableState<String>,
    private val total: MutableIntState,
    private val errState: MutableState<String>,
) {
    suspend fun run() {
        loadAccounts(items, loadingState, page, kindState, monthState, total, errState, false)
    }
}
