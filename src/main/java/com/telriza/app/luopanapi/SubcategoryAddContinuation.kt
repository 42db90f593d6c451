package com.telriza.app.luopanapi

import app.data.ApiResult
import kotlin.coroutines.Continuation

/**
 * 新增子类。
 */
suspend fun LuopanRepository.subcategoryAdd(category: String, name: String) =
    api.addSubcategory(category, name)

class SubcategoryAddContinuation(
    private val repository: LuopanRepository,
    private val category: String,
    private val name: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend () -> ApiResult<Map<String, String>> {
    override suspend fun invoke() = repository.subcategoryAdd(category, name)
}
