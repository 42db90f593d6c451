/*
 * Saves a note for a building through requestWithDefaults. The building's existing id, category
 * and name are resent together with the new note text.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.CurrentSelection
import com.telriza.app.luopanapi.LuopanRepository

suspend fun SaveNoteAction(
    repo: LuopanRepository,
    item: BuildingDto,
    text: String,
    reloadTick: MutableIntState,
    errHolder: MutableState<String?>,
) {
    // levelId comes from the global CurrentSelection rather than from the item, so it reflects
    // whatever selection is current when this call runs.
    val result = repo.requestWithDefaults(
        id       = item.id,
        levelId  = CurrentSelection.currentId,
        category = item.category,
        name     = item.name,
        note     = text,
    )
    if (result.isSuccess) reloadTick.intValue++
    else errHolder.value = result.message ?: "备注保存失败"
}
