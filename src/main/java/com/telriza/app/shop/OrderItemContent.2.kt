/*
 * Draws one selectable order row in a lazy list: items holds the orders, and tapping a row stores
 * that order in picked and sets mode to "form", the same two writes pickOrderAction makes.
 */
package com.telriza.app.shop

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.V4Fonts

private class OrderItemContent(
    private val items: List<MallInvoiceOrder>,
    private val picked: androidx.compose.runtime.MutableState<MallInvoiceOrder?>,
    private val mode: androidx.compose.runtime.MutableState<String>,
) {
    @Composable operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, or this lookup throws.
        val o = items[index]
        // Modifier order matters: the first padding leaves a 12dp gap below the card, clip and
        // background shape the card, clickable covers the whole card, and the last padding insets
        // the content by 16dp inside the tappable area.
        Column(
            Modifier.fillMaxWidth().padding(bottom = 12.dp).clip(RoundedCornerShape(14.dp)).background(AppColors.surface)
                .clickable { picked.value = o; mode.value = "form" }.padding(16.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the order number the spare width, which pushes the price to the
                // right edge.
                Text("No." + o.no, Modifier.weight(1f), color = AppColors.ink3, fontSize = 13.sp, fontFamily = V4Fonts.monoFamily)
                Text("¥" + o.payPrice, color = AppColors.ink, fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = V4Fonts.monoFamily)
            }
            Text(o.title, Modifier.padding(top = 7.dp), color = AppColors.ink, fontSize = 14.sp, maxLines = 1)
            Text(o.orderTime.formatTime(), Modifier.padding(top = 5.dp), color = AppColors.ink2, fontSize = 11.sp)
        }
    }
}
