/*
 * Deletes one door record by its id through the repository; success increments reloadKey, and
 * failure puts the result's message into actionError.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.DeleteDoorRequest
import com.telriza.app.luopanapi.LuopanRecord
import com.telriza.app.luopanapi.LuopanRepository

suspend fun DeleteRecordLambda(
    repo: LuopanRepository,
    rec: LuopanRecord,
    reloadKey: MutableIntState,
    actionError: MutableState<String>
) {
    val result = repo.callWithRetry(
        DeleteDoorRequest(repo, doorId = rec.id)
    )
    when {
        // A failed delete leaves reloadKey unchanged.
        result.isSuccess ->
            reloadKey.intValue = reloadKey.intValue + 1
        else ->
            actionError.value = result.message
    }
}
