package com.telriza.app.luopanapi

import app.data.ApiResult
import kotlin.coroutines.Continuation

/**
 * The delete answers with the id of the deleted project.
 */
suspend fun LuopanRepository.projectDelete(id: Long): ApiResult<BuildingIdResult> =
    api.deleteProject(id)

/** The delete as its callers build it: with a repository, or alone (then through a new one). */
class ProjectDeleteCoroutine(
    private val repository: LuopanRepository,
    private val id: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend () -> ApiResult<BuildingIdResult> {
    constructor(id: Long) : this(LuopanRepository(), id)

    override suspend fun invoke() = repository.projectDelete(id)
}
