/*
 * Deletes a record's door through the repository with retries, then either bumps reloadKey or
 * stores an error message.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.DeleteDoorRequest
import com.telriza.app.luopanapi.LuopanRecord
import com.telriza.app.luopanapi.LuopanRepository

suspend fun DeleteDoorLambda(repo: LuopanRepository, rec: LuopanRecord, actionErr: MutableState<String?>, reloadKey: MutableIntState) {
    // The error is cleared first so an older error does not stay shown.
    actionErr.value = null
    val result = repo.callWithRetry(DeleteDoorRequest(repo, rec.id, null))
    if (result.isSuccess()) {
        val previous = reloadKey.intValue
        // Example: a key of 4 becomes 5, and 4 is passed to C0.b_2.i.
        reloadKey.intValue = previous + 1
        C0.b_2.i(previous)
    } else {
        actionErr.value = result.errorMessage() ?: "删除失败"
    }
}
