/*
 * Runs one purchase from start to finish. It places an order, checks the server price against the
 * price the client expects, and then pays through WeChat or Alipay. Any channel other than
 * "wechat" takes the Alipay path. Results are tracked under the sku read at click time. Payments
 * that may have succeeded are confirmed by polling before status and coupons are refreshed.
 */
package com.telriza.app.ui2

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import com.alipay.sdk.app.PayTask
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.Coupon
import com.telriza.app.member.MemberStatus
import com.telriza.app.track.PayResultMapper
import com.telriza.app.track.Track
import com.telriza.app.wechat.WeChat
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object MemberCatalog {

  /** 购买流程:下单、唤起支付、回拉确认并刷新状态。 */
  fun startPurchase(
    sel: PackageOption,
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    repo: LuopanRepository,
    selDiscount: Double?,
    ctx: Context,
    coupon: MutableState<Coupon>,
    status: MutableState<MemberStatus>,
    channel: String,
  ) {
    // A second tap during a purchase returns here with no tracking. busy is set synchronously, so
    // the guard holds before the coroutine starts.
    if (busy.value) return
    busy.value = true

    // 购买点击上报:sku 在点击时同步读取,launch 内的结果上报沿用同一值。
    val skuForTrack = sel.sku
    Track.track("purchase_click", mapOf("sku" to skuForTrack, "pay" to channel))

    scope.launch {
      try {
        val orderRes = repo.createOrder(sel.sku, channel)
        val order = orderRes.data ?: run {
          // 下单失败也上报结果。
          trackPurchaseResult(skuForTrack, channel, "fail")
          showToast(ctx, orderRes.message.ifBlank { "下单失败,支付通道对接中" }); return@launch
        }
        // 客户端预期价格(分):传入折扣时按折扣计算,否则按原价。
        val clientPriceFen = selDiscount?.let { Math.round(it * (sel.price * 100.0)).toInt() } ?: sel.price * 100
        // A priceCents of zero or less skips this comparison, and payment goes ahead with the
        // order as returned.
        if (order.priceCents > 0 && order.priceCents != clientPriceFen) {
          // 价格与展示不一致:回拉订单、刷新券后提示新价格。
          if (order.orderNo.isNotBlank()) repo.fetchOrderStatus(order.orderNo)
          loadAvailableItem(repo, coupon)
          // Whole-yuan amounts print without decimals, so 2400 becomes "24" and 2450 becomes
          // "24.50".
          val priceText = if (order.priceCents % 100 == 0) {
            (order.priceCents / 100).toString()
          } else {
            String.format("%.2f", order.priceCents / 100.0)
          }
          showToast(ctx, "价格已更新为 ¥$priceText,请确认后再支付")
          return@launch
        }

        // 支付要拿到发起支付的宿主 Activity;拿不到直接提示。
        val activity = ctx as? Activity ?: run { showToast(ctx, "无法发起支付"); return@launch }

        if (channel == "wechat") {
          // 微信支付:需要下单返回的 prepayId。
          val wechat = order.payParams?.wechat
          if (wechat == null || wechat.prepayId.isBlank()) {
            showToast(ctx, "微信支付未配置,稍后再试"); return@launch
          }
          // Suspends the coroutine until the WeChat.pay callback delivers the success flag and the
          // message to show.
          val (ok, preview) = suspendCancellableCoroutine<Pair<Boolean, String>> { cont ->
            WeChat.pay(wechat) { ok, p -> cont.resume(Pair(ok, p)) }
          }
          if (!ok) {
            // Cancel versus fail comes from WeChat's last-pay state, not from the callback.
            val cancelled = WeChat.isLastPayCancelled()
            trackPurchaseResult(skuForTrack, channel, if (cancelled) "cancel" else "fail")
            showToast(ctx, preview)
            // 有 orderTicket 的订单放弃支付时回拉订单状态并刷新券。
            if (order.orderTicket != null) {
              repo.fetchOrderStatus(order.orderNo)
              loadAvailableItem(repo, coupon)
            }
            return@launch
          }
          showToast(ctx, "支付完成,正在确认…")
          // A false result means polling saw no change in time. It is reported as pending, not as
          // a failure.
          val advanced = pollPaymentStatus(repo, status, order.orderNo)
          trackPurchaseResult(skuForTrack, channel, if (advanced) "success" else "pending")
          showToast(ctx, if (advanced) "已开通,感谢支持!" else "到账延迟,稍后在「我的」查看,不会重复扣费")
          // The reload runs as a separate coroutine and is not awaited. Coupon refresh and
          // clearing busy do not wait for it.
          scope.launch { ReloadStatusSuspend(repo, status) }
          loadAvailableItem(repo, coupon)
        } else {
          // 支付宝:返支付宝订单串,前端唤起 SDK(阻塞接口,IO 线程)。
          val alipayOrderString = order.payParams?.alipay
          if (alipayOrderString.isNullOrBlank()) {
            showToast(ctx, "订单已创建 ${order.orderNo}。支付通道对接中,稍后在「我的」查看。"); return@launch
          }
          // payV2 blocks until the Alipay flow returns, so it runs on the IO dispatcher.
          val result = withContext(Dispatchers.IO) {
            PayTask(activity).payV2(alipayOrderString, true)
          }
          // A null result map gives a null status, which falls into the else branch.
          when (val resultStatus = result?.get("resultStatus")) {
            // 用户取消(6001):有 orderTicket 的订单回拉订单状态并刷新券。
            "6001" -> {
              trackPurchaseResult(skuForTrack, channel, PayResultMapper.mapResultStatus(resultStatus, false))
              showToast(ctx, "已取消支付")
              if (order.orderTicket != null) {
                repo.fetchOrderStatus(order.orderNo)
                loadAvailableItem(repo, coupon)
              }
            }
            // 6004/8000/9000:交易可能已成功,回拉确认。
            "6004", "8000", "9000" -> {
              showToast(ctx, "支付完成,正在确认…")
              val advanced = pollPaymentStatus(repo, status, order.orderNo)
              // Only this branch passes the polling outcome to the mapper, so confirmed and
              // pending are reported differently.
              trackPurchaseResult(skuForTrack, channel, PayResultMapper.mapResultStatus(resultStatus, advanced))
              showToast(ctx, if (advanced) "已开通,感谢支持!" else "到账延迟,稍后在「我的」查看,不会重复扣费")
              scope.launch { ReloadStatusSuspend(repo, status) }
              loadAvailableItem(repo, coupon)
            }
            // 其余结果均未成功:提示未完成。
            else -> {
              trackPurchaseResult(skuForTrack, channel, PayResultMapper.mapResultStatus(resultStatus, false))
              showToast(ctx, "支付未完成")
            }
          }
        }
      } finally {
        // Runs on every exit, including the early returns and thrown exceptions, so busy is always
        // reset.
        clearFlag(busy)
      }
    }
  }
}
