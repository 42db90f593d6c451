/*
 * Picks one of two repository calls by isCategory and runs it with callWithRetry. Success is
 * signalled by bumping reloadTick, and failure by writing the result message into errHolder.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.CategoryAddRequest
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SubcategoryAddCoroutine

suspend fun DeleteEntryAction(
    isCategory: Boolean,
    repo: LuopanRepository,
    name: String,
    expandedCategory: MutableState<String?>,
    reloadTick: MutableIntState,
    errHolder: MutableState<String?>,
) {
    // When no category is expanded, the second branch passes an empty string as the parent
    // category.
    val result = when {
        isCategory -> repo.callWithRetry { com.telriza.app.luopanapi.CategoryAddRequest(name) }
        else -> repo.callWithRetry { com.telriza.app.luopanapi.SubcategoryAddCoroutine(expandedCategory.value ?: "", name) }
    }
    if (result.isSuccess) reloadTick.intValue++
    else errHolder.value = result.message
}
