/*
 * Deletes each id in turn through the repository with retries, and bumps reloadKey only when every
 * deletion succeeds.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository

@Composable
fun DeleteGroupJob(
    ids: List<Long>,
    repo: LuopanRepository,
    actionErr: MutableState<String?>,
    reloadKey: MutableIntState,
) {
    // Keyed on ids, so a new list cancels the running loop and restarts it.
    LaunchedEffect(ids) {
        // Clears the previous error so a stale message doesn't outlive a new run.
        actionErr.value = null
        var ok = true
        for (id in ids) {
            val r = repo.callWithRetry { repo.deleteDoor(id) }
            if (!r.isSuccess) {
                actionErr.value = r.errorMessage ?: "删除失败"
                ok = false
                // Stops at the first failure, so later ids are never tried and reloadKey stays
                // unchanged.
                break
            }
        }
        if (ok) reloadKey.intValue++
    }
}
