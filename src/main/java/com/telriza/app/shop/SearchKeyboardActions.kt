/*
 * Wraps the search field's keyboard action so that triggering it runs submitSearch with every
 * captured value.
 */
package com.telriza.app.shop

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

// 键盘动作：把全部状态交给 submitSearch 提交搜索。
private class SearchKeyboardActions(
    private val controller: SoftwareKeyboardController?,
    private val keyword: MutableState<String>,
    private val state: MutableState<ProductInfo?>,
    private val scope: CoroutineScope,
    private val repo: ShopRepository,
    private val items: D0.u_2<*>,
    private val numberState: MutableState<Int>,
    private val selectedProduct: MutableState<ProductInfo?>,
    private val textState: MutableState<String>,
    private val firstIntState: MutableIntState,
    private val secondIntState: MutableIntState,
) : (KeyboardActionScope) -> Unit {
    /**
     * The KeyboardActionScope is not used; only the captured values reach submitSearch.
     */
    override fun invoke(actionScope: KeyboardActionScope) {
        // All eleven values are passed positionally in constructor order, so the field order here
        // and submitSearch's parameter order must stay aligned.
        submitSearch(
            controller, keyword, state, scope, repo, items,
            numberState, selectedProduct, textState, firstIntState, secondIntState,
        )
    }
}
