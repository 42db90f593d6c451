/*
 * Deletes a subcategory of the current category by the input name, then signals a reload or
 * records the error.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.CategoryDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SubcategoryDeleteCoroutine

suspend fun ReloadAfterActionSuspend(repo: LuopanRepository, curCat: CategoryDto, input: String, reloadKey: MutableIntState, actionErr: MutableState<String?>) {
    val result = repo.callWithRetry(SubcategoryDeleteCoroutine(repo, curCat.name, input))
    // On failure actionErr gets the result message, which may be null.
    if (result.isSuccess) { reloadKey.intValue++ }
    else { actionErr.value = result.message }
}
