/*
 * Wraps one add-category request as a parameterless suspend function, so a retry helper can invoke
 * it again.
 */
package com.telriza.app.luopanapi

import app.data.ApiResult
import kotlin.coroutines.Continuation

/** Adds a project category by name, for LuopanRepository.callWithRetry. */
class CategoryAddCall(
    private val repository: LuopanRepository,
    private val name: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend () -> ApiResult<Map<String, String>> {
    /**
     * Each invoke sends a fresh request with the same name.
     */
    override suspend fun invoke() = repository.api.addCategory(name)
}
