/*
 * Reloads a project's buildings and luopan records into Compose state. It clears the selection,
 * errors and building list, fetches buildings with retry, and picks one. It then loads the records
 * and sets either the list or an error code and message.
 */
package com.telriza.app.ui2

import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRecord
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.Project
import androidx.compose.runtime.MutableState

object ProjectStakeRecordsLoader {
    suspend fun load(
        repo: LuopanRepository,
        proj: Project,
        loadingRecords: MutableState<Boolean>,
        recordsErr: MutableState<String?>,
        recordsErrCode: MutableState<Int>,
        selectedRecord: MutableState<LuopanRecord?>,
        buildings: MutableState<List<BuildingDto>>,
        selectedBuilding: MutableState<BuildingDto?>,
        records: MutableState<List<LuopanRecord>>,
    ) {
        loadingRecords.value = true
        recordsErr.value = null
        recordsErrCode.value = 0
        selectedRecord.value = null
        buildings.value = emptyList()
        selectedBuilding.value = null
        // If the building fetch fails, buildings stay empty and selectedBuilding stays null, but
        // records still load.
        val b = repo.callWithRetry { repo.fetchProject(proj.id) }
        if (b.isSuccess) {
            val list = b.data.orEmpty()
            buildings.value = list
            // Reuse the remembered building only when it belongs to this project; else pick the only one
            val remembered = SelectionState.getBuildingId()
                .takeIf { SelectionState.getProject()?.id == proj.id }
            // With two buildings and no id match, singleOrNull gives null, so nothing is selected.
            selectedBuilding.value = list.firstOrNull { it.id == remembered }
                ?: list.singleOrNull()
        }
        val r = repo.loadBuilding(proj.id)
        // The loading flag drops before the result is applied, in both outcomes.
        loadingRecords.value = false
        // On failure, records keep their earlier value, and a null message falls back to the
        // default text.
        if (r.isSuccess) records.value = r.data.orEmpty()
        else { recordsErrCode.value = r.code; recordsErr.value = r.message ?: "加载记录失败" }
    }
}
