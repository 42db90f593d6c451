/*
 * Saves a new note for a building via saveBuilding, keeping its id, category and name plus
 * AddBuildingState.currentId; success bumps reloadKey.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.AddBuildingState
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRepository

internal suspend fun SaveNoteAction(
    repo: LuopanRepository,
    building: BuildingDto,
    newNote: String,
    reloadKey: MutableIntState,
    actionErr: MutableState<String?>
) {
    val m = repo.saveBuilding(
        building.id, AddBuildingState.currentId, building.category, building.name, newNote
    )
    // Null error messages fall back to fixed text, so a failure always sets actionErr.
    if (m.isSuccess) reloadKey.intValue++ else actionErr.value = m.errorMessage ?: "备注保存失败"
}
