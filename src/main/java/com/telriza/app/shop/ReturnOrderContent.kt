/*
 * Renders the body of a return-order detail screen from one MallOrderDetail as a vertical stack of
 * rounded cards, each followed by a 12dp spacer. The cards appear in a fixed order: status
 * headline, return-to address, rejection reason, delivery address, forward logistics, return
 * logistics, goods with amounts, and order info. Most cards are shown or hidden only by null or
 * blank checks on the order's own fields. The only outside interaction is nav.openLogistics,
 * called when the forward-logistics card is tapped.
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.screens.AppPalette
import com.telriza.app.screens.FontFamilies
import com.telriza.app.screens.NavActions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// 退货单正文：状态标题 + 寄回地址(状态16/17) + 拒绝理由 + 收货地址 + 物流(正向/退回) + 商品与金额 + 订单信息。
class ReturnOrderContent(private val returnOrder: MallOrderDetail, private val nav: NavActions?) {
  /**
   * Operator invoke lets the holder call the instance like a composable. Each conditional card
   * emits its own trailing spacer inside its branch, so a hidden card leaves no extra gap.
   */
  @Composable operator fun invoke(scope: LazyItemScope) {
    Box(
      modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(ShopStyles.shopPanel).padding(20.dp),
      contentAlignment = Alignment.TopStart,
    ) {
      // statuText is shown as-is whatever the statu code, so this headline renders even when every
      // optional card below is hidden.
      Text(
        text = returnOrder.statuText,
        color = ShopStyles.shopGold1,
        fontSize = 20.sp,
        fontWeight = text.font.B_2.a_2.a(),
        fontFamily = FontFamilies.serifFamily(),
      )
    }
    Spacer(modifier = Modifier.height(12.dp))

    // 待寄回/待商家收货:显示寄回地址
    if ((returnOrder.statu == 16 ||
            returnOrder.statu == 17) &&
        !returnOrder.refundAddress.isBlank()
    ) {
      Column(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(Color(0xFFFFF4E5))
          .padding(16.dp)) {
        Text(text = "请将商品寄回以下地址", color = Color(0xFFB5651D), fontSize = 14.sp,
            fontWeight = text.font.B_2.a_2.b())
        Text(text = returnOrder.refundAddress, modifier = Modifier.padding(top = 8.dp),
            color = AppPalette.ink, fontSize = 14.sp, fontWeight = text.font.B_2.a_2.c())
        // Only the tip differs between the two statuses. Statu 17 gets the waiting-for-merchant
        // text, and statu 16 gets the fill-in-tracking-number text.
        val tip = if (returnOrder.statu == 17) {
          "已提交寄回物流,等待商家收货并退款"
        } else {
          "寄回后请填写退货物流单号,商家收到货后将为您退款"
        }
        Text(text = tip, modifier = Modifier.padding(top = 8.dp), color = AppPalette.ink3,
            fontSize = 12.sp)
      }
      Spacer(modifier = Modifier.height(12.dp))
    }

    // 商家拒绝退货:显示拒绝理由
    if (!returnOrder.refundRejectReason.isBlank()) {
      Column(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(Color(0xFFFDECEA))
          .padding(16.dp)) {
        Text(text = "商家已拒绝退货", color = Color(0xFFC0392B), fontSize = 14.sp,
            fontWeight = text.font.B_2.a_2.b())
        Text(text = "原因:${returnOrder.refundRejectReason}",
            modifier = Modifier.padding(top = 8.dp), color = AppPalette.ink, fontSize = 14.sp,
            fontWeight = text.font.B_2.a_2.c())
        Text(text = "如有疑问可重新申请退货或联系客服", modifier = Modifier.padding(top = 8.dp),
            color = AppPalette.ink3, fontSize = 12.sp)
      }
      Spacer(modifier = Modifier.height(12.dp))
    }

    // 收货地址
    returnOrder.address?.let { addr ->
      Column(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(AppPalette.surface)
          .padding(16.dp)) {
        Row(horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
          Text(text = "◎", color = AppPalette.red, fontSize = 18.sp)
          Text(text = addr.name, modifier = Modifier.padding(start = 8.dp, top = 0.dp),
              color = AppPalette.ink, fontSize = 15.sp, fontWeight = text.font.B_2.a_2.b())
          Text(text = addr.tel, modifier = Modifier.padding(start = 12.dp, top = 0.dp),
              color = AppPalette.ink2, fontSize = 13.sp)
        }
        Text(text = addr.fullAddress, modifier = Modifier.padding(start = 26.dp, top = 7.dp), color = AppPalette.ink2, fontSize = 13.sp)
      }
      Spacer(modifier = Modifier.height(12.dp))
    }

    // 物流信息,点击查看物流
    val logistics = returnOrder.logistics?.takeIf { !it.no.isBlank() }
    if (logistics != null) {
      // clickable comes before padding, so the whole padded card is the tap target. When nav is
      // null the tap does nothing.
      Column(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(AppPalette.surface)
          .clickable { nav?.openLogistics(returnOrder) }
          .padding(16.dp)) {
        Row(horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
          Text(text = "物流信息", modifier = Modifier.weight(1f), color = AppPalette.ink3, fontSize = 13.sp)
          Text(text = "查看物流 ›", color = AppPalette.red, fontSize = 13.sp, fontWeight = text.font.B_2.a_2.c())
        }
        // Company and number are joined by a plain template with two spaces, so a blank company
        // leaves leading spaces here, unlike the return card below.
        Text(text = "${logistics.company}  ${logistics.no}", modifier = Modifier.padding(top = 6.dp),
            color = AppPalette.ink, fontSize = 14.sp, fontWeight = text.font.B_2.a_2.c())
        if (!logistics.time.isBlank()) {
          Text(text = logistics.time, modifier = Modifier.padding(top = 4.dp), color = AppPalette.ink3, fontSize = 12.sp)
        }
      }
      Spacer(modifier = Modifier.height(12.dp))
    }

    // 退货寄回物流
    val rl = returnOrder.returnLogistics?.takeIf { !it.no.isBlank() }
    if (rl != null) {
      Column(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(AppPalette.surface)
          .padding(16.dp)) {
        Text(text = "退货寄回物流", color = AppPalette.ink3, fontSize = 13.sp)
        // Blank parts are dropped before joining. Company "" with number "X1" gives "X1", and both
        // present gives "A  X1". The number itself is never blank here because of the takeIf
        // above.
        val shipcompany = listOf(rl.company, rl.no)
            .filter { !it.isBlank() }.joinToString("  ")
        Text(text = shipcompany, modifier = Modifier.padding(top = 6.dp), color = AppPalette.ink, fontSize = 14.sp, fontWeight = text.font.B_2.a_2.c())
        if (!rl.time.isBlank()) {
          Text(text = rl.time, modifier = Modifier.padding(top = 4.dp), color = AppPalette.ink3, fontSize = 12.sp)
        }
      }
      Spacer(modifier = Modifier.height(12.dp))
    }

    // 商品列表
    Column(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(AppPalette.surface).padding(14.dp)) {
      // Emits one row per item in list order. An empty list leaves only the divider and the amount
      // rows in this card.
      for (it in returnOrder.items) {
        Row(
          modifier = Modifier.fillMaxWidth().padding(0.dp, vertical = 5.dp),
          horizontalArrangement = Arrangement.spacedBy(12.dp),
          verticalAlignment = Alignment.Top
        ) {
          ProductImage(url = it.thumbnail, modifier = Modifier.size(64.dp).aspectRatio(1f), radius = 10.dp)
          Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(text = it.title, color = AppPalette.ink, fontSize = 14.sp, fontWeight = text.font.B_2.a_2.b(), maxLines = 2)
            if (!it.modelName.isBlank()) {
              Text(text = it.modelName, modifier = Modifier.padding(top = 3.dp), color = AppPalette.ink3, fontSize = 11.sp)
            }
          }
          Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.End) {
            // Unit price goes through ShopStyles.formatAmount, while the totals below print their
            // raw strings unchanged.
            Text(text = "¥${ShopStyles.formatAmount(it.price)}", color = AppPalette.ink, fontSize = 14.sp, fontWeight = text.font.B_2.a_2.a(), fontFamily = FontFamilies.monoFamily())
            Text(text = "×${it.num}", modifier = Modifier.padding(top = 3.dp), color = AppPalette.ink3, fontSize = 12.sp)
          }
        }
      }
      Box(modifier = Modifier.fillMaxWidth().height(1.dp).background(AppPalette.hair).padding(top = 4.dp))

      // 金额信息
      OrderInfoRowCopy(12f, "商品金额", "¥${returnOrder.totalPrice}", false)
      // The coupon string is parsed only to decide visibility. "", "abc" or "0" become 0.0 and
      // hide the row, while "5.00" shows "-¥5.00" from the original text.
      if ((returnOrder.couponDeduct.toDoubleOrNull() ?: 0.0) > 0.0) {
        val dcg = "-¥${returnOrder.couponDeduct}"
        OrderInfoRowCopy(8f, "优惠券", dcg, false, AppPalette.red)
      }
      // Zero, negative or unparsable freight falls to the green 包邮 label. A value of "8.00" shows
      // as "¥8.00".
      if ((returnOrder.freight.toDoubleOrNull() ?: 0.0) > 0.0) {
        OrderInfoRowCopy(8f, "运费", "¥${returnOrder.freight}", false)
      } else {
        OrderInfoRowCopy(8f, "运费", "包邮", false, ShopStyles.shopGreen)
      }
      // The paid amount comes straight from payPrice and is not recomputed from the rows above it.
      OrderInfoRowCopy(8f, "实付", "¥${returnOrder.payPrice}", true, AppPalette.red)
    }
    Spacer(modifier = Modifier.height(12.dp))

    // 订单信息
    Column(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(AppPalette.surface).padding(16.dp)) {
      OrderInfoRowCopy(label = "订单编号", value = returnOrder.no)
      // orderTime is read as seconds and multiplied by 1000 for Date's milliseconds. Zero or
      // negative gives an empty string, while the row itself is still shown. Formatting uses the
      // device's default time zone, and Locale.US keeps the digits ASCII.
      val dtfHttpClient = if (returnOrder.orderTime <= 0L) "" else SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date(returnOrder.orderTime * 1000))
      OrderInfoRowCopy(8f, "下单时间", dtfHttpClient)
      // Order number and time rows always render, but the note row appears only when orderNote has
      // non-whitespace text.
      if (!returnOrder.orderNote.isBlank()) {
        OrderInfoRowCopy(8f, "订单备注", returnOrder.orderNote)
      }
    }
  }
}
