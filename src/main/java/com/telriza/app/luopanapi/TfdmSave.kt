/*
 * Saves a building's tfdm state via the repository api, and packages that save with fixed
 * arguments as a suspend function object.
 */
package com.telriza.app.luopanapi

import app.data.ApiResult
import kotlin.coroutines.Continuation

/** 保存建筑的 tfdm 存档。 */
internal suspend fun LuopanRepository.tfdmSave(buildingId: Long, state: String): ApiResult<BuildingIdResult> =
    api.saveBuildingTfdm(buildingId, state)

/** Saves a building's TFDM state, for LuopanRepository.callWithRetry. */
class TfdmSave(
    private val buildingId: Long,
    private val repository: LuopanRepository,
    private val state: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend () -> ApiResult<BuildingIdResult> {
    // Each invocation runs a fresh save with the stored id and state.
    override suspend fun invoke() = repository.tfdmSave(buildingId, state)
}
