/*
 * Adds either a top-level category or a subcategory under currentCat through callWithRetry, then
 * refetches the category list and selects the new name in zl or zm. A failed add sets saveError to
 * the result message, or to a default text when the message is null.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.CategoryDto
import com.telriza.app.luopanapi.LuopanRepository

private suspend fun categoryEditJob(
    isAddCat: Boolean,
    repo: LuopanRepository,
    name: String,
    currentCat: String,
    categories: MutableState<List<CategoryDto>>,
    zl: MutableState<String>,
    zm: MutableState<String>,
    saveError: MutableState<String>,
) {
    if (isAddCat) {
        val r = repo.callWithRetry { categoryAdd(name) }
        if (r.isSuccess) {
            val catsResult = repo.fetchCategories()
            // A failed refetch keeps the old list, while a successful one with null data empties
            // it.
            if (catsResult.isSuccess) categories.value = catsResult.data ?: emptyList()
            zl.value = name; zm.value = ""
        } else { saveError.value = r.message ?: "新增失败" }
    } else {
        val r = repo.callWithRetry { subcategoryAdd(currentCat, name) }
        if (r.isSuccess) {
            val catsResult = repo.fetchCategories()
            if (catsResult.isSuccess) categories.value = catsResult.data ?: emptyList()
            zm.value = name
        } else { saveError.value = r.message ?: "新增失败" }
    }
}
