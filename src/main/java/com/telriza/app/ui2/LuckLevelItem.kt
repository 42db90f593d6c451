/*
 * Lazy-list item showing three equal-width counts of luck levels, each taking a third of the row;
 * the counts come from shared Ref.IntRef holders.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Ref

class LuckLevelItem(
    private val nJi: Ref.IntRef,
    private val nZhong: Ref.IntRef,
    private val nXiong: Ref.IntRef,
) : @Composable LazyItemScope.() -> Unit {

@Composable
override fun invoke(`$this$item`: LazyItemScope): Unit = run {
    Row(
        modifier = androidx.compose.foundation.layout.i_2.e(Modifier, 1.0f),
        horizontalArrangement = d0.e_2.h(9),
        verticalAlignment = F0.b_2.a_2.j,
    ) {
        // Counts are read on each composition, but IntRef is not Compose state, so changing them
        // alone does not redraw the row.
        LuckCount(nJi.element, "全吉", getJiColor(), Modifier.weight(1.0f, true))
        LuckCount(nZhong.element, "中吉(无凶)", getZhongColor(), Modifier.weight(1.0f, true))
        LuckCount(nXiong.element, "含凶 · 见推荐", getXiongColor(), Modifier.weight(1.0f, true))
    }
}
}
