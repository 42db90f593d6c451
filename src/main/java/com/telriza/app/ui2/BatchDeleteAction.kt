/*
 * Sends one callWithRetry delete per id, so a failure does not stop the remaining deletes.
 * Afterwards it always leaves batch mode, clears the selection and bumps the reload key.
 */
package com.telriza.app.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.luopanapi.BuildingDeleteCoroutine
import com.telriza.app.luopanapi.LuopanRepository

// Deletes each selected building in turn, counting failures and keeping the last error message.
    suspend fun BatchDeleteAction(
        selectedIds: SnapshotStateList<Long>,
        repo: LuopanRepository,
        ctx: Context,
        batchMode: MutableState<Boolean>,
        reloadKey: MutableIntState,
    ) {
        var i = 0
        var s: String? = null
        // The loop runs over a copy, so clearing selectedIds or changing it during the suspending
        // calls does not disturb the iteration.
        val iterator = selectedIds.toList().iterator()
        while (iterator.hasNext()) {
            val longValue = (iterator.next() as Number).toLong()
            val result = repo.callWithRetry(BuildingDeleteCoroutine(repo, longValue))
            if (result.isSuccess().not()) {
                i += 1
                s = result.message()
            }
        }
        if (i > 0) {
            // Only the last failure's message is kept, and if it is null the count is shown
            // instead. For example, three failures ending with a null message show 有 3 个建筑删除失败.
            Toast.makeText(
                ctx,
                s ?: ("有 " + i + " 个建筑删除失败"),
                Toast.LENGTH_LONG,
            ).show()
        }
        batchMode.value = false
        selectedIds.clear()
        val c1 = reloadKey.intValue
        reloadKey.intValue = c1 + 1
    }
