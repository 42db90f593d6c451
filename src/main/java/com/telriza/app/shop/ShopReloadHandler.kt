/*
 * Handles a single-string callback that takes a reason. It clears the loading flag, then launches
 * SubmitReturnRequest in the given scope with the repository, the context and the three shared
 * states.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShopReloadHandler(
    private val scope: CoroutineScope,
    private val context: Context,
    private val adRepo: LuopanRepository,
    private val loading: MutableState<Boolean>,
    private val itemsState: MutableState<Any?>,
    private val filterState: MutableState<Any?>,
    private val selectionState: MutableState<Any?>,
) : (String) -> Unit {
    override fun invoke(reason: String) {
        // The flag is reset synchronously, before the launched coroutine starts, so it does not
        // stay set while the request runs.
        loading.value = false
        scope.launch {
            SubmitReturnRequest(adRepo, reason, context, scope, itemsState, filterState, selectionState)
        }
    }
}
