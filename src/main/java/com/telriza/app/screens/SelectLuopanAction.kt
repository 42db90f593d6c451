/*
 * Handles choosing a luopan by display name. It finds the matching building, clears the pending
 * index, the entries and the page stack, saves the selection through ImportMemory and then loads
 * the building's items in a coroutine.
 */
package com.telriza.app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.ProjectDto
import com.telriza.app.settings.ImportMemory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 选盘：按显示名选中对应条目，保存选择后加载其内容。
 */
internal class SelectLuopanAction(
    private val stack: SnapshotStateList<PageId>,
    private val settings: ImportMemory,
    private val scope: CoroutineScope,
    private val buildings: MutableState<List<BuildingDto>>,
    private val selectedProject: MutableState<ProjectDto?>,
    private val selectedLuopan: MutableState<BuildingDto?>,
    private val pendingIndex: MutableIntState,
    private val entries: MutableState<List<Any?>>,
    private val valueA: MutableState<String>,
    private val valueB: MutableState<String>,
    private val luopanApi: LuopanRepository,
    private val loaded: MutableState<@Composable ((Int) -> String)?>
) : (String) -> Unit {
    override fun invoke(name: String) {
        // selectedProject must be non-null here or !! throws; if no building matches,
        // selectedLuopan becomes null and both saving and loading are skipped.
        val b = buildings.value.firstOrNull { displayName(selectedProject.value!!, it) == name }
        selectedLuopan.value = b
        // -1 and an empty entries list clear the previous selection's data before the new load
        // runs.
        pendingIndex.intValue = -1
        entries.value = emptyList()
        stack.clear()
        // The values are read back after the reset, so saving and loading use the same project,
        // the same building and the current two strings.
        val proj = selectedProject.value
        val pend = selectedLuopan.value
        val r0 = valueA.value
        val r1 = valueB.value
        if (proj != null && pend != null) {
            settings.save(
                proj.id,
                pend.id,
                r0,
                r1,
                proj.name,
                displayName(proj, pend)
            )
            // The load runs asynchronously, and entries stays empty unless LoadItemsAction updates
            // it.
            scope.launch {
                LoadItemsAction(luopanApi, proj, pend, loaded, entries).invoke()
            }
        }
    }
}
