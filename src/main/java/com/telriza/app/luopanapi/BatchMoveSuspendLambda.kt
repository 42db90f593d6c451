package com.telriza.app.luopanapi

import app.data.ApiResult
import kotlin.coroutines.Continuation

/** Moves the given buildings into the target project in one building/move call (ids comma-joined). */
class BatchMoveSuspendLambda(
    private val repository: LuopanRepository,
    private val ids: List<Long>,
    private val targetId: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend () -> ApiResult<BuildingIdResult> {
    override suspend fun invoke() = repository.api.moveBuildings(ids.joinToString(","), targetId)
}
