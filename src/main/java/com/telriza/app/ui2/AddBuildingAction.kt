/*
 * Adds a building to the currently selected project, then selects it and bumps reloadKey so
 * observers reload the list. Failures put the message in actionErr.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.AddBuildingState
import com.telriza.app.luopanapi.BuildingIdResult
import com.telriza.app.luopanapi.LuopanRepository

/**
 * 新增建筑：提交后选中新建筑并刷新列表
 */
private suspend fun AddBuildingAction(
    repo: LuopanRepository,
    cat: String,
    nm: String,
    actionErr: MutableState<String?>,
    selBuildingId: MutableState<Long>,
    reloadKey: MutableIntState
) {
    actionErr.value = null
    val id = AddBuildingState.currentId
    val r = repo.saveBuilding(id = null, projectId = id, category = cat, name = nm)
    if (r.isSuccess) {
        val newId = (r.data as BuildingIdResult?)?.id
        // If the result carries no id, the previous selection is kept rather than cleared.
        selBuildingId.value = newId ?: selBuildingId.value
        reloadKey.intValue++
    } else {
        actionErr.value = r.error ?: "添加建筑失败"
    }
}
