/*
 * Saves a project through the repository's api in one of two ways: as a plain suspend call, or
 * wrapped as a no-argument suspend function that returns ApiResult<BuildingIdResult>.
 */
package com.telriza.app.luopanapi

import app.data.ApiResult
import kotlin.coroutines.Continuation

/**
 * Passes all seven arguments to api.saveProject in order, with null left as null.
 */
suspend fun LuopanRepository.projectSave(
    id: Long?,
    category: String,
    subCategory: String,
    name: String?,
    note: String?,
    lat: Double?,
    lon: Double?
) = api.saveProject(id, category, subCategory, name, note, lat, lon)

/** A project create (id null) or edit as the callers hand it to LuopanRepository.callWithRetry. */
class ProjectSaveSuspend(
    private val repository: LuopanRepository,
    private val id: Long?,
    private val category: String,
    private val subCategory: String,
    private val name: String?,
    private val note: String?,
    private val lat: Double?,
    private val lon: Double?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend () -> ApiResult<BuildingIdResult> {
    // Each call re-sends the values captured at construction, so repeated invocations repeat the
    // same save.
    override suspend fun invoke() = repository.projectSave(id, category, subCategory, name, note, lat, lon)
}
