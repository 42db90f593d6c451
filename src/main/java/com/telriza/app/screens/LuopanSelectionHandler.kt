/*
 * Handles a project picked by name: it looks the name up in the loaded list, resets survey state
 * through resetSurveyState, sets pendingIndex to -1 and launches loadBuildingsForProject in the
 * given scope.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.ProjectDto

private class LuopanSelectionHandler(private val items: MutableState<List<ProjectDto>>, private val selectedItem: MutableState<ProjectDto?>, private val stack: SnapshotStateList<PageId>, private val query: MutableState<String>, private val searchResults: MutableState<List<ProjectDto>?>, private val isLoading: MutableState<Boolean>, private val hint: MutableState<String?>, private val pendingIndex: MutableIntState, private val scope: CoroutineScope, private val api: LuopanRepository) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        val name = p1
        // Matching is by exact name and takes the first hit, so duplicate names resolve to the
        // earliest item and an unknown name stores null.
        val match = items.value.firstOrNull { it.name == name }
        selectedItem.value = match
        stack.resetSurveyState(query, selectedItem, items, searchResults, isLoading, hint, 2)
        pendingIndex.intValue = -1
        // This reads selectedItem after the reset, so loading starts only if it is still non-null
        // at this point.
        selectedItem.value?.let { buildings ->
            scope.launch { loadBuildingsForProject(api, buildings, isLoading) }
        }
    }
}
