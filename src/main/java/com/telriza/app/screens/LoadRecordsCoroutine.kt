/*
 * Loads a project's buildings and then its records into Compose state, using two sequential
 * repository calls. Every state is cleared and the loading flag raised first. Then the project
 * fetch fills the buildings and preselects one. Finally the records fetch lowers the flag and
 * stores either the list or the error code and message.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.ProjectDto
import com.telriza.app.luopanapi.RecordDto

internal suspend fun loadRecordsCoroutine(
    repo: LuopanRepository, proj: ProjectDto,
    loadingRecords: MutableState<Boolean>, recordsErr: MutableState<String?>,
    recordsErrCode: MutableState<Int>, selectedRecord: MutableState<RecordDto?>,
    buildings: MutableState<List<BuildingDto>>, selectedBuilding: MutableState<BuildingDto?>,
    records: MutableState<List<RecordDto>>
) {
    loadingRecords.value = true; recordsErr.value = null; recordsErrCode.value = 0
    selectedRecord.value = null; buildings.value = emptyList(); selectedBuilding.value = null
    records.value = emptyList()
    // A failed project fetch is not reported; the buildings simply stay empty and the records
    // still load.
    repo.fetchProject(proj.id).let { project ->
        if (project.isSuccess) {
            buildings.value = project.data.orEmpty()
            // Preselect the building remembered for this project, otherwise the only one if there is just one
            val preselectId = SessionState.buildingId
                .takeIf { SessionState.project?.id == proj.id }
            // If the remembered id is not in the list, this falls back to the single building;
            // when there are two or more buildings, none is selected.
            selectedBuilding.value = preselectId?.let { id -> buildings.value.find { it.id == id } }
                ?: buildings.value.singleOrNull()
        }
    }
    repo.fetchById(proj.id).let { detail ->
        loadingRecords.value = false
        if (detail.isSuccess) records.value = detail.data.orEmpty()
        else { recordsErrCode.value = detail.code; recordsErr.value = detail.message ?: "加载记录失败" }
    }
}
