/*
 * Moves all selected buildings to targetId in a single callWithRetry request. Only on success does
 * it close the target picker, leave batch mode, clear the selection, bump the reload key and
 * confirm with a toast. A failure leaves all of this state unchanged, so the user can retry.
 */
package com.telriza.app.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.luopanapi.BatchMoveSuspendLambda
import com.telriza.app.luopanapi.LuopanRepository

    suspend fun BatchMoveAction(
        repo: LuopanRepository,
        selectedIds: SnapshotStateList<Long>,
        targetId: Long,
        ctx: Context,
        showMoveTarget: MutableState<Boolean>,
        batchMode: MutableState<Boolean>,
        reloadKey: MutableIntState,
    ) {
        // The selection is copied before the suspending call.
        val ids = selectedIds.toList()
        val result = repo.callWithRetry(BatchMoveSuspendLambda(repo, ids, targetId))
        if (result.isSuccess()) {
            showMoveTarget.value = false
            batchMode.value = false
            selectedIds.clear()
            val c1 = reloadKey.intValue
            reloadKey.intValue = c1 + 1
            Toast.makeText(ctx, "已移动", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(ctx, result.message() ?: "移动失败", Toast.LENGTH_SHORT).show()
        }
    }
