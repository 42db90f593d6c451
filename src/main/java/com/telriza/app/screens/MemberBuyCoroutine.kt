/*
 * Runs one membership purchase from start to end. It creates an order through the repository with
 * retries and checks the server's amount against the locally expected price. It then hands the
 * order's payment parameters to either the WeChat or the Alipay SDK. After the SDK reports
 * possible success, it polls for paid status, tracks the outcome, and reloads membership and
 * coupons. The finally block clears the busy flag on every exit, including the early returns.
 */
package com.telriza.app.screens

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import com.alipay.sdk.app.PayTask
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MembershipOrderContinuation
import com.telriza.app.luopanapi.MembershipOrderDeleteContinuation
import com.telriza.app.member.MCouponDto as CouponDto
import com.telriza.app.member.MembershipStatus
import com.telriza.app.track.Track
import com.telriza.app.wechat.WeChat
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal suspend fun memberBuy(
  ctx: Context,
  repo: LuopanRepository,
  sel: PackageVm,
  selDiscount: Double?,
  channel: String,
  coupon: MutableState<CouponDto?>,
  status: MutableState<MembershipStatus?>,
  scope: CoroutineScope,
  setPayBusy: (Boolean) -> Unit,
) {
  try {
    val orderResult = repo.callWithRetry {
      MembershipOrderContinuation(repo, sel.sku, channel)()
    }
    val order = orderResult.data
    if (order == null) {
      val msg = orderResult.message
      // A null order aborts the purchase; a blank server message falls back to a fixed text.
      showToast(ctx, if (msg.isBlank()) "下单失败,支付通道对接中" else msg)
      return
    }
    // Expected amount in fen: for example, price 30 with discount 0.8 gives round(0.8 × 3000) =
    // 2400; with no discount it is simply 30 × 100 = 3000.
    val expectFen = if (selDiscount != null) Math.round(selDiscount * (sel.price * 100.0)).toInt() else sel.price * 100
    // The server priced the order differently: drop it, refresh coupons and show the new price.
    if (order.amountFen > 0 && order.amountFen != expectFen) {
      if (order.orderId.isNotBlank()) {
        repo.callWithRetry {
          MembershipOrderDeleteContinuation(repo, order.orderId)()
        }
      }
      loadAvailableItem(repo, coupon)
      // Whole yuan prints without decimals: 2400 gives "24" and 2450 gives "24.50".
      val newPrice = if (order.amountFen % 100 == 0) "${order.amountFen / 100}" else "%.2f".format(order.amountFen / 100.0)
      showToast(ctx, "价格已更新为 ¥$newPrice,请确认后再支付")
      return
    }

    // Both SDK paths need an Activity; any other context stops here and leaves the created order
    // in place.
    val act = ctx as? Activity
      ?: run {
        showToast(ctx, "无法发起支付")
        return
      }
    when (channel) {
      "wechat" -> {
        val prep = order.payParams?.wechat
        if (prep == null || prep.prepayId.isBlank()) {
          showToast(ctx, "微信支付未配置,稍后再试")
          return
        }
        // Suspends until the WeChat callback fires; the isActive check keeps a late callback from
        // resuming a cancelled coroutine.
        val res = suspendCancellableCoroutine<Pair<Boolean, String>> { cont ->
          WeChat.pay(prep) { ok, msg -> if (cont.isActive) cont.resume(ok to msg) }
        }
        val ok = res.first
        val msg = res.second
        if (ok) {
          showToast(ctx, "支付完成,正在确认…")
          val paid = pollPaidStatus(repo, status, order.orderId)
          Track.track(
            "member_purchase",
            mapOf("product_id" to sel.sku, "channel" to channel, "result" to if (paid) "success" else "pending"),
          )
          showToast(
            ctx,
            if (paid) "已开通,感谢支持!" else "到账延迟,稍后在「我的」查看,不会重复扣费",
          )
          // The membership reload is launched separately so it does not delay this call, while the
          // coupon refresh runs inline.
          scope.launch { reloadMembership(repo, status) }
          loadAvailableItem(repo, coupon)
        } else {
          Track.track(
            "member_purchase",
            mapOf("product_id" to sel.sku, "channel" to channel, "result" to "fail"),
          )
          showToast(ctx, msg)
          // Only an order that carries a coupon is deleted after a failure, and the coupon list is
          // then reloaded.
          if (order.coupon != null) {
            repo.callWithRetry {
              MembershipOrderDeleteContinuation(repo, order.orderId)()
            }
            loadAvailableItem(repo, coupon)
          }
        }
      }
      else -> {
        val orderString = order.payParams?.alipay
        if (orderString == null || orderString.isBlank()) {
          showToast(
            ctx,
            "订单已创建 ${order.orderId}。支付通道对接中,稍后在「我的」查看。",
          )
          return
        }
        // payV2 blocks until the Alipay flow ends, so it runs on the IO dispatcher.
        val result = withContext(Dispatchers.IO) {
          // PayTask is built from the Activity and run off the main thread.
          PayTask(act).payV2(orderString, true)
        }
        // A null result map gives a null status, which falls to the generic failure branch.
        val status2 = result?.get("resultStatus")
        when (status2) {
          "9000", "8000", "6004" -> {
            showToast(ctx, "支付完成,正在确认…")
            val paid = pollPaidStatus(repo, status, order.orderId)
            Track.track(
              "member_purchase",
              mapOf("product_id" to sel.sku, "channel" to channel, "result" to if (paid) "success" else "pending"),
            )
            showToast(
              ctx,
              if (paid) "已开通,感谢支持!" else "到账延迟,稍后在「我的」查看,不会重复扣费",
            )
            scope.launch { reloadMembership(repo, status) }
            loadAvailableItem(repo, coupon)
          }
          "6001" -> {
            Track.track(
              "member_purchase",
              mapOf("product_id" to sel.sku, "channel" to channel, "result" to "cancel"),
            )
            showToast(ctx, "已取消支付")
            if (order.coupon != null) {
              repo.callWithRetry {
                MembershipOrderDeleteContinuation(repo, order.orderId)()
              }
              loadAvailableItem(repo, coupon)
            }
          }
          else -> {
            // Any other status is tracked as a failure and, unlike a cancel, never deletes the
            // order.
            Track.track(
              "member_purchase",
              mapOf("product_id" to sel.sku, "channel" to channel, "result" to "fail"),
            )
            showToast(ctx, "支付未完成")
          }
        }
      }
    }
  } finally {
    // Runs on every path, including returns and thrown exceptions, so the pay button is always
    // released.
    setPayBusy(false)
  }
}
