/*
 * Fetches the project's detail by its id and publishes the returned data into blds.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.ProjectDto

internal suspend fun LoadBuildingsForProject(repo: LuopanRepository, it: ProjectDto, blds: MutableState<List<BuildingDto>>) {
    val detail = repo.fetchProject(it.id)
    // A failed fetch leaves blds unchanged, and a success with null data sets an empty list.
    if (detail.isSuccess) blds.value = detail.data.orEmpty()
}
