/*
 * Loads a project's building records and keeps only facing readings for an import sheet. It raises
 * a loading flag around the fetch, then sets either the record list or a no-record flag.
 */
package com.telriza.app.ui2

import com.telriza.app.luopanapi.LuopanRecord
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.Project
import androidx.compose.runtime.MutableState

object ImportZuoSheetLoader {
    suspend fun load(
        repo: LuopanRepository,
        proj: Project,
        loadingRecord: MutableState<Boolean>,
        noRecord: MutableState<Boolean>,
        zuoRecords: MutableState<List<LuopanRecord>>,
    ) {
        loadingRecord.value = true
        val r = repo.loadBuilding(proj.id)
        loadingRecord.value = false
        // Records whose name contains "@" or whose value is null are dropped first.
        val list = r.data.orEmpty().filterNot { it.name.contains("@") || it.value == null }
            .filter {
                it.name.endsWith("向") ||
                    it.name in listOf("屋向", "门向", "门楼向", "侧门向")
            }
        // An empty result only raises noRecord, and zuoRecords keeps whatever it held before.
        if (list.isEmpty()) {
            noRecord.value = true
        } else {
            zuoRecords.value = list
        }
    }
}
