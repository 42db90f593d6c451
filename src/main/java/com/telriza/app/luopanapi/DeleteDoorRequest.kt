package com.telriza.app.luopanapi

import app.data.ApiResult
import kotlin.coroutines.Continuation

/** Deletes one record (a door or any other measurement) by id, for LuopanRepository.callWithRetry. */
class DeleteDoorRequest(
    private val repository: LuopanRepository,
    private val doorId: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend () -> ApiResult<BuildingIdResult> {
    override suspend fun invoke() = repository.api.deleteRecord(doorId)
}
