/*
 * Deletes a building by id through the repository's api, either directly or through an object that
 * keeps the repository and id and runs as a no-argument suspend call.
 */
package com.telriza.app.luopanapi

import app.data.ApiResult
import kotlin.coroutines.Continuation

suspend fun buildingDelete(repository: LuopanRepository, id: Long) = repository.api.deleteBuilding(id)

/** The delete as the callers hand it to LuopanRepository.callWithRetry. */
class BuildingDeleteCall(
    private val repository: LuopanRepository,
    private val id: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend () -> ApiResult<BuildingIdResult> {
    // Each invoke sends the delete again for the same id.
    override suspend fun invoke() = buildingDelete(repository, id)
}
