/*
 * Creates a building under the project, reloads the project's building list and selects the new
 * building.
 */
package com.telriza.app.v4

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRepository

/** 新建建筑，刷新建筑列表并自动选中新建筑。 */
suspend fun saveBuilding(
    repo: LuopanRepository,
    pid: Long,
    cat: String,
    nm: String,
    buildings: MutableState<List<BuildingDto>>,
    selectedBuildingId: MutableState<Long?>,
    saveError: MutableState<String?>,
) {
    val res = repo.requestWithDefaults(null, pid, cat, nm)
    if (!res.isSuccess) {
        // The server message is used if present, otherwise a generic failure text.
        saveError.value = res.message ?: "添加建筑失败"
        return
    }
    // If this reload fails, the building still exists, but the list and selection stay unchanged.
    val listRes = repo.fetchProject(pid)
    if (listRes.isSuccess) {
        buildings.value = listRes.data ?: emptyList()
        // If the created building came back without data, the previous selection is kept.
        selectedBuildingId.value = res.data?.id ?: selectedBuildingId.value
    }
}
