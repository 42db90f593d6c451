/*
 * Wraps a fixed set of captured values as LazyColumn content that adds exactly one item, whose
 * body calls source with those values.
 */
package com.telriza.app.shop

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.telriza.app.screens.NavActions

/** LazyColumn 的内容：添加单个 item，由 source 按捕获的状态绘制。 */
class LazyColumnContent(
    val source: NavActions,
    val state: MutableState<Any?>,
    val colors: E0.s_2<*>,
    val state2: MutableState<Any?>,
    val state3: MutableState<Any?>,
    val state4: MutableState<Any?>,
    val state5: Long,
    val state6: MutableState<Any?>,
    val state7: MutableState<Any?>,
    val state8: MutableState<Any?>,
    val state9: Long,
    val state10: Long,
    val state11: Long,
) : (LazyListScope) -> Unit {
    /**
     * The state holders themselves are passed in constructor order, so source reads their current
     * values when the item composes.
     */
    override fun invoke(scope: LazyListScope): Unit = scope.item { source(state, colors, state2, state3, state4, state5, state6, state7, state8, state9, state10, state11) }
}
