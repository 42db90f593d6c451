/*
 * Runs SurveyHistoryCoroutine for the project and building ids with retry, converts each returned
 * entry into an ImportItem, and holds loading true during the call.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.ProjectDto
import com.telriza.app.luopanapi.SurveyHistoryCoroutine

internal suspend fun LoadItemsAction(
    repo: LuopanRepository,
    project: ProjectDto,
    building: BuildingDto,
    loading: MutableState<Boolean>,
    items: MutableState<List<ImportItem>>,
) {
    loading.value = true
    val result = repo.callWithRetry(
        SurveyHistoryCoroutine(
            repo,
            project.id,
            building.id
        )
    )
    // A failed result leaves items as they were, but loading is still cleared below.
    if (result.isSuccess) {
        items.value = (result.data.orEmpty()).map {
            // Name, coordinates, altitude and src are copied, and the last argument is always
            // null.
            ImportItem(
                it.name, it.lat, it.lon, it.altitude,
                it.src, null
            )
        }
    }
    loading.value = false
}
