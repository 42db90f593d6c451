/*
 * Deletes each selected building through its own retried call and keeps going past failures,
 * counting them. Afterwards it leaves batch mode, clears the selection and increments the reload
 * counter, whatever the outcome.
 */
package com.telriza.app.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.BuildingDeleteCall
import com.telriza.app.luopanapi.LuopanRepository

internal suspend fun batchDeleteCoroutine(selectedIds: E0.s_2<Long>, repo: LuopanRepository, ctx: Context, batchMode: MutableState<Boolean>, reloadKey: MutableIntState) {
    var failed = 0
    var lastError: String? = null
    for (id in selectedIds.j().c) {
        val m = repo.callWithRetry(BuildingDeleteCall(repo, id))
        if (!m.isSuccess()) {
            failed = failed + 1
            lastError = m.message
        }
    }
    // Only the last failure's message is shown; if that message is null, the toast falls back to
    // the failure count.
    if (failed > 0) {
        Toast.makeText(ctx, lastError ?: "有 $failed 个建筑删除失败", Toast.LENGTH_LONG).show()
    }
    batchMode.value = false
    selectedIds.clear()
    reloadKey.intValue = reloadKey.intValue + 1
}
