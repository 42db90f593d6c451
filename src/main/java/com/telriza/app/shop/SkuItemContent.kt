/*
 * Draws one rounded chip per SKU inside a FlowRow and highlights the chip whose index equals
 * skuIdx. A tap on an in-stock chip runs SkuSelectAction with that index and the shared skuIdx and
 * num states. Because every chip reads skuIdx, changing it recomposes the highlight.
 */
package com.telriza.app.shop

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FlowRowScope.SkuItemContent(d: ShopProductDetail, skuIdx: MutableIntState, num: MutableIntState) {
    d.skus.forEachIndexed { index, sku ->
        val selected = index == skuIdx.intValue
        // A stock of zero or less still draws the chip, with the suffix and faint text, but
        // disables clickable so it can't be chosen.
        val outOfStock = sku.stock <= 0
        val accent = if (selected) ShopStyles.shopGold1 else Color.White
        Box(
            Modifier
                .clip(RoundedCornerShape(999.dp))
                .background(accent.copy(alpha = if (selected) 0.16f else 0.07f))
                .border(1.dp, if (selected) ShopStyles.shopGold1 else Color.White.copy(alpha = 0.14f), RoundedCornerShape(999.dp))
                .clickable(enabled = !outOfStock, onClick = remember(skuIdx, index, num) { SkuSelectAction(index, skuIdx, num) })
                .padding(horizontal = 15.dp, vertical = 8.dp)
        ) {
            Text(
                if (outOfStock) sku.name + "(沽清)" else sku.name,
                color = when {
                    // outOfStock is checked before selected, so a selected SKU with no stock shows
                    // dimmed text while its border and background stay gold.
                    outOfStock -> Color.White.copy(alpha = 0.25f)
                    selected -> ShopStyles.shopGold1
                    else -> Color.White.copy(alpha = 0.75f)
                },
                fontSize = 13.sp,
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal
            )
        }
    }
}
