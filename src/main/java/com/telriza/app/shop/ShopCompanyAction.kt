/*
 * Two-argument callback that takes a number and a company name. It clears the loading flag at
 * once, then launches SubmitReturnShipping in the given scope, passing both strings in that order
 * with the repository, context and three shared states.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShopCompanyAction(
    private val scope: CoroutineScope,
    private val context: Context,
    private val adRepo: LuopanRepository,
    private val loading: MutableState<Boolean>,
    private val itemsState: MutableState<Any?>,
    private val filterState: MutableState<Any?>,
    private val selectionState: MutableState<Any?>,
) : (String, String) -> Unit {
    override fun invoke(no: String, company: String) {
        loading.value = false
        scope.launch {
            SubmitReturnShipping(adRepo, no, company, context, scope, itemsState, filterState, selectionState)
        }
    }
}
