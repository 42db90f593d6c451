/*
 * Holds a category name; invoking it deletes that category through the repository's api.
 */
package com.telriza.app.luopanapi

// 位置：com.telriza.app.luopanapi.LuopanRepository.categoryDelete(name)
class CategoryDeleteContinuation(
    private val repository: LuopanRepository,
    private val name: String,
) {
    suspend operator fun invoke() = repository.api.deleteCategory(name)
}
