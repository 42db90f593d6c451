/*
 * Builds the checkout list from a single item, passing every state holder, the amount and the ids
 * unchanged to CheckoutSummaryItem.
 */
package com.telriza.app.shop

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.telriza.app.ui2.NavigationActions

// 列表内容：单个 item，全部状态交给 CheckoutSummaryItem。
private class ShopListContent(
    val navigation: NavigationActions,
    val state1: MutableState<Any?>,
    val pointList: D0.u_2<*>,
    val state2: MutableState<Any?>,
    val state3: MutableState<Any?>,
    val state4: MutableState<Any?>,
    val amount: Long,
    val state5: MutableState<Any?>,
    val state6: MutableState<Any?>,
    val state7: MutableState<Any?>,
    val id1: Long,
    val id2: Long,
    val id3: Long,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Arguments are passed positionally in constructor order, so any change to the field list
        // must keep matching CheckoutSummaryItem's parameter order.
        scope.item { CheckoutSummaryItem(navigation, state1, pointList, state2, state3, state4, amount, state5, state6, state7, id1, id2, id3) }
    }
}
