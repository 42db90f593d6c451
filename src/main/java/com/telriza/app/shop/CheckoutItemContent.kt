/*
 * Renders the body of an order checkout screen as three rounded cards: a tappable delivery-address
 * card, a card listing the cart items followed by shipping, note, coupon and invoice rows, and a
 * price summary card. The function keeps no state of its own. It reads hoisted MutableState values
 * and a snapshot list, and it writes back only by setting the note text and the two sheet flags,
 * so whoever owns those states sees the change on the next recomposition. All money figures arrive
 * already computed in cents; this code only formats them and compares them with zero.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.screens.AppPalette
import com.telriza.app.screens.FontFamilies
import com.telriza.app.screens.NavActions

/**
 * Emits sibling cards and spacers with no wrapping container, so how they stack is decided by the
 * layout that calls it.
 */
@Composable
fun CheckoutItemContent(
    nav: NavActions,
    address: MutableState<com.telriza.app.shop.OrderAddress?>,
    items: SnapshotStateList<com.telriza.app.shop.MallCartItem>,
    note: MutableState<String>,
    coupons: MutableState<List<com.telriza.app.shop.MallCouponDto>>,
    showCouponSheet: MutableState<Boolean>,
    couponDeductCents: Long,
    pickedCoupon: MutableState<com.telriza.app.shop.MallCouponDto?>,
    showInvoiceSheet: MutableState<Boolean>,
    invoiceInfo: MutableState<com.telriza.app.shop.InvoiceInfo?>,
    totalCents: Long,
    freightCents: Long,
    payCents: Long,
) {
    // 收货地址
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(AppPalette.CardBackground)
                .clickable { nav.toAddressList() }
                .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("◎", color = AppPalette.Accent, fontSize = 20.sp)
        Column(
            modifier = Modifier.weight(1f).padding(start = 12.dp),
        ) {
            // The !! reads below re-read address.value and depend on this non-null check holding
            // for the same composition pass.
            if (address.value != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(address.value!!.name, color = AppPalette.TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    Text(address.value!!.phone, color = AppPalette.TextSecondary, fontSize = 13.sp, modifier = Modifier.padding(start = 12.dp))
                }
                Text(address.value!!.detail, color = AppPalette.TextSecondary, fontSize = 13.sp, modifier = Modifier.padding(top = 6.dp))
            } else {
                Text("＋ 新增 / 选择收货地址", color = AppPalette.TextSecondary, fontSize = 15.sp, fontWeight = FontWeight.Medium)
            }
        }
        Text("›", color = AppPalette.TextTertiary, fontSize = 22.sp)
    }

    Spacer(Modifier.height(12.dp))

    // 商品
    Column(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(AppPalette.CardBackground),
    ) {
        // Iterates the snapshot list directly, so adding or removing cart items recomposes this
        // card. Every row, including the last, is followed by a divider, which then separates the
        // final item from the shipping row.
        for (i in items) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(14.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The fixed 60dp size plus a 1:1 aspect ratio keeps each thumbnail square whatever
                // the image's own shape.
                ProductImage(i.imageUrl, Modifier.size(60.dp).aspectRatio(1f), 10.dp)
                Column(modifier = Modifier.weight(1f)) {
                    Text(i.title, color = AppPalette.TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold, maxLines = 2)
                    // A spec that is empty or only whitespace hides the spec line entirely.
                    if (!i.spec.isBlank()) {
                        Text(i.spec, color = AppPalette.TextTertiary, fontSize = 11.sp, modifier = Modifier.padding(top = 3.dp))
                    }
                }
                Column(horizontalAlignment = Alignment.End) {
                    // Shows the unit price only; the line total is not computed here, and the
                    // quantity is shown separately underneath.
                    Text("¥${formatPrice(i.priceCents)}", color = AppPalette.TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.Numeric)
                    Text("×${i.quantity}", color = AppPalette.TextTertiary, fontSize = 12.sp, modifier = Modifier.padding(top = 3.dp))
                }
            }
            Box(Modifier.fillMaxWidth().height(1.dp).background(AppPalette.Divider))
        }
        CheckoutRow {
            ShippingInfo()
        }

        // 留言 + 优惠券 + 发票
        Box(Modifier.fillMaxWidth().height(1.dp).background(AppPalette.Divider))
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("订单备注", color = AppPalette.TextSecondary, fontSize = 14.sp)
            Box(modifier = Modifier.weight(1f).padding(start = 16.dp)) {
                // 输入为空时显示占位提示
                if (note.value.isEmpty()) {
                    Text(
                        "选填",
                        modifier = Modifier.fillMaxWidth(),
                        color = AppPalette.TextHint,
                        fontSize = 14.sp,
                        textAlign = TextAlign.End,
                    )
                }
                // The field is drawn over the placeholder in the same Box, and both are
                // end-aligned, so the hint sits where typing begins. Every keystroke is written
                // straight into note, with no length limit applied here.
                BasicTextField(
                    value = note.value,
                    onValueChange = { note.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(color = AppPalette.TextPrimary, fontSize = 14.sp, textAlign = TextAlign.End),
                    cursorBrush = SolidColor(AppPalette.Accent),
                )
            }
        }
        Box(Modifier.fillMaxWidth().height(1.dp).background(AppPalette.Divider))
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable(enabled = coupons.value.isNotEmpty()) { showCouponSheet.value = true }
                    .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("优惠券", color = AppPalette.TextSecondary, fontSize = 14.sp)
            Text(
                text =
                    when {
                        // A picked coupon takes priority even if the available list is now empty;
                        // the label shows its name and the saving as
                        // formatCents(couponDeductCents).
                        pickedCoupon.value != null -> "已选 ${pickedCoupon.value!!.name} · 省¥${formatCents(couponDeductCents)}"
                        // With no pick, the count of available coupons is shown, for example three
                        // coupons give "3 张可用".
                        coupons.value.isNotEmpty() -> "${coupons.value.size} 张可用"
                        else -> "无可用券"
                    },
                color =
                    when {
                        // The colour follows the same three-way order as the text, so a picked
                        // coupon is always shown in the accent colour.
                        pickedCoupon.value != null -> AppPalette.Accent
                        coupons.value.isNotEmpty() -> AppPalette.TextPrimary
                        else -> AppPalette.TextHint
                    },
                fontSize = 14.sp,
                textAlign = TextAlign.End,
                maxLines = 1,
                modifier = Modifier.weight(1f).padding(start = 16.dp),
            )
            if (coupons.value.isNotEmpty()) {
                Text("›", color = AppPalette.TextHint, fontSize = 16.sp, modifier = Modifier.padding(start = 6.dp))
            }
        }
        Box(Modifier.fillMaxWidth().height(1.dp).background(AppPalette.Divider))
        // Unlike the coupon row, this row is always clickable, so the invoice sheet can be opened
        // even when no invoice is set.
        Row(
            modifier = Modifier.fillMaxWidth().clickable { showInvoiceSheet.value = true }.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("发票", color = AppPalette.TextSecondary, fontSize = 14.sp)
            // A null invoice shows "不开票" in the hint colour; otherwise the invoice title is shown
            // in the primary text colour.
            Text(
                text = invoiceInfo.value?.title ?: "不开票",
                color = if (invoiceInfo.value == null) AppPalette.TextHint else AppPalette.TextPrimary,
                fontSize = 14.sp,
                textAlign = TextAlign.End,
                maxLines = 1,
                modifier = Modifier.weight(1f).padding(start = 16.dp),
            )
            Text("›", color = AppPalette.TextHint, fontSize = 16.sp, modifier = Modifier.padding(start = 6.dp))
        }
    }

    Spacer(Modifier.height(12.dp))
    Column(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(AppPalette.CardBackground).padding(16.dp),
    ) {
        // The summary trusts the figures passed in and does not check that payCents equals the
        // goods total minus the coupon plus freight.
        PriceRow("商品金额", "¥${formatCents(totalCents)}", AppPalette.TextPrimary)
        // The coupon line appears only for a positive deduction, so zero or negative values hide
        // it.
        if (couponDeductCents > 0L) PriceRow("优惠券", "-¥${formatCents(couponDeductCents)}", AppPalette.Accent, 10.dp)
        // Freight of zero or less is shown as "包邮" in FreeShippingColor instead of a price.
        if (freightCents > 0L) PriceRow("运费", "¥${formatCents(freightCents)}", AppPalette.TextPrimary, 10.dp) else PriceRow("运费", "包邮", FreeShippingColor, 10.dp)
        // The amount to pay is the only bold line and uses the accent colour to stand out from the
        // rows above.
        PriceRow("实付", "¥${formatCents(payCents)}", AppPalette.Accent, 10.dp, bold = true)
    }
}
