/*
 * Deletes a category remotely, then clears the selection if it pointed at that category and bumps
 * reloadKey; a failed call leaves the selection untouched and reports its error message.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository

internal suspend fun DeleteCategoryAction(
    repo: LuopanRepository,
    cn: String,
    selCat: MutableState<String?>,
    reloadKey: MutableIntState,
    actionErr: MutableState<String?>
) {
    val r = repo.callWithRetry { luopanCategoryDelete(it, username, token, cn) }
    if (r.isSuccess) {
        if (selCat.value == cn) selCat.value = null
        reloadKey.intValue++
    } else actionErr.value = r.errorMessage
}
