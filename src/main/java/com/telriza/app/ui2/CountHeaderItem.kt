/*
 * Lazy-list item that draws the earth-section header with its measure count and a remembered shop
 * click handler that is given the shared help-text state.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.telriza.app.shop.ShopClickHandler
import com.telriza.app.tfdm.DimensionDesc
import com.telriza.app.tfdm.Measure

class CountHeaderItem(
    private val di: ArrayList<Measure>,
    private val desc: DimensionDesc,
    private val helpSeg: MutableState<Pair<String, String>>,
) : @Composable LazyItemScope.() -> Unit {

@Composable
override fun invoke(`$this$item`: LazyItemScope): Unit = run {
    L0.e_2.c(androidx.compose.foundation.layout.i_2.g(Modifier, 2))
    val color = getTbEarth()
    // Three measures give "3 处"; the count is read from di each time the item composes.
    val count = "${di.size} 处"
    // Keyed on desc, the click handler is made once per description and kept across
    // recompositions.
    SectionHeader("地", color, "地母卦", count, "深宽论", remember(desc) { ShopClickHandler(desc, 12, helpSeg) })
}
}
