/*
 * Adds a category, or a subcategory under `currentCat` when `isAddCat` is false, using retry. On
 * success it reloads the category list and selects the new entry through `zl` or `zm`. On failure
 * it sets `saveError`, falling back to fixed text.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.CategoryAddCall
import com.telriza.app.luopanapi.CategoryDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SubcategoryAddContinuation

internal suspend fun categoryEdit(
    isAddCat: Boolean,
    repo: LuopanRepository,
    name: String,
    currentCat: String,
    categories: MutableState<List<CategoryDto>>,
    zl: MutableState<String>,
    zm: MutableState<String>,
    saveError: MutableState<String>,
) {
    val failed = "新增失败"
    if (isAddCat) {
        val api = repo.callWithRetry(CategoryAddCall(repo, name))
        if (api.isSuccess()) {
            val catRes = repo.loadCategories()
            // If the reload fails, the old list is kept, but the new name is still selected.
            if (catRes.isSuccess()) categories.value = catRes.data() ?: emptyList()
            zl.value = name
            // Clearing `zm` leaves no subcategory selected from the previous category.
            zm.value = ""
        } else { saveError.value = api.errorMessage() ?: failed }
    } else {
        val api = repo.callWithRetry(SubcategoryAddContinuation(repo, currentCat, name))
        if (api.isSuccess()) {
            val catRes = repo.loadCategories()
            if (catRes.isSuccess()) categories.value = catRes.data() ?: emptyList()
            // `zl` is left as is, because the new subcategory belongs to `currentCat`.
            zm.value = name
        } else { saveError.value = api.errorMessage() ?: failed }
    }
}
