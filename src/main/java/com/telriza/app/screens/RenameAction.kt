/*
 * Calls requestWithDefaults with the building id, CurrentSelection.currentId, the building's
 * category and the new text. It then bumps reloadTick on success or records an error.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.CurrentSelection
import com.telriza.app.luopanapi.LuopanRepository

suspend fun RenameAction(
    repo: LuopanRepository,
    item: BuildingDto,
    text: String,
    reloadTick: MutableIntState,
    errHolder: MutableState<String?>,
) {
    val result = repo.requestWithDefaults(item.id, CurrentSelection.currentId, item.category, text)
    // A null failure message falls back to a fixed text, unlike the actions that store
    // result.message directly.
    if (result.isSuccess) reloadTick.intValue++
    else errHolder.value = result.message ?: "改名失败"
}
