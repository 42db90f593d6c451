/*
 * Builds one lazy-list item for the checkout page, drawn as three stacked cards: the shipping
 * address, the order lines with delivery, note, coupon and invoice rows, and a price breakdown.
 * All state is hoisted. The caller owns the MutableState holders and the snapshot list, and this
 * code only reads them, writes the note text, and sets the coupon and invoice sheet flags to true.
 * The cent amounts are plain Longs captured by the returned lambda, so showing new totals requires
 * calling checkoutSummaryItem again.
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
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.AppPage
import com.telriza.app.ui2.NavigationActions
import com.telriza.app.ui2.sansFamily
import money.formatCents

// Lazy list item of the checkout page: address card, order lines with options, and price summary.
fun checkoutSummaryItem(
  nav: NavigationActions,
  address: MutableState<MallAddress?>,
  items: SnapshotStateList<MallCartItem>,
  note: MutableState<String>,
  coupons: MutableState<List<MallCouponDto>>,
  showCouponSheet: MutableState<Boolean>,
  couponDeductCents: Long,
  pickedCoupon: MutableState<MallCouponDto?>,
  showInvoiceSheet: MutableState<Boolean>,
  invoiceInfo: MutableState<InvoiceInfo?>,
  totalCents: Long,
  freightCents: Long,
  payCents: Long,
): @Composable LazyItemScope.() -> Unit = {
  Row(
    modifier = Modifier
      .fillMaxWidth(1.0f)
      .clip(RoundedCornerShape(14.dp))
      .background(AppColors.surface)
      .clickable { nav.push(AppPage.SHOP_ADDRESS_LIST) }
      .padding(16.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Text(
      text = "◎",
      color = AppColors.red,
      fontSize = 20.sp,
    )
    // Weight 1 gives the address column all the width left between the marker and the chevron, so
    // a long address wraps instead of pushing the chevron off the row.
    Column(
      modifier = Modifier
        .weight(1.0f)
        .padding(start = 12.dp),
    ) {
      // Reading address.value once into a local lets the null check smart-cast, and both branches
      // see the same value in one composition.
      val a = address.value
      // With no address, a single prompt to add or pick one replaces the name, phone and
      // full-address lines.
      if (a != null) {
        Row(
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Text(
            text = a.name,
            color = AppColors.ink,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
          )
          Text(
            text = a.tel,
            modifier = Modifier.padding(start = 12.dp),
            color = AppColors.ink2,
            fontSize = 13.sp,
          )
        }
        Text(
          text = a.formatFullAddress(),
          modifier = Modifier.padding(top = 6.dp),
          color = AppColors.ink2,
          fontSize = 13.sp,
        )
      } else {
        Text(
          text = "＋ 新增 / 选择收货地址",
          color = AppColors.ink2,
          fontSize = 15.sp,
          fontWeight = FontWeight.Medium,
        )
      }
    }
    Text(
      text = "›",
      color = AppColors.ink3,
      fontSize = 22.sp,
    )
  }
  Spacer(modifier = Modifier.height(12.dp))
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .clip(RoundedCornerShape(14.dp))
      .background(AppColors.surface),
  ) {
    // Each cart item gets a row followed by a 1 dp hairline, so the last item is also divided from
    // the delivery section. Iterating the SnapshotStateList here makes the card recompose when
    // items are added or removed.
    for (it in items) {
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
      ) {
        ProductImage(it.thumbnail, Modifier.size(60.dp).aspectRatio(1.0f), 10)
        Column(
          modifier = Modifier.weight(1.0f),
        ) {
          Text(
            text = it.title,
            color = AppColors.ink,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 2,
          )
          // The option line is skipped when type is empty or only whitespace, so items without
          // options show just the title.
          if (it.type.isNotBlank()) {
            Text(
              text = it.type,
              modifier = Modifier.padding(top = 3.dp),
              color = AppColors.ink3,
              fontSize = 11.sp,
            )
          }
        }
        Column(
          horizontalAlignment = Alignment.End,
        ) {
          // This is the unit price, not price times num; the quantity is shown on its own line
          // beneath it.
          Text(
            text = "¥${formatPrice(it.price)}",
            color = AppColors.ink,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = sansFamily(),
          )
          Text(
            text = "×${it.num}",
            modifier = Modifier.padding(top = 3.dp),
            color = AppColors.ink3,
            fontSize = 12.sp,
          )
        }
      }
      Box(
        modifier = Modifier
          .fillMaxWidth()
          .height(1.dp)
          .background(AppColors.hair),
      )
    }
    DeliveryMethodSection(ShopOverlayComposables.`lambda$2`)
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .height(1.dp)
        .background(AppColors.hair),
    )
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(
        text = "订单备注",
        color = AppColors.ink2,
        fontSize = 14.sp,
      )
      Box(
        modifier = Modifier
          .weight(1.0f)
          .padding(start = 16.dp),
      ) {
        // The placeholder is drawn in the same Box as the text field and only while the note is
        // empty. Both are end-aligned, so the first typed character appears where the hint was.
        if (note.value.isEmpty()) {
          Text(
            text = "选填",
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.ink4,
            fontSize = 14.sp,
            textAlign = TextAlign.End,
          )
        }
        // Every edit is written straight into note, so the caller's state always holds the latest
        // text, untrimmed and with no length limit.
        BasicTextField(
          value = note.value,
          onValueChange = { note.value = it },
          modifier = Modifier.fillMaxWidth(),
          textStyle = TextStyle(
            color = AppColors.ink,
            fontSize = 14.sp,
            textAlign = TextAlign.End,
          ),
          cursorBrush = SolidColor(AppColors.red),
        )
      }
    }
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .height(1.dp)
        .background(AppColors.hair),
    )
    // The row reacts to taps only when the coupon list is non-empty. With no coupons, taps do
    // nothing and the trailing chevron below is not drawn.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .clickable(enabled = coupons.value.isNotEmpty()) { showCouponSheet.value = true }
        .padding(16.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(
        text = "优惠券",
        color = AppColors.ink2,
        fontSize = 14.sp,
      )
      // A picked coupon takes priority. For example, a picked coupon named X with
      // couponDeductCents 500 shows 已选 X · 省¥ plus formatCents(500). With none picked and three
      // coupons available, the text is 3 张可用; with an empty list, 无可用券. The saving comes from the
      // caller's couponDeductCents, not from the coupon object.
      val couponText = pickedCoupon.value?.let { p->
        "已选 ${p.name} · 省¥${formatCents(couponDeductCents)}"
      } ?: if (coupons.value.isNotEmpty()) {
        "${coupons.value.size} 张可用"
      } else {
        "无可用券"
      }
      // The colour follows the same three cases as the text: red when a coupon is picked, ink when
      // coupons are available, and the faint ink4 when there are none.
      Text(
        text = couponText,
        modifier = Modifier
          .weight(1.0f)
          .padding(start = 16.dp),
        color = pickedCoupon.value?.let { AppColors.red }
          ?: if (coupons.value.isNotEmpty()) AppColors.ink else AppColors.ink4,
        fontSize = 14.sp,
        textAlign = TextAlign.End,
        maxLines = 1,
      )
      if (coupons.value.isNotEmpty()) {
        Text(
          text = "›",
          modifier = Modifier.padding(start = 6.dp),
          color = AppColors.ink4,
          fontSize = 16.sp,
        )
      }
    }
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .height(1.dp)
        .background(AppColors.hair),
    )
    // Unlike the coupon row, this row is always clickable. It only raises the sheet flag;
    // invoiceInfo is set elsewhere.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .clickable { showInvoiceSheet.value = true }
        .padding(16.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(
        text = "发票",
        color = AppColors.ink2,
        fontSize = 14.sp,
      )
      // A null invoiceInfo means no invoice is wanted, and the row shows 不开票 in the faint colour.
      Text(
        text = invoiceInfo.value?.title ?: "不开票",
        modifier = Modifier
          .weight(1.0f)
          .padding(start = 16.dp),
        color = if (invoiceInfo.value == null) AppColors.ink4 else AppColors.ink,
        fontSize = 14.sp,
        textAlign = TextAlign.End,
        maxLines = 1,
      )
      Text(
        text = "›",
        modifier = Modifier.padding(start = 6.dp),
        color = AppColors.ink4,
        fontSize = 16.sp,
      )
    }
  }
  Spacer(modifier = Modifier.height(12.dp))
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .clip(RoundedCornerShape(14.dp))
      .background(AppColors.surface)
      .padding(16.dp),
  ) {
    // This card does no arithmetic. payCents is shown exactly as passed, so it must already
    // account for the coupon deduction and freight.
    LabelValueRow("商品金额", "¥${formatCents(totalCents)}", AppColors.ink)
    // The coupon line appears only for a positive deduction and is shown with a leading minus sign
    // in red.
    if (couponDeductCents > 0L) LabelValueRow("优惠券", "-¥${formatCents(couponDeductCents)}", AppColors.red, 10.dp)
    // Freight of zero or less shows 包邮 in ShopGreen instead of a formatted amount.
    if (freightCents > 0L) LabelValueRow("运费", "¥${formatCents(freightCents)}", AppColors.ink, 10.dp) else LabelValueRow("运费", "包邮", ShopGreen, 10.dp)
    // The paid total is the only row that passes the extra true argument to LabelValueRow.
    LabelValueRow("实付", "¥${formatCents(payCents)}", AppColors.red, 10.dp, true)
  }
}
