/*
 * Deletes the building with the given id through the main repository API.
 */
package com.telriza.app.luopanapi

import app.data.ApiResult
import kotlin.coroutines.Continuation

suspend fun buildingDeleteCoroutine(repository: LuopanRepository, id: Long) = repository.api.deleteBuilding(id)

class BuildingDeleteCoroutine(
    private val repository: LuopanRepository,
    private val id: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend () -> ApiResult<BuildingIdResult> {
    override suspend fun invoke() = buildingDeleteCoroutine(repository, id)
}
