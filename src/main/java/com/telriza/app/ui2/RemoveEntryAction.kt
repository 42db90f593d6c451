/*
 * Sends a category or subcategory request for name, chosen by isCat, then bumps reloadKey or
 * stores the error.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository

internal suspend fun RemoveEntryAction(
    isCat: Boolean,
    repo: LuopanRepository,
    name: String,
    selCat: MutableState<String?>,
    reloadKey: MutableIntState,
    actionErr: MutableState<String?>
) {
    val result = if (isCat) {
        repo.callWithRetry { luopanCategoryAdd(it, username, token, name) }
    } else {
        // Subcategory requests use the selected category as read at call time; a null selection
        // becomes an empty string.
        repo.callWithRetry { luopanSubcategoryAdd(it, username, token, selCat.value.orEmpty(), name) }
    }
    if (result.isSuccess) {
        reloadKey.intValue++
    } else {
        actionErr.value = result.errorMessage
    }
}
