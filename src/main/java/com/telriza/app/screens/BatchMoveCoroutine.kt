/*
 * Moves every selected building id to one target in a single retried call. On success it hides the
 * target picker, leaves batch mode, clears the selection and increments the reload counter; on
 * failure all of that state is kept and only the error toast appears.
 */
package com.telriza.app.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.BuildingMove
import com.telriza.app.luopanapi.LuopanRepository

internal suspend fun batchMoveCoroutine(repo: LuopanRepository, selectedIds: E0.s_2<Long>, targetId: Long, ctx: Context, showMoveTarget: MutableState<Boolean>, batchMode: MutableState<Boolean>, reloadKey: MutableIntState) {
    val r = repo.callWithRetry(BuildingMove(repo, selectedIds.j().c, targetId))
    if (r.isSuccess()) {
        showMoveTarget.value = false
        batchMode.value = false
        selectedIds.clear()
        reloadKey.intValue = reloadKey.intValue + 1
        Toast.makeText(ctx, "已移动", Toast.LENGTH_SHORT).show()
    } else {
        Toast.makeText(ctx, r.message ?: "移动失败", Toast.LENGTH_SHORT).show()
    }
}
