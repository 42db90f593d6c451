/*
 * Invoking it lists categories through the repository's api, holding no other state.
 */
package com.telriza.app.luopanapi

// 位置：com.telriza.app.luopanapi.LuopanRepository.categoryList()
class CategoryListContinuation(
    private val repository: LuopanRepository,
) {
    suspend operator fun invoke() = repository.api.listCategories()
}
