package com.telriza.app.luopanapi

import app.data.ApiResult
import kotlin.coroutines.Continuation

/** Deletes a project (and what hangs under it) by id, for LuopanRepository.callWithRetry. */
class ProjectDeleteCall(
    private val repository: LuopanRepository,
    private val id: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend () -> ApiResult<BuildingIdResult> {
    override suspend fun invoke() = repository.api.deleteProject(id)
}
