/*
 * Lists the buildings belonging to one project id through the main API.
 */
package com.telriza.app.luopanapi

suspend fun buildingListCoroutine(repository: LuopanRepository, projectId: Long) =
    repository.api.listBuildings(projectId)
