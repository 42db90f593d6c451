/*
 * Supplies the rows of an order list to a lazy list: invoking it with a LazyListScope reads the
 * current orders from ordersState and emits one clickable card per order. Each card shows a status
 * label, the item count, the order number, an optional shop name, the total amount and a pay
 * button. Tapping the card calls whatever handler is in onSelect, and tapping the pay button calls
 * onRetry. Both handlers are read at click time, so they can be replaced after the list is built
 * without rebuilding it.
 */
package com.telriza.app.shop

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.functions.Function1

/**
 * 订单列表 LazyListScope 扩展内容。
 */
class OrderListContent(
    private val ordersState: MutableState<List<MallOrder>>,
    private val title: String,
    private val onSelect: MutableState<((MallOrder) -> Unit)?>,
    private val onRetry: MutableState<(() -> Unit)?>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The list is read once so that the size, key and content lambdas all index the same
        // snapshot. Reading .value here also makes the lazy list rerun this builder when
        // ordersState is replaced.
        val orders = ordersState.value
        // Rows are keyed by orderId, so scroll position and row state follow an order when the
        // list changes; two orders with the same orderId would make the lazy list throw. The
        // content type groups rows by orderState so that composition can be reused.
        scope.items(
            orders.size,
            key = { i -> orders[i].orderId },
            contentType = { i -> OrderContentType(orderState = orders[i].orderState) },
        ) { idx ->
            val o = orders[idx]
            // A null or empty name for an unknown state makes the header fall back to the title
            // passed to the constructor.
            val tn = com.telriza.app.utils.LuopanDataTools.getOrderTypeName(orderState = o.orderState)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSelect.value?.invoke(o) }
                    .background(Color(0xFFFFFFFF))
                    .padding(12.dp, 10.dp, 12.dp, 10.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = if (tn != null && !tn.isEmpty()) tn else title,
                        color = Color(0xFF2ABAB1),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Companion.Bold,
                    )
                    // The weighted spacer takes the free width, which pushes the item count to the
                    // right edge.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = "共${o.itemCount}件商品",
                        color = Color(0xFF4A4A4A),
                        fontSize = 13.sp,
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
                Text(text = "订单号：${o.orderNo}", color = Color(0xFF8A8A8A), fontSize = 12.sp)
                // The shop name line is left out when it is null or empty, so cards can differ in
                // height.
                if (o.shopName != null && !o.shopName.isEmpty()) {
                    Text(text = o.shopName, color = Color(0xFF4A4A4A), fontSize = 13.sp)
                }
                Spacer(modifier = Modifier.height(6.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = "合计：", color = Color(0xFF8A8A8A), fontSize = 12.sp)
                    Text(text = "Y ${money(o.orderAmount)}", color = Color(0xFFE53935), fontSize = 13.sp, fontWeight = FontWeight.Companion.Bold)
                    Spacer(modifier = Modifier.weight(1f))
                    // The pay button has its own clickable, so a tap on it runs only onRetry and
                    // does not also run the card's onSelect.
                    Text(text = "立即支付", color = Color.White, fontSize = 12.sp, modifier = Modifier.Companion
                        .clip(RoundedCornerShape(999.dp))
                        .background(Color(0xFFFF7A7A))
                        .clickable { onRetry.value?.invoke() }
                        .padding(12.dp, 5.dp, 12.dp, 5.dp))
                }
                Spacer(modifier = Modifier.height(8.dp))
                // Cards have no spacing between them, so this divider is the only separator
                // between orders.
                HorizontalDivider(color = Color(0xFFF0F0F0), thickness = 1.dp)
            }
        }
    }
}
