/*
 * Turns a two-string callback into a query. Each call clears the loading flag, reads the currently
 * selected id and, if one is set, launches runItemQuery with the result, error and query states.
 * With no selected id the call does nothing else.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ItemQueryAction(
    private val scope: CoroutineScope,
    private val loadingState: MutableState<Boolean>,
    private val selectedIdState: MutableState<Long?>,
    private val api: LuopanRepository,
    private val resultState: MutableState<ItemQueryResult?>,
    private val errorState: MutableState<String?>,
    private val queryState: MutableState<Pair<String, String>?>,
) : (String, String) -> Unit {
    override fun invoke(cat: String, nm: String) {
        loadingState.value = false
        // The id is read at call time, so selections made after this action was built are still
        // used.
        val fid = selectedIdState.value
        if (fid != null) scope.launch {
            runItemQuery(api, fid, cat, nm, resultState, errorState, queryState)
        }
    }
}
