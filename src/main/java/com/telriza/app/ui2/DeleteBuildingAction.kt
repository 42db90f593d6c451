/*
 * Deletes one building through the retrying repository call. On success it bumps reloadKey so the
 * list is reloaded; a failure sets actionErr.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRepository

/**
 * 删除建筑操作
 */
private suspend fun DeleteBuildingAction(
    repo: LuopanRepository,
    b: BuildingDto,
    actionErr: MutableState<String?>,
    selBuildingId: MutableState<Long>,
    reloadKey: MutableIntState
) {
    actionErr.value = null
    val r = repo.callWithRetry { com.telriza.app.luopanapi.deleteBuilding(b.id) }
    if (r.isSuccess) {
        // Reset to 0L only when the deleted building was the selected one; any other selection
        // survives.
        if (selBuildingId.value == b.id) selBuildingId.value = 0L
        reloadKey.intValue++
    } else {
        actionErr.value = r.error ?: "删除建筑失败"
    }
}
