/*
 * Adds either a category or a subcategory of the selected category through callWithRetry. On
 * success it reloads all categories and moves the selection to the new name. An add failure only
 * sets saveError.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.CategoryAddCall
import com.telriza.app.luopanapi.CategoryDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SubcategoryAddContinuation
import app.data.ApiResult

/**
 * 保存新的分类(isCat)或当前分类下的子分类, 成功后重新加载分类列表并选中新项.
 */
suspend fun saveCategory(
    isCat: Boolean,
    repo: LuopanRepository,
    name: String,
    selCat: MutableState<String?>,
    categories: MutableState<List<CategoryDto>>,
    selSub: MutableState<String?>,
    saveError: MutableState<String?>
) {
            val result: ApiResult<*> =
                if (!isCat) {
                    val cat = selCat.value ?: ""
                    repo.callWithRetry(SubcategoryAddContinuation(repo, cat, name, null))
                } else {
                    repo.callWithRetry(CategoryAddCall(repo, name, null))
                }
            // Only the add failure is reported. If the reload afterwards fails, the categories,
            // selections and saveError are left unchanged.
            if (!result.isSuccess) {
                // The generic message is used when the result carries no error text.
                saveError.value = result.errorMessage() ?: "操作失败"
            } else {
                val catResult: ApiResult<List<CategoryDto>> = repo.loadCategories()
                if (catResult.isSuccess) {
                    categories.value = catResult.data() ?: emptyList()
                    // A new category becomes the selection, and selSub is cleared so no
                    // subcategory stays selected under it.
                    if (isCat) {
                        selCat.value = name
                        selSub.value = null
                    } else {
                        // A new subcategory is selected, and selCat keeps its current value.
                        selSub.value = name
                    }
                }
            }
}
