/*
 * Deletes one record. On success it bumps reloadKey; on failure it stores the result's message in
 * actionError.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.recordDelete
import com.telriza.app.luopanapi.RecordDto

private suspend fun deleteRecordCoroutine(
    repo: LuopanRepository,
    rec: RecordDto,
    reloadKey: MutableIntState,
    actionError: MutableState<String?>,
) {
    val r = repo.callWithRetry { repo.recordDelete(rec.id) }
    if (r.isSuccess) {
        // Incrementing the key changes its value, for example 3 to 4.
        reloadKey.intValue += 1
    } else {
        val message = r.message
        // The message may be null, which leaves actionError cleared.
        actionError.value = message
    }
}
