/*
 * Deletes a record in the repository, then drops it from the on-screen list.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.liqi.CaseRepository
import com.telriza.app.liqi.LiqiRecord

/** v4 理气案例页：删除记录，并把它从 liqiItems 中移除。 */
private suspend fun removeRecord(repo: CaseRepository, rec: LiqiRecord, liqiItems: MutableState<List<LiqiRecord>>) {
    repo.delete(rec.id)
    // This runs only after the delete returns, so if the delete throws, the list is left
    // unchanged. Every item with that id is removed.
    liqiItems.value = liqiItems.value.filter { it.id != rec.id }
}
