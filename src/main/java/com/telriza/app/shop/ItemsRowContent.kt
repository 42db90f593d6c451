/*
 * Renders one row of product tiles for the lazy-list index it is invoked with. The index selects a
 * sublist of rows, and each product gets an equal-weight box with its own click handler.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telriza.app.dianji.ProductClickHandler
import com.telriza.app.ui2.NavigationActions

internal class ItemsRowContent(private val rows: List<List<ShopProductCard>>, private val nav: NavigationActions, private val data: MutableState<ShopHomeData>) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope, index: Int) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // rows[index] throws IndexOutOfBoundsException when the index is outside rows, so the
            // list's item count must equal rows.size.
            val rowItems = rows[index]
            rowItems.forEach { product ->
                Box(modifier = Modifier.weight(1f)) {
                    // The handler is remembered inside each tile, keyed by nav and product, so
                    // every product keeps its own ProductClickHandler in mode 3. The data state is
                    // not a key.
                    val handler = remember(nav, product) { ProductClickHandler(product, nav, data, 3) }
                    showProductTile(product, handler)
                }
            }
            // A lone product would otherwise stretch across the whole row. With the spacer the
            // weights become 1 and 1, so the tile takes half of the width left after the 12dp gap.
            if (rowItems.size == 1) Spacer(Modifier.weight(1f))
        }
    }
}
