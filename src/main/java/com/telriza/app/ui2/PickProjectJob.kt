/*
 * Handles picking a project. It passes the project, the repository and the building-loading,
 * building-list, selected-building and point states to loadBuildings, which fills those states for
 * that project.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.Project

suspend fun pickProjectJob(
    project: Project,
    repo: LuopanRepository,
    bldLoading: MutableState<Boolean>,
    blds: MutableState<List<BuildingDto>>,
    selBld: MutableState<BuildingDto?>,
    pts: MutableState<List<PickPoint>>,
) {
    loadBuildings(
        repo,
        bldLoading,
        blds,
        selBld,
        pts,
        project,
    )
}
