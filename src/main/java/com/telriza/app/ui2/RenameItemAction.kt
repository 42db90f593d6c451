/*
 * Renames a building by resaving it through saveBuilding with newName and its existing id and
 * category; success bumps reloadKey, failure sets actionErr with a fallback text.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.AddBuildingState
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRepository

internal suspend fun RenameItemAction(
    repo: LuopanRepository,
    building: BuildingDto,
    newName: String,
    reloadKey: MutableIntState,
    actionErr: MutableState<String?>
) {
    // No note is passed here, unlike the note-saving call.
    val m = repo.saveBuilding(
        building.id, AddBuildingState.currentId, building.category, newName
    )
    if (m.isSuccess) reloadKey.intValue++ else actionErr.value = m.errorMessage ?: "改名失败"
}
