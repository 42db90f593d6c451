/*
 * Adds a category or subcategory through the repository, then reloads all categories and updates
 * the selection.
 */
package com.telriza.app.v4

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.CategoryDto
import com.telriza.app.luopanapi.LuopanRepository

/**
 * 仅保存分类或子分类（不保存方位角）。
 * [isCat]=true  → 添加顶级分类；false → 在当前所选大类下添加子分类。
 * 成功后刷新分类列表，并将新分类设为选中状态。
 */
suspend fun saveCategory(
    isCat: Boolean,
    repo: LuopanRepository,
    name: String,
    selCat: MutableState<String?>,
    categories: MutableState<List<CategoryDto>>,
    selSub: MutableState<String?>,
    saveError: MutableState<String?>,
) {
    val res = when {
        !isCat -> {
            // With no category selected, the subcategory is requested under an empty parent name.
            val catName = selCat.value ?: ""
            repo.addSubcategory(catName, name)
        }
        else -> repo.addCategory(name)
    }
    if (!res.isSuccess) {
        saveError.value = res.message ?: "操作失败"
        return
    }
    // If the reload fails, the add has still happened, but the list and selection keep their old
    // values.
    val listRes = repo.fetchCategories()
    if (listRes.isSuccess) {
        categories.value = listRes.data ?: emptyList()
        // A new top-level category clears the subcategory selection, because the old subcategory
        // belonged to the previous category.
        if (isCat) {
            selCat.value = name
            selSub.value = null
        } else {
            selSub.value = name
        }
    }
}
