/*
 * Adapts keyboard actions to the shop's search submission. KeyboardActionsHandler is itself a
 * (KeyboardActionScope) -> Unit. Whenever the action fires, it passes all of its held states and
 * collaborators unchanged to submitSearch.
 */
package com.telriza.app.shop

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

/**
 * The constructor captures the Compose states, so each call reads and writes the same shared state
 * objects.
 */
class KeyboardActionsHandler(
    val couponData: g1.j1_2,
    val loadingState: androidx.compose.runtime.MutableState<Boolean>,
    val errorState: androidx.compose.runtime.MutableState<Boolean>,
    val scope: CoroutineScope,
    val navigator: ShopRepository,
    val selectedIds: SnapshotStateList<Int>,
    val dialogVisible: androidx.compose.runtime.MutableState<Boolean>,
    val inputValue: androidx.compose.runtime.MutableState<String>,
    val pendingFlag: androidx.compose.runtime.MutableState<Boolean>,
    val quantity: androidx.compose.runtime.MutableIntState,
    val maxQuantity: androidx.compose.runtime.MutableIntState
) : (KeyboardActionScope) -> Unit {
    /**
     * The KeyboardActionScope argument is ignored. Only the captured values reach submitSearch.
     */
    override fun invoke(keyboardActions: KeyboardActionScope) {
        submitSearch(
            couponData,
            loadingState,
            errorState,
            scope,
            navigator,
            selectedIds,
            dialogVisible,
            inputValue,
            pendingFlag,
            quantity,
            maxQuantity
        )
        return Unit
    }
}
