/*
 * Shows the screens for paying in the shop and runs the payment calls behind them. The cashier
 * screen hosts a WebView with a PayWebViewClient, and they share one checking flag, so the top-bar
 * button and a /pay/done redirect start only one membership refresh at a time. startPayment places
 * the order payment, calls the WeChat or Alipay SDK, and then polls the order. When payment lands,
 * refreshMembership may fill PaySession.membership. showMembershipBanner shows that value as a
 * dialog until the user dismisses or uses it.
 */
package com.telriza.app.shop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import com.alipay.sdk.app.PayTask
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.DateFormatter
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.NavigationActions
import com.telriza.app.ui2.V4Fonts
import com.telriza.app.wechat.WeChat
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** 兑换成功页 / 支付方式 BottomSheet / 支付收银台 / 支付宝-微信 SDK 封装。 */

// ========================= 兑换成功页 =========================

@Composable
fun showMembershipBanner(nav: NavigationActions) {
    // With no membership value the composable renders nothing, so setting PaySession.membership to
    // null is what hides the banner.
    val m = PaySession.membership.value ?: return
    // The dismiss callback is empty, so back presses and outside taps leave the dialog open; only
    // the two clickable texts below act on it.
    Dialog(onDismissRequest = {}) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp))
                .background(Brush.linearGradient(listOf(Color(0xFFFDF6E3), Color(0xFFF6E3B4))))
                .border(1.dp, Color(0xFFD9A94E), RoundedCornerShape(20.dp))
                .padding(horizontal = 22.dp, vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("🎁", fontSize = 42.sp)
            Spacer(Modifier.height(10.dp))
            Text(m.title(), fontSize = 17.sp, color = Color(0xFF8C6A22), fontWeight = FontWeight.Bold, fontFamily = V4Fonts.serifFamily())
            Spacer(Modifier.height(12.dp))
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color(0xFF8C6A22))
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                Text(m.couponName(), fontSize = 15.sp, color = Color.White, fontWeight = FontWeight.Bold, fontFamily = V4Fonts.serifFamily())
            }
            Spacer(Modifier.height(12.dp))
            Text(m.body(), fontSize = 12.5.sp, color = AppColors.inkSoft(), textAlign = TextAlign.Center, lineHeight = 19.sp)
            Spacer(Modifier.height(4.dp))
            // validTo comes from the coupon chosen in refreshMembership, not from the membership
            // status.
            Text("有效期至 ${DateFormatter.formatDate(m.validTo())}", fontSize = 11.sp, color = AppColors.gold())
            Spacer(Modifier.height(16.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .clip(RoundedCornerShape(22.dp))
                    .background(Brush.linearGradient(listOf(Color(0xFFD9A94E), Color(0xFF8C6A22))))
                    .clickable { nav.pop() },
                contentAlignment = Alignment.Center
            ) {
                Text(m.btn(), fontSize = 15.sp, color = Color.White, fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.height(10.dp))
            // Clearing the shared state makes the early return above take effect on the next
            // recomposition, which closes the dialog.
            Text(
                "暂不使用",
                modifier = Modifier
                    .clickable { PaySession.membership.value = null }
                    .padding(6.dp),
                fontSize = 12.sp, color = AppColors.gold()
            )
        }
    }
}

// ========================= 支付方式 Sheet =========================

@Composable
fun showOptionRow(label: String, color: Color, icon: String, onClick: () -> Unit) {
    // The whole row is one click target; the padding comes after clickable, so the padded area
    // also responds.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(AppColors.bg())
            .clickable { onClick() }
            .padding(horizontal = 14.dp, vertical = 13.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(color),
            contentAlignment = Alignment.Center
        ) { Text(icon, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold) }
        Spacer(Modifier.width(12.dp))
        // The weight lets the label take the free width, which pushes the arrow to the far end.
        Text(label, modifier = Modifier.weight(1f), fontSize = 14.sp, color = AppColors.ink(), fontWeight = FontWeight.Bold)
        Text("›", color = AppColors.gold(), fontSize = 18.sp)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showPayPriceSheet(payPrice: String, onDismiss: () -> Unit, onPick: (String) -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = AppColors.surface()) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
            Text(payPrice, fontSize = 18.sp, color = AppColors.ink(), fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(12.dp))
            // These keys are the channel values that startPayment checks; anything other than
            // "wechat" takes the Alipay branch there.
            showOptionRow("微信支付", Color(0xFF07C160), "微") { onPick("wechat") }
            Spacer(Modifier.height(10.dp))
            showOptionRow("支付宝", Color(0xFF1677FF), "支") { onPick("alipay") }
        }
    }
}

// ========================= 支付收银台 =========================

@Composable
fun showCashierScreen(nav: NavigationActions) {
    val ctx = LocalContext.current
    val api = remember { LuopanRepository.getApi() }
    val scope = rememberCoroutineScope()
    // The state object is kept, not just the delegated value, because the WebViewClient must read
    // and write the same flag.
    val checkingState = remember { mutableStateOf(false) }
    var checking by checkingState
    // The URL is remembered once, so recomposition never changes which page the WebView loaded.
    val url = remember { CashierPage.url() }

    Column(Modifier.fillMaxSize().background(AppColors.bg())) {
        // 顶栏
        Box(Modifier.fillMaxWidth().height(46.dp).padding(horizontal = 10.dp)) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(34.dp)
                    .clickable(enabled = !checking) {
                        checking = true
                        scope.launch { refreshMembership(api); checking = false; nav.pop() }
                    },
                contentAlignment = Alignment.Center
            ) {
                Text("‹", fontSize = 24.sp, color = AppColors.ink())
            }
            Text("收银台", modifier = Modifier.align(Alignment.Center), fontSize = 18.sp, color = AppColors.ink(), fontWeight = FontWeight.Bold, fontFamily = V4Fonts.serifFamily())
            Text(
                if (checking) "确认中…" else "我已完成支付",
                fontSize = 12.sp, color = AppColors.red(), fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable(enabled = !checking) {
                        // Setting the flag first disables this text, so repeated taps cannot start
                        // a second refresh before the first one ends.
                        checking = true
                        scope.launch { refreshMembership(api); checking = false; nav.pop() }
                    }
            )
        }

        // WebView 页面
        AndroidView(
            factory = { c ->
                WebView(c).apply {
                    // Two contexts are passed: the WebView's own context c and the composition's
                    // LocalContext ctx.
                    webViewClient = PayWebViewClient(c, scope, checkingState, api, ctx, nav)
                    // The factory runs only when the view is created, so the page is loaded once
                    // and not on every recomposition.
                    loadUrl(url)
                }
            },
            modifier = Modifier.weight(1f).fillMaxWidth()
        )
    }
}

/** 拉取会员状态，active 且有刚生效的可用券则更新 PaySession.membership。 */
suspend fun refreshMembership(api: LuopanRepository) {
    // A failed request returns quietly, so callers never see a refresh error and the current
    // membership value stays as it was.
    val r = try { api.membershipStatus() } catch (e: Exception) { return }
    try {
        val body = r.data ?: return
        val st = body.status() ?: return
        // Any missing body or status, or a status that is not active, leaves PaySession.membership
        // unchanged rather than clearing it.
        if (!st.isActive) return
        // The formatter uses a fixed pattern and Locale.US, so validFrom must match that layout
        // exactly to parse.
        val fmt = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
        val now = System.currentTimeMillis()
        // The first matching coupon in list order wins, even if a later one also falls inside the
        // window.
        val latest = body.coupons().firstOrNull {
            if (it.state() != "available") return@firstOrNull false
            // 生效时间距今 -2 分钟 ~ 10 分钟内；解析失败视为不匹配
            val age = runCatching { now - (fmt.parse(it.validFrom())?.time ?: 0L) }.getOrDefault(Long.MAX_VALUE)
            // With validFrom one minute ago, age is 60000 and matches; three minutes ahead gives
            // -180000 and fails; a null parse makes age equal to now and fails.
            age in -120_000L..600_000L
        } ?: return
        // Texts come from the status, while the expiry and button label come from the chosen
        // coupon.
        PaySession.membership.value = MembershipState(st.title(), st.couponName(), st.body(), latest.validTo(), latest.btn())
    } catch (e: Exception) {
        // 刷新失败时保持原状态
    }
}

/**
 * 下单并调起支付，成功后确认到账：
 *  1) 下单拿支付参数
 *  2) 按通道调 SDK（支付宝:resultStatus;微信:回调结果）
 *  3) SDK 结果通过 → 轮询订单详情直至到账（最多 5 次）
 *  4) 到账后刷新会员状态
 * 到账返回 true，否则 false。
 */
suspend fun startPayment(c: Context, api: LuopanRepository, orderId: Int, channel: String): Boolean {
    // Exceptions from this call and from the detail polling are not caught here, so they reach the
    // caller.
    val pay = api.mallOrderPay(orderId, channel)
    val payParams = pay.data ?: run {
        showToast(c, if (pay.message.isBlank()) "支付下单失败,请重试" else pay.message)
        return false
    }

    // Both SDK branches need an Activity, so this check runs before either one.
    val act = c as? Activity ?: run { showToast(c, "无法发起支付"); return false }
    if (channel == "wechat") {
        val wx = payParams.params()?.wechat()
        if (wx == null || wx.prepayId().isBlank()) {
            showToast(c, "微信支付暂不可用,请用支付宝"); return false
        }
        // The WeChat callback becomes a suspension; the coroutine waits until onResult fires with
        // success and an error message.
        val ok = suspendCancellableCoroutine<Pair<Boolean, String>> { cont ->
            WeChat.pay(wx, object : WeChat.ResultCallback {
                override fun onResult(success: Boolean, errMsg: String) { cont.resume(success to errMsg) }
            })
        }
        // The SDK's own error text is shown as it is on failure.
        if (!ok.first) { showToast(c, ok.second); return false }
    } else {
        val alipayStr = payParams.params()?.alipay()
        if (alipayStr.isNullOrBlank()) {
            showToast(c, "支付宝支付暂不可用,稍后再试"); return false
        }
        // payV2 blocks until it returns, so it runs on the IO dispatcher instead of the caller's
        // thread.
        val result: Map<String, String>? = withContext(Dispatchers.IO) { PayTask(act).payV2(alipayStr, true) }
        // A missing map or a missing resultStatus key counts as not finished.
        val resultStatus = result?.get("resultStatus")
            ?: run { showToast(c, "支付未完成"); return false }
        // 6004、9000、8000 都去轮询到账
        if (resultStatus != "6004" && resultStatus != "9000" && resultStatus != "8000") {
            // Only 6001 gets its own message; every other status outside the polled set shows the
            // general one.
            if (resultStatus == "6001") showToast(c, "已取消支付") else showToast(c, "支付未完成")
            return false
        }
    }
    // The SDK result alone does not count as payment; success is decided only by the order detail
    // below.
    showToast(c, "支付完成,正在确认…")

    // 轮询订单到账(statu>=10 或 pay_statu==1)
    repeat(5) {
        val detail = api.mallOrderDetail(orderId).data
        // A null detail makes payStatu compare false and statu fall back to 0, so that attempt
        // simply counts as not yet paid.
        if (detail?.payStatu == 1 || (detail?.statu ?: 0) >= 10) {
            showToast(c, "支付成功!")
            refreshMembership(api)
            return true
        }
        // The wait also follows the fifth failed check, so the worst case is five requests and
        // 7500 ms of delay before giving up.
        delay(1500)
    }
    // False here means the payment is not confirmed yet, not that it failed, which is why the user
    // is told to refresh later.
    showToast(c, "到账确认中,稍后下拉刷新订单查看")
    return false
}

/** 拦截 /pay/done 回跳、微信 H5 支付页，以及非 http(s) 的客户端跳转。 */
private class PayWebViewClient(
    private val c: Context,
    private val scope: CoroutineScope,
    private val checking: MutableState<Boolean>,
    private val api: LuopanRepository,
    private val ctx: Context,
    private val nav: NavigationActions,
) : WebViewClient() {

    /**
     * Returning true keeps the WebView from loading the URL itself; false lets normal loading go
     * on.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        return when {
            url.contains("/pay/done") -> {
                // The shared flag stops repeated redirects from starting more than one refresh;
                // the intercepted page is not loaded either way.
                if (!checking.value) {
                    checking.value = true
                    scope.launch { refreshMembership(api); checking.value = false; nav.pop() }
                }
                true
            }
            url.startsWith("https://wx.tenpay.com") -> {
                // The same URL is loaded again with a fixed Referer header, and the override
                // returns true so the original request is not loaded as well.
                view.loadUrl(url, mapOf("Referer" to "https://www.shop.example"))
                true
            }
            // Any URL that is not http or https is sent to the system as a view intent instead of
            // the WebView.
            !url.startsWith("http://") && !url.startsWith("https://") -> {
                // 支付宝/微信等 scheme 跳转 → 调起对应客户端
                try {
                    // NEW_TASK is added because c is not assumed to be an Activity context.
                    c.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (e: Exception) {
                    // The failure is reported to the user, and the URL is still marked as handled,
                    // so the WebView stays on its current page.
                    showToast(c, "未安装对应支付客户端")
                }
                true
            }
            else -> false
        }
    }
}
