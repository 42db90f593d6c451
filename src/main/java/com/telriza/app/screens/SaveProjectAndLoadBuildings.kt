/*
 * Fetches a project's buildings, and on success stores them, records the project in pickProj and
 * sets step to 2; on failure it sets err instead.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.ProjectDto

internal suspend fun SaveProjectAndLoadBuildings(repo: LuopanRepository, it: ProjectDto, err: MutableState<String?>, buildings: MutableState<List<BuildingDto>>, pickProj: MutableState<ProjectDto?>, step: MutableIntState) {
    val detail = repo.fetchProject(it.id)
    if (detail.isSuccess) {
        buildings.value = detail.data.orEmpty()
        pickProj.value = it
        step.intValue = 2
    } else {
        // This uses the server message when present, else a fixed fallback text, and leaves the
        // other states untouched.
        err.value = detail.message ?: "加载建筑失败"
    }
}
