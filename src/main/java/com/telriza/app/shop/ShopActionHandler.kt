/*
 * Function object that launches coroutines for the shop screen. Its mode comes from the
 * constructor used. The second constructor gives mode 0: it takes a Boolean, always switches the
 * tab to "list", and starts an invoice reload when the Boolean is true. The first constructor
 * gives mode 1: it takes a SurveyDto and launches a SurveyActionCoroutine.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SurveyDto
import com.telriza.app.ui2.SurveyActionCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShopActionHandler private constructor(private val mode: Int, private val adRepo: LuopanRepository, private val selectedTab: MutableState<String>, private val loadingState: MutableState<Boolean>, private val scope: Any?, private val coroutineScope: Any?) : (Any?) -> Any? {
    /**
     * The untyped coroutineScope argument is stored unchanged and passed to SurveyActionCoroutine.
     */
    constructor(scope: CoroutineScope, adRepo: LuopanRepository, coroutineScope: Any, selectedTab: MutableState<String>, loadingState: MutableState<Boolean>) : this(1, adRepo, selectedTab, loadingState, scope, coroutineScope)
    /**
     * stateE is kept in the coroutineScope field; mode 0 later casts it back to MutableState for
     * the reload.
     */
    constructor(selectedTab: MutableState<String>, scope: CoroutineScope, adRepo: LuopanRepository, loadingState: MutableState<Boolean>, stateE: MutableState<Boolean>) : this(0, adRepo, selectedTab, loadingState, scope, stateE)

    override fun invoke(p0: Any?): Any? {
        when (mode) {
            0 -> {
                val isRefreshing = p0 as Boolean
                // The tab switches even when no reload follows.
                selectedTab.value = "list"
                if (isRefreshing) {
                    val s = scope as CoroutineScope
                    // The reload runs in the caller's scope and receives the loading state and the
                    // stateE value.
                    s.launch(block = InvoiceReloadCoroutine(adRepo, loadingState, coroutineScope as MutableState<*>, null))
                }
                return Unit
            }
            else -> {
                // Here p0 must be a SurveyDto; any other type fails the cast.
                val survey = p0 as SurveyDto
                val s = scope as CoroutineScope
                s.launch(block = SurveyActionCoroutine(adRepo, survey, coroutineScope, selectedTab, loadingState))
                return Unit
            }
        }
    }
}
