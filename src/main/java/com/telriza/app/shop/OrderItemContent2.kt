/*
 * Draws one shop order card for each lazy list index. It reads the order, builds eight click
 * handlers and passes them with the order to OrderItemCard. Four handlers only store the order in
 * one of the shared MutableState holders that the owning screen observes. The others capture
 * navigation, the coroutine scope, the context and the repository.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.ui2.NavigationActions
import kotlinx.coroutines.CoroutineScope

/** Item content for the shop order list: one card per order with its actions. */
class OrderItemContent2(
    private val items: List<MallOrder>,
    private val ctx: Context,
    private val nav: NavigationActions,
    private val scope: CoroutineScope,
    private val repo: LuopanRepository,
    private val pendingDelete: MutableState<MallOrder?>,
    private val payFor: MutableState<MallOrder?>,
    private val refundFor: MutableState<MallOrder?>,
    private val receiveFor: MutableState<MallOrder?>,
    private val commentFor: MutableState<MallOrder?>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        val order = items[index]
        // Each remember is keyed on the order and on whatever else its handler captures. A
        // recomposition with the same order reuses the handlers, and a different order at this
        // index builds new ones.
        val click = remember(order, nav) { OrderDetailClick(order, nav) }
        val click2 = remember(scope, order, repo, ctx) { RefreshOrdersLaunch(scope, order, ctx, repo) }
        // These four handlers are keyed only on the order. Their MutableState holders are captured
        // when the handler is first built.
        val click3 = remember(order) { SetPendingDelete(order, pendingDelete) }
        val click4 = remember(order) { SetPayFor(order, payFor) }
        val click5 = remember(order) { SetRefundFor(order, refundFor) }
        val click6 = remember(order, nav) { OrderTrackingClick(order, nav) }
        val click7 = remember(order) { SetReceiveFor(order, receiveFor) }
        val click8 = remember(order) { SetCommentFor(order, commentFor) }
        // OrderItemCard takes the handlers by position, so they must stay in the order click to
        // click8.
        OrderItemCard(order, ctx, click, click2, click3, click4, click5, click6, click7, click8)
    }
}
