/*
 * Deletes the given records one by one, each through the repository's retry wrapper. It stops at
 * the first failure and triggers a reload only when every delete succeeded.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository

private suspend fun deleteGroup(
    ids: List<Long>,
    repo: LuopanRepository,
    actionErr: MutableState<String?>,
    reloadKey: androidx.compose.runtime.MutableIntState,
) {
    actionErr.value = null
    var ok = true
    for (id in ids) {
        val ok0 = repo.callWithRetry { t -> repo.deleteRecord(id, t) }
        if (!ok0.isSuccess) {
            actionErr.value = ok0.message ?: "删除失败"
            ok = false
            break
        }
    }
    // If ids are [1, 2, 3] and 2 fails, 1 stays deleted, 3 is never tried and the reload counter
    // does not change.
    if (ok) reloadKey.intValue++
}
