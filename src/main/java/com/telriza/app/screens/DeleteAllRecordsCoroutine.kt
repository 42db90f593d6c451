/*
 * Deletes every listed record plus the optional zuoRec record, one call after another, then closes
 * the delete dialog, clears the deleting flag and leaves the screen.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.recordDelete
import com.telriza.app.luopanapi.RecordDto

private suspend fun deleteAllRecordsCoroutine(
    repo: LuopanRepository,
    nav: NavActions,
    records: MutableState<kotlin.collections.List<RecordDto>>,
    zuoRec: MutableState<RecordDto?>,
    showDel: MutableState<Boolean>,
    deleting: MutableState<Boolean>,
) {
    // listOfNotNull drops a null zuoRec, so only the list is deleted when it is absent.
    val all = records.value + listOfNotNull(zuoRec.value)
    for (rec in all) {
        repo.callWithRetry { repo.recordDelete(rec.id) }
    }
    // These steps run once the loop ends, whatever each delete call returned.
    showDel.value = false
    deleting.value = false
    nav.pop()
}
