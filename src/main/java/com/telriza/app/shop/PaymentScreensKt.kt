/*
 * Drives in-app payment for shop orders and the screens around it. payOrder creates a payment,
 * hands it to the WeChat wrapper or Alipay's PayTask, then polls the order detail until it reads
 * as paid. CashierScreen instead shows a web cashier in a WebView and lets the user confirm
 * through confirmPayment. Both routes end in refreshMember, which writes a coupon grant into
 * ShopStateHolder.data; MemberCardScreen shows that value as a dialog until one of its actions
 * sets it back to null. PayMethodSheet and OptionRow supply the picker whose method strings
 * payOrder expects.
 */
package com.telriza.app.shop

import android.app.Activity
import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import com.telriza.app.member.MemberDates
import com.telriza.app.screens.AppPalette
import com.telriza.app.screens.FontFamilies
import com.telriza.app.screens.NavActions
import com.telriza.app.wechat.WeChat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** Re-checks the coupon grant after a payment and leaves the cashier. */
internal suspend fun confirmPayment(
    repo: LuopanRepository,
    ctx: Context,
    weChat: Boolean,
    nav: NavActions,
    checking: MutableState<Boolean>,
) {
    // The finally clears the shared flag even on cancellation, so the cashier buttons re-enable. A
    // CancellationException rethrown by refreshMember skips goLauncher; other failures are
    // swallowed there, so navigation still happens.
    try {
        refreshMember(repo)
    } finally {
        checking.value = false
    }
    nav.goLauncher()
}

/** Re-fetches the coupons and shows the grant popup when an available coupon was just issued. */
suspend fun refreshMember(repo: LuopanRepository) {
    try {
        val r = repo.callWithRetry { repo.api.listMembershipCoupons() }
        // Missing data, a missing popup or a disabled popup ends the check without touching the
        // stored grant.
        val data = r.data ?: return
        val popup = data.popup ?: return
        if (!popup.enabled) return
        // createdAt is parsed in this fixed pattern. A null parse result becomes time 0, which
        // gives an age far above the window.
        val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val now = System.currentTimeMillis()
        // The first available coupon in list order whose age fits is taken. Created 60 s ago gives
        // age 60_000, which is inside. Created 11 min ago gives 660_000 and created 3 min ahead
        // gives -180_000, both outside.
        val inWindow = data.coupons.firstOrNull { c ->
            if (c.status != "available") false
            else {
                // Unparsable dates count as out of range.
                val age = runCatching { now - (fmt.parse(c.createdAt)?.time ?: 0L) }.getOrDefault(Long.MAX_VALUE)
                // Issued between two minutes ahead and ten minutes ago.
                age in -120_000L..600_000L
            }
        }
        val newest = inWindow ?: return
        // Publishing to ShopStateHolder.data is what makes MemberCardScreen show the grant dialog.
        ShopStateHolder.data.value = CouponGrantData(popup.title, popup.body, popup.btn, newest.name, newest.validTo)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // A failed refresh leaves the popup unchanged.
    }
}

/**
 * Creates the payment for [orderId] with [method], runs the WeChat or Alipay flow and then polls
 * the order until it shows as paid.
 */
suspend fun payOrder(ctx: Context, repo: LuopanRepository, orderId: Int, method: String): Boolean {
    // When data comes back null, the server message is toasted, or a fixed fallback if that
    // message is blank, and false is returned.
    val r = repo.callWithRetry { repo.api.payMallOrder(orderId, method, WeChat.APP_ID) }
    val order = r.data
    if (order == null) {
        val msg = r.message
        showToast(ctx, if (msg.isBlank()) "支付下单失败,请重试" else msg)
        return false
    }
    // PayTask needs an Activity, so a non-Activity context stops here before either payment SDK is
    // touched.
    val activity = ctx as? Activity
    if (activity == null) {
        showToast(ctx, "无法发起支付")
        return false
    }
    // Any method string other than wechat takes the Alipay path.
    if (method != "wechat") {
        val orderString = order.payParams?.alipay
        if (orderString == null || orderString.isBlank()) {
            showToast(ctx, "支付宝支付暂不可用,稍后再试")
            return false
        }
        // payV2 blocks until the Alipay flow returns, so it runs on the IO dispatcher rather than
        // the caller's thread.
        val payResult: Map<String, String>? = withContext(Dispatchers.IO) { PayTask(activity).payV2(orderString, true) }
        val status = payResult?.get("resultStatus")
        if (status == null) {
            showToast(ctx, "支付未完成")
            return false
        }
        // Only the three listed codes go on to polling. 6001 is reported as a cancel, and every
        // other code, like a missing status, is reported as not completed.
        when (status) {
            "6001" -> {
                showToast(ctx, "已取消支付")
                return false
            }
            "6004", "8000", "9000" -> {}
            else -> {
                showToast(ctx, "支付未完成")
                return false
            }
        }
    } else {
        val wx = order.payParams?.wechat
        if (wx == null || wx.prepayId.isBlank()) {
            showToast(ctx, "微信支付暂不可用,请用支付宝")
            return false
        }
        // The callback-based WeChat.pay is turned into a suspension that resumes with its success
        // flag and message; on failure that message is toasted as is.
        val (ok, msg) = suspendCancellableCoroutine<Pair<Boolean, String>> { cont ->
            WeChat.pay(wx) { success, message -> cont.resume(success to message) }
        }
        if (!ok) {
            showToast(ctx, msg)
            return false
        }
    }
    showToast(ctx, "支付完成,正在确认…")
    // Polling decides the return value, which is true only once the order reads as paid. There are
    // five checks, and each failing one is followed by a 1.5 s delay, so giving up takes at least
    // 7.5 s of waiting.
    var attempt = 0
    while (attempt < 5) {
        val status = repo.callWww { repo.api.getMallOrderDetail(orderId) }
        val detail = status.data
        // Either payStatu equal to 1 or statu of 10 or above counts as paid; a null detail counts
        // as not yet paid.
        if (detail != null && (detail.payStatu == 1 || detail.statu >= 10)) {
            showToast(ctx, "支付成功!")
            // The coupon check runs before returning, so a fresh grant is already stored when the
            // caller continues.
            refreshMember(repo)
            return true
        }
        delay(1500)
        attempt++
    }
    showToast(ctx, "到账确认中,稍后下拉刷新订单查看")
    return false
}

@Composable
fun MemberCardScreen(nav: NavActions) {
    // The dialog exists only while a grant is stored. Every dismissal path writes null, which
    // removes it on the next recomposition.
    val g = ShopStateHolder.data.value ?: return
    Dialog(onDismissRequest = { ShopStateHolder.data.value = null }) {
        Column(
            Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(20.dp))
                .background(Brush.linearGradient(listOf(Color(0xFFFDF6E3), Color(0xFFF6E3B4))))
                .border(1.dp, Color(0xFFD9A94E), RoundedCornerShape(20.dp))
                .padding(horizontal = 22.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("🎁", fontSize = 42.sp)
            Spacer(Modifier.height(10.dp))
            Text(g.title, fontFamily = FontFamilies.serifFamily(), color = Color(0xFF8C6A22), fontSize = 17.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(12.dp))
            Box(Modifier.clip(RoundedCornerShape(10.dp)).background(Color(0xFF8C6A22)).padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text(g.couponName, fontFamily = FontFamilies.serifFamily(), color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.height(12.dp))
            Text(g.body, fontSize = 12.5.sp, color = AppPalette.ink(), textAlign = TextAlign.Center, lineHeight = 19.sp)
            Spacer(Modifier.height(4.dp))
            Text("有效期至 " + MemberDates.formatChineseDate(g.validTo), color = AppPalette.textSecondary(), fontSize = 11.sp)
            Spacer(Modifier.height(16.dp))
            Box(
                Modifier.fillMaxWidth()
                    .height(44.dp)
                    .clip(RoundedCornerShape(22.dp))
                    .background(Brush.linearGradient(listOf(Color(0xFFD9A94E), Color(0xFF8C6A22))))
                    .clickable {
                        // The main action clears the grant and leaves for the launcher, while the
                        // text link below only clears it.
                        ShopStateHolder.data.value = null
                        nav.goLauncher()
                    },
                contentAlignment = Alignment.Center,
            ) {
                Text(g.btn, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.height(10.dp))
            Text(
                "暂不使用",
                Modifier.clickable { ShopStateHolder.data.value = null }.padding(6.dp),
                color = AppPalette.textSecondary(),
                fontSize = 12.sp,
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PayMethodSheet(payPrice: String, onDismiss: () -> Unit, onPick: (String) -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = AppPalette.sheetSurface()) {
        Box(Modifier.fillMaxWidth().background(AppPalette.surface())) {
            Column(Modifier.padding(10.dp)) {
                Text(payPrice, fontSize = 16.sp)
                // The strings passed to onPick are the method values payOrder checks, with wechat
                // selecting the WeChat branch.
                OptionRow("微信支付", Color(0xFF333333), "", { onPick("wechat") })
                OptionRow("支付宝", Color(0xFF333333), "", { onPick("alipay") })
            }
        }
    }
}

@Composable
fun OptionRow(label: String, color: Color, icon: String, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(AppPalette.surface())
            .clickable { onClick() }
            .padding(horizontal = 14.dp, vertical = 13.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The coloured tile shows icon as text. Both rows in PayMethodSheet pass an empty string,
        // so only the square appears.
        Box(Modifier.size(32.dp).clip(RoundedCornerShape(8.dp)).background(color), contentAlignment = Alignment.Center) {
            Text(icon, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.width(12.dp))
        Text(label, Modifier.weight(1f), color = AppPalette.textPrimary(), fontSize = 14.sp, fontWeight = FontWeight.Bold)
        Text("›", color = AppPalette.textSecondary(), fontSize = 18.sp)
    }
}

@Composable
fun CashierScreen(nav: NavActions) {
    val ctx = LocalContext.current
    // The repository, scope, flag and URL are remembered so recompositions reuse them. payUrl is
    // read from CashierSession once and loaded only when the WebView is created.
    val repo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    // checking is shared by both header actions and the WebView client. It is set before
    // confirmPayment is launched, so a second tap or a completion redirect cannot start another
    // confirmation until confirmPayment resets it.
    val checking = remember { mutableStateOf(false) }
    val payUrl = remember { CashierSession.url() }
    Column(Modifier.fillMaxSize().background(AppPalette.surface())) {
        Box(Modifier.fillMaxWidth().height(46.dp).padding(horizontal = 10.dp)) {
            Box(
                Modifier.align(Alignment.CenterStart)
                    .size(34.dp)
                    .clickable(enabled = !checking.value) {
                        checking.value = true
                        scope.launch { confirmPayment(repo, ctx, false, nav, checking) }
                    },
                contentAlignment = Alignment.Center,
            ) {
                Text("‹", color = AppPalette.textPrimary(), fontSize = 24.sp)
            }
            Text(
                "收银台",
                Modifier.align(Alignment.Center),
                color = AppPalette.textPrimary(),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamilies.serifFamily(),
            )
            Text(
                if (checking.value) "确认中…" else "我已完成支付",
                Modifier.align(Alignment.CenterEnd).clickable(enabled = !checking.value) {
                    checking.value = true
                    scope.launch { confirmPayment(repo, ctx, false, nav, checking) }
                },
                color = AppPalette.accent(),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        // factory runs once per WebView, so the client and the first load are set up a single
        // time.
        AndroidView(
            factory = { c ->
                WebView(c).apply {
                    webViewClient = PaymentWebViewClient(c, scope, checking, repo, ctx, nav)
                    loadUrl(payUrl)
                }
            },
            modifier = Modifier.weight(1f).fillMaxWidth(),
        )
    }
}
