/*
 * Sends a subcategory delete request for sub under curCat's name through the repository; on
 * success reloadKey goes to Controller.increment with 1, otherwise the result's message goes into
 * actionErr.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.CategoryDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SubcategoryDeleteCoroutine
import util.Controller

suspend fun RenameCategoryLambda(
    repo: LuopanRepository,
    curCat: CategoryDto,
    sub: String,
    reloadKey: MutableIntState,
    actionErr: MutableState<String>
) {

    // The category is identified by curCat.name, not by an id.
    val result =
        repo.callWithRetry(
            SubcategoryDeleteCoroutine(
                repo,
                curCat.name,
                sub
            )
        )

    when {
        result.isSuccess ->
            Controller.increment(1, reloadKey)
        else ->
            actionErr.value = result.message
    }
}
