/*
 * Sends CategoryDeleteContinuation for one category through callWithRetry. The outcome is reported
 * only through the three Compose state holders passed in.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.CategoryDeleteContinuation
import com.telriza.app.luopanapi.LuopanRepository

suspend fun DeleteCategoryAction(
    repo: LuopanRepository,
    category: String,
    expandedCategory: MutableState<String?>,
    reloadTick: MutableIntState,
    errHolder: MutableState<String?>,
) {
    val result = repo.callWithRetry { com.telriza.app.luopanapi.CategoryDeleteContinuation(category) }
    if (result.isSuccess) {
        // Clears the expansion only when it points at this category, so a different expanded
        // category stays open.
        if (expandedCategory.value == category) expandedCategory.value = null
        reloadTick.intValue++
    } else {
        errHolder.value = result.message
    }
}
