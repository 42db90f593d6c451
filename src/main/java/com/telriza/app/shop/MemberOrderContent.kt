/*
 * Draws one member order row for each lazy list index. It passes OrderItem the order, the
 * navigation actions and a handler that records this order in the shared pending-delete state.
 */
package com.telriza.app.shop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telriza.app.member.MemberOrder
import com.telriza.app.ui2.NavigationActions

/** Item content for the member order list. */
class MemberOrderContent(
    private val items: List<MemberOrder>,
    private val nav: NavigationActions,
    private val pendingDeleteMember: MutableState<MemberOrder?>,
) : Function2<LazyItemScope, Int, Unit> {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        val order = items[index]
        // Keyed only on the order, so a new handler is built when a different order lands at this
        // index.
        val click = remember(order) { SetPendingDeleteMember(order, pendingDeleteMember) }
        OrderItem(order, nav, click)
    }
}
