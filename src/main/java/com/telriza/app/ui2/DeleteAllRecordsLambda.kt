/*
 * Deletes each record in sequence, then closes the delete dialog, clears the deleting flag and
 * pops the current page.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.DeleteDoorRequest
import com.telriza.app.luopanapi.LuopanRecord
import com.telriza.app.luopanapi.LuopanRepository

suspend fun DeleteAllRecordsLambda(
    repo: LuopanRepository,
    records: MutableState<List<LuopanRecord>>,
    zuoRec: MutableState<LuopanRecord?>,
    nav: NavController,
    showDel: MutableState<Boolean>,
    deleting: MutableState<Boolean>
) {

    // The sitting record, if any, is deleted together with the listed records
    (records.value + listOfNotNull(zuoRec.value))
        .forEach {
            // Each result is discarded, so a failed delete neither stops the loop nor changes the
            // steps after it.
            repo.callWithRetry(
                DeleteDoorRequest(repo, doorId = it.id)
            )
        }

    showDel.value = false
    deleting.value = false
    nav.history.pop()

}
