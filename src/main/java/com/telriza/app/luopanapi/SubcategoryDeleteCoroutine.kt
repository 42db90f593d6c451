/*
 * Binds a category and a subcategory name, then asks the main API to delete that subcategory when
 * invoked.
 */
package com.telriza.app.luopanapi

private class SubcategoryDeleteCoroutine(private val repository: LuopanRepository, private val category: String, private val name: String) {
    suspend operator fun invoke() = repository.api.deleteSubcategory(category, name)
}
