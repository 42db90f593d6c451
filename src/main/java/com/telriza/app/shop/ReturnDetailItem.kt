/*
 * Builds the body of a return (after-sales) detail screen. It is a function that takes an order
 * and navigation actions and returns a composable lambda with a LazyItemScope receiver, so the
 * caller can drop it into a lazy list item. Cards are emitted top to bottom in a fixed order:
 * status title, return-address notice, rejection notice, shipping address, outbound logistics,
 * return logistics, goods with amounts, and order info. Each optional card carries its own
 * trailing spacer, so a hidden card leaves no gap. Everything is read straight from the
 * MallOrderDetail on each recomposition, and the only remembered value is the logistics click
 * handler.
 */
package com.telriza.app.shop

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.DegreeTextSetter
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.NavigationActions
import com.telriza.app.ui2.V4Fonts
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// ── 售后详情主内容 ──────────────────────────────────────────────────────────
fun ReturnDetailItem(
    order: MallOrderDetail,
    nav: NavigationActions
): @Composable LazyItemScope.() -> Unit = {
    // 状态标题
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(ShopStyles.StatusCardBackground)
            .padding(20.dp)
    ) {
        // The status title is shown exactly as order.statuText supplies it, and no mapping from
        // statu happens here.
        Text(
            text = order.statuText,
            color = ShopStyles.Gold1,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = V4Fonts.getSerifFamily()
        )
    }

    Spacer(Modifier.height(12.dp))

    // 退货寄回地址片
    if ((order.statu == 16 || order.statu == 17) && !order.refundAddress.isBlank()) {
        // Both conditions must hold: statu is 16 or 17, and refundAddress has non-whitespace text.
        // For example, statu 16 with an address of "  " hides the whole card and its spacer.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(Color(0xFFFFF4E5))
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "请将商品寄回以下地址",
                color = Color(0xFFB5651D),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = order.refundAddress,
                modifier = Modifier.padding(top = 8.dp),
                color = AppColors.TextPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            // Only statu 16 or 17 reaches this line, so the else branch covers 16. 17 gets the
            // "return shipment submitted, waiting for the merchant to receive it and refund" hint,
            // and 16 gets the prompt to ship back and fill in the tracking number.
            val statuHint = if (order.statu == 17) "已提交寄回物流,等待商家收货并退款" else "寄回后请填写退货物流单号,商家收到货后将为您退款"
            Text(
                text = statuHint,
                modifier = Modifier.padding(top = 8.dp),
                color = AppColors.TextSecondary,
                fontSize = 12.sp
            )
        }
        // The spacer sits inside the if so that a skipped card leaves no empty 12dp gap.
        Spacer(Modifier.height(12.dp))
    }

    // 拒绝理由片
    if (!order.refundRejectReason.isBlank()) {
        // This card is independent of statu, so any non-blank reject reason shows it, even
        // alongside the return-address card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(Color(0xFFFDECEA))
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "商家已拒绝退货",
                color = Color(0xFFC0392B),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
            // The raw reason is prefixed with the "原因:" label, and a reason that is only spaces
            // never reaches this line.
            Text(
                text = "原因:" + order.refundRejectReason,
                modifier = Modifier.padding(top = 8.dp),
                color = AppColors.TextPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            Text(
                text = "如有疑问可重新申请退货或联系客服",
                modifier = Modifier.padding(top = 8.dp),
                color = AppColors.TextSecondary,
                fontSize = 12.sp
            )
        }
        Spacer(Modifier.height(12.dp))
    }

    // 收货地址卡片
    val address = order.address
    if (address != null) {
        // When order.address is null, the whole shipping-address card and its spacer are skipped.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(AppColors.CardBackground)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "◎",
                    color = AppColors.Accent,
                    fontSize = 18.sp
                )
                Text(
                    text = address.name,
                    modifier = Modifier.padding(start = 8.dp),
                    color = AppColors.TextPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = address.tel,
                    modifier = Modifier.padding(start = 12.dp),
                    color = AppColors.TextTertiary,
                    fontSize = 13.sp
                )
            }
            // The full address is indented at the start so it sits to the right of the ◎ icon
            // column instead of under it.
            Text(
                text = address.formatFullAddress(),
                modifier = Modifier.padding(start = 26.dp, top = 7.dp),
                color = AppColors.TextTertiary,
                fontSize = 13.sp
            )
        }
        Spacer(Modifier.height(12.dp))
    }

    // 物流信息卡片 (点击查看物流)
    val validLogistics = order.logistics?.takeIf { !it.trackingNumber.isBlank() }
    if (validLogistics != null) {
        // The handler is keyed on order and nav, so the same instance reaches clickable across
        // recompositions and is rebuilt only when one of those inputs changes. DegreeTextSetter is
        // called with the order, the literal 4 and nav, and its result is used directly as the
        // click callback.
        val onClick = remember(order, nav) {
            DegreeTextSetter(order, 4, nav)
        }
        // The order of modifiers matters here. Because clickable comes after clip, the tap ripple
        // is clipped to the rounded corners. Because it comes before padding, the padded area is
        // also part of the tap target.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(AppColors.CardBackground)
                .clickable(onClick = onClick)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the label take all the spare width, which pushes "查看物流 ›" to the
                // right edge of the row.
                Text(
                    text = "物流信息",
                    modifier = Modifier.weight(1f),
                    color = AppColors.TextSecondary,
                    fontSize = 13.sp
                )
                Text(
                    text = "查看物流 ›",
                    color = AppColors.Accent,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            // Company and tracking number are joined with two spaces no matter what, so company
            // "SF" and number "123" give "SF  123". The number is known to be non-blank from the
            // takeIf above.
            Text(
                text = validLogistics.company + "  " + validLogistics.trackingNumber,
                modifier = Modifier.padding(top = 6.dp),
                color = AppColors.TextPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            // The status description line is added only when it has visible text.
            if (!validLogistics.description.isBlank()) {
                Text(
                    text = validLogistics.description,
                    modifier = Modifier.padding(top = 4.dp),
                    color = AppColors.TextSecondary,
                    fontSize = 12.sp
                )
            }
        }
        Spacer(Modifier.height(12.dp))
    }

    // 退货物流信息卡片
    val validReturnLogistics = order.returnLogistics?.takeIf { !it.trackingNumber.isBlank() }
    if (validReturnLogistics != null) {
        val rl = validReturnLogistics
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(AppColors.CardBackground)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "退货寄回物流",
                color = AppColors.TextSecondary,
                fontSize = 13.sp
            )
            // Blank parts are filtered out before joining, so company "" with tracking number "R1"
            // yields "R1" with no leading spaces. The tracking number itself is guaranteed
            // non-blank by the takeIf.
            Text(
                text = listOf(rl.company, rl.trackingNumber).filter { !it.isBlank() }.joinToString("  "),
                modifier = Modifier.padding(top = 6.dp),
                color = AppColors.TextPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            if (!rl.description.isBlank()) {
                Text(
                    text = rl.description,
                    modifier = Modifier.padding(top = 4.dp),
                    color = AppColors.TextSecondary,
                    fontSize = 12.sp
                )
            }
        }
        Spacer(Modifier.height(12.dp))
    }

    // 商品信息卡片
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(AppColors.CardBackground)
            .padding(14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each item gets one row. An empty items list leaves the card with only the divider and
        // the amount rows.
        order.items.forEach { item ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 5.dp)
            ) {
                // A fixed 64dp size plus aspectRatio 1f keeps the thumbnail square. cornerRadius
                // is passed as a plain Int.
                ProductImage(
                    imageUrl = item.imageUrl,
                    modifier = Modifier
                        .size(64.dp)
                        .aspectRatio(1f),
                    cornerRadius = 10
                )
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = item.name,
                        color = AppColors.TextPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 2
                    )
                    if (!item.spec.isBlank()) {
                        Text(
                            text = item.spec,
                            modifier = Modifier.padding(top = 3.dp),
                            color = AppColors.TextSecondary,
                            fontSize = 11.sp
                        )
                    }
                }
                // The right column holds the unit price, formatted through ShopStyles.formatDouble
                // with a ¥ prefix, and the quantity appended after "×", so a quantity of 2 shows
                // "×2".
                Column(horizontalAlignment = Alignment.End) {
                    Text(
                        text = "¥" + ShopStyles.formatDouble(item.price),
                        color = AppColors.TextPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = V4Fonts.getSansFamily()
                    )
                    Text(
                        text = "×" + item.quantity,
                        modifier = Modifier.padding(top = 3.dp),
                        color = AppColors.TextSecondary,
                        fontSize = 12.sp
                    )
                }
            }
        }

        // A 1dp full-width rule separates the item rows from the amount breakdown.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(AppColors.Divider)
                .padding(top = 4.dp)
        )

        // 金额明细详情
        InfoRowCompat(label = "商品金额", value = "¥" + order.totalPrice, topPadding = 12.dp)

        // 优惠券减免 (拦截 0)
        val couponVal = order.couponDeduct.toDoubleOrNull() ?: 0.0
        // couponDeduct is a string that is parsed only to decide visibility, and the raw string is
        // what gets displayed. "5.00" shows "-¥5.00", while "0", "" or non-numeric text parse to
        // 0.0 and the row is left out.
        if (couponVal > 0.0) {
            InfoRowCompat(label = "优惠券", value = "-¥" + order.couponDeduct, valueColor = AppColors.Accent, topPadding = 8.dp)
        }

        // 运费情况处理
        val freightVal = order.freight.toDoubleOrNull() ?: 0.0
        // The freight row is always present. A positive parsed freight shows "¥" plus the raw
        // string. Zero, negative, blank or unparsable freight all fall through to the green "包邮"
        // (free shipping) label.
        if (freightVal > 0.0) {
            InfoRowCompat(label = "运费", value = "¥" + order.freight, topPadding = 8.dp)
        } else {
            InfoRowCompat(label = "运费", value = "包邮", valueColor = ShopStyles.Green, topPadding = 8.dp)
        }

        // 实付金额高亮
        InfoRowCompat(label = "实付", value = "¥" + order.payPrice, valueColor = AppColors.Accent, emphasized = true, topPadding = 8.dp)
    }

    Spacer(Modifier.height(12.dp))

    // 订单信息
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(AppColors.CardBackground)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The order number row passes no topPadding, so it uses InfoRowCompat's default as the
        // first row of this card.
        InfoRowCompat(label = "订单编号", value = order.orderId)

        // orderTime is treated as seconds and multiplied by 1000 to get the milliseconds Date
        // expects, so 60 becomes 60000 ms. Zero or negative values skip formatting and give an
        // empty string. The row is still shown, just with no value.
        val orderTimeText = if (order.orderTime <= 0L) {
            ""
        } else {
            // Locale.US fixes the digits in the pattern output, while the time zone stays
            // SimpleDateFormat's default, which is the device zone.
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(
                Date(order.orderTime * 1000)
            )
        }
        InfoRowCompat(label = "下单时间", value = orderTimeText, topPadding = 8.dp)

        // The note row appears only for non-blank notes, unlike the order time row, which is
        // always present.
        if (!order.orderNote.isBlank()) {
            InfoRowCompat(label = "订单备注", value = order.orderNote, topPadding = 8.dp)
        }
    }
}
