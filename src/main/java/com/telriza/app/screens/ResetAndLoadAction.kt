/*
 * A callback that takes a category value. It stores the value as the name, resets the survey
 * state, sets the tab index to -1 and launches a coroutine that loads that category's projects
 * into the result state.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.ProjectDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResetAndLoadAction(
    private val scope: CoroutineScope,
    private val nameState: MutableState<String>,
    private val stack: SnapshotStateList<PageId>,
    private val dataState: MutableState<List<ProjectDto>>,
    private val dirState: MutableState<String?>,
    private val sizeState: MutableState<Float>,
    private val sortState: MutableState<SortKey>,
    private val flagState: MutableState<Boolean>,
    private val tabIndex: MutableIntState,
    private val repo: LuopanRepository,
    private val resultState: MutableState<ApiResult<List<ProjectDto>>?>,
) : (String) -> Unit {
    override fun invoke(v: String) {
        nameState.value = v
        resetSurveyState(stack, nameState, dataState, dirState, sizeState, sortState, flagState, 1)
        // -1 lies below zero, the first tab index that GoLauncherRef selects.
        tabIndex.intValue = -1
        // The reset above runs synchronously before this coroutine starts, so the load writes into
        // state that has already been reset. The same value v is used as the category.
        scope.launch { loadProjectsByCategory(repo, v, resultState, dirState) }
    }
}
