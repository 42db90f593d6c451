/*
 * Builds a three-level picker in one lazy list and shows only the current level. Provinces are
 * listed until subCategoriesState holds one. The chosen province's cities are then listed until
 * selectedSubCategory is set, and after that the chosen city's areas. The row composables receive
 * these states, and changing them makes this builder run again.
 */
package com.telriza.app.shop

import com.telriza.app.shop.City
import com.telriza.app.shop.Province
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1

/**
 * 省、市、区三级选择列表 LazyListScope 内容。
 */
class CategoryListContent(
    private val categories: List<Province>,
    private val subCategoriesState: MutableState<Province?>,
    private val selectedSubCategory: MutableState<City?>,
    private val onSortSelect: (Province, City, String) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val sub = subCategoriesState.value
        val city = selectedSubCategory.value
        // The level is chosen by which states are null. A city that is still set while the
        // province is null is ignored, and the provinces are listed.
        if (sub == null) {
            // No keys are given at any level, so rows are identified by their position.
            scope.items(
                categories.size,
                key = null,
                contentType = { null },
            ) { i ->
                ShopSelectorItem(categories, i, subCategoriesState, selectedSubCategory)
            }
        } else if (city == null) {
            scope.items(
                sub.cities.size,
                key = null,
                contentType = { null },
            ) { i ->
                CitySelectorItem(sub.cities, i, sub, selectedSubCategory)
            }
        } else {
            // Only the area rows receive onSortSelect, together with the chosen province and city,
            // which matches its (Province, City, String) signature.
            scope.items(
                city.areas.size,
                key = null,
                contentType = { null },
            ) { i ->
                ShopItem(city.areas, i, onSortSelect, sub, city)
            }
        }
    }
}
