/*
 * Lazy-list item with two tappable spec fields side by side, the orientation label and the scale
 * in centimetres, each tap running a remembered action that holds a Boolean state.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.telriza.app.StateSetterAction
import com.telriza.app.shop.ShopPayStateAction

class SpecRowItem(
    private val mountain: MutableState<String>,
    private val pickOrient: MutableState<Boolean>,
    private val cun: MutableState<Float>,
    private val showSpec: MutableState<Boolean>,
) : @Composable LazyItemScope.() -> Unit {

@Composable
override fun invoke(`$this$item`: LazyItemScope): Unit = run {
    Row(
        modifier = androidx.compose.foundation.layout.i_2.e(Modifier, 1.0f),
        horizontalArrangement = d0.e_2.h(9),
        verticalAlignment = F0.b_2.a_2.j,
    ) {
        SpecField("屋向", mountainLabel(mountain.value),
            Modifier.weight(1.0f, true), onClick = remember { StateSetterAction(20, pickOrient) })
        // Formatted to two decimals in the default locale, so 12.5 shows as "12.50"; weights 1.0
        // and 0.78 give this field about 44% of the row width.
        SpecField("规格", String.format("%.2f", cun.value),
            Modifier.weight(0.78f, true), "厘米", remember { ShopPayStateAction(16, showSpec) })
    }
}
}
