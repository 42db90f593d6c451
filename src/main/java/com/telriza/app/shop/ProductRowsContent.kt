/*
 * Returns an indexed lazy-list item that lays out one precomputed row of product cards side by
 * side. Each card gets an equal share of the width through weight 1f, with 12dp gaps between
 * cards. Each card also gets its own remembered MultiActionTask tied to nav, the product and the
 * shared home data.
 */
package com.telriza.app.shop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telriza.app.screens.NavActions

fun productRowsContent(
    rows: List<List<ShopProductCard>>,
    nav: NavActions,
    data: MutableState<ShopHomeData?>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The index must lie within rows. With two cards each takes half the width, and with three
        // each takes a third.
        rows[index].forEachIndexed { _, product ->
            Box(modifier = Modifier.weight(1f)) {
                val action =
                    remember(nav, product) {
                        // Keyed on nav and product, so a recomposition that shows the same product
                        // reuses its existing action.
                        MultiActionTask(product, nav, data, 0)
                    }
                ShopItem(product, action)
            }
        }
        // A lone card keeps half the row width
        if (rows[index].size == 1) {
            Spacer(Modifier.weight(1f))
        }
    }
}
