package com.telriza.app.v4

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.alipay.sdk.app.PayTask
import com.telriza.app.luopanapi.CorsOrderCreateSuspend
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.rtk.session.LinkState
import com.telriza.app.rtk.usb.UsbSerialItem
import com.telriza.app.ui.DeviceItem
import com.telriza.app.ui.RtkViewModel
import com.telriza.app.wechat.WeChat
import app.cors.CorsConfigDto
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

fun sessionStateOf(state: MutableState<LinkState>): LinkState = state.value

fun readCount(state: MutableIntState): Int = state.intValue

private const val USB_BAUD: Int = 115200

/**
 * Creates a CORS order, runs the payment for the chosen channel (2 = WeChat, otherwise Alipay)
 * and then fetches the account, retrying once after a short pause.
 */
fun purchase(
    scope: CoroutineScope,
    corsBusy: MutableState<Boolean>,
    corsMsg: MutableState<String?>,
    repo: LuopanRepository,
    context: Context,
    days: MutableState<Int>,
    region: MutableState<Int>,
    vm: RtkViewModel,
    corsCfg: MutableState<CorsConfigDto>,
    host: MutableState<String>,
    port: MutableState<String>,
    mount: MutableState<String>,
    user: MutableState<String>,
    pwd: MutableState<String>,
    expireAt: MutableState<String>,
    kind: MutableState<ConnectionType>,
    selectedUsb: MutableState<UsbSerialItem?>,
    selected: MutableState<DeviceItem?>,
    useBle: Boolean,
    channel: Int,
) {
    // Guards against a second purchase while one is running; a repeated tap is ignored rather than
    // creating another order.
    if (corsBusy.value) return
    corsBusy.value = true
    corsMsg.value = "正在创建订单…"
    scope.launch {
        try {
            val order = repo.callWithRetry(
                CorsOrderCreateSuspend(repo, days.value, channel, readRetryCount(region), null)
            ).data
            if (order == null) {
                corsMsg.value = "下单失败"
                showToast(context, corsMsg.value!!)
                return@launch
            }
            if (channel == 2) {
                val prepay = order.payInfo?.wechat
                // A blank prepay id means WeChat payment cannot start; the order stays and the
                // account is fetched manually later.
                if (prepay != null && !prepay.prepayId.isBlank()) {
                    // Suspends until the WeChat callback reports the outcome; the message is shown
                    // as-is when payment fails.
                    val (paid, message) = suspendCancellableCoroutine<Pair<Boolean, String>> { cont ->
                        WeChat.pay(prepay) { ok, msg -> cont.resume(ok to msg) }
                    }
                    if (!paid) {
                        corsMsg.value = message
                        showToast(context, message)
                        return@launch
                    }
                    corsMsg.value = "支付成功,正在取号…"
                    // Short pause after payment so the account request is less likely to arrive
                    // before the payment is recorded.
                    delay(1000L)
                    if (!requestAccount(
                            repo, vm, corsCfg, region, corsMsg, context, host, port, mount, user, pwd,
                            expireAt, scope, kind, selectedUsb, selected, useBle,
                        )
                    ) {
                        // The first fetch can fail if the server has not yet seen the payment, so
                        // it is tried exactly once more; the second result is not checked.
                        delay(1500L)
                        requestAccount(
                            repo, vm, corsCfg, region, corsMsg, context, host, port, mount, user, pwd,
                            expireAt, scope, kind, selectedUsb, selected, useBle,
                        )
                    }
                    return@launch
                }
                corsMsg.value = "订单已创建 " + order.orderNo +
                    "。微信支付未配置,后台标记已支付后点「已购买·获取账号」。"
                showToast(context, corsMsg.value!!)
                return@launch
            }
            val orderString = order.payInfo?.alipayOrder
            if (orderString == null) {
                corsMsg.value = "订单已创建 " + order.orderNo + "(" + order.days + "天 ¥" + order.amount +
                    ")。支付通道对接中,后台标记已支付后点「已购买·获取账号」。"
                showToast(context, corsMsg.value!!)
                return@launch
            }
            // The Alipay call needs an Activity; any other context stops here without paying.
            val activity = context as? Activity
            if (activity == null) {
                showToast(context, "无法发起支付")
                return@launch
            }
            // The payment SDK blocks, so it runs off the main thread.
            val result: Map<String, String>? = withContext(Dispatchers.IO) {
                PayTask(activity).payV2(orderString, true)
            }
            // A null result, or any status not listed, counts as "not completed". Only "9000" goes
            // on to fetch the account.
            when (result?.get("resultStatus")) {
                "6001" -> showToast(context, "已取消支付")
                "6004", "8000" -> showToast(context, "支付处理中,稍后点「已购买·获取账号」")
                "9000" -> {
                    corsMsg.value = "支付成功,正在取号…"
                    delay(1200L)
                    if (!requestAccount(
                            repo, vm, corsCfg, region, corsMsg, context, host, port, mount, user, pwd,
                            expireAt, scope, kind, selectedUsb, selected, useBle,
                        )
                    ) {
                        delay(1500L)
                        requestAccount(
                            repo, vm, corsCfg, region, corsMsg, context, host, port, mount, user, pwd,
                            expireAt, scope, kind, selectedUsb, selected, useBle,
                        )
                    }
                }
                else -> showToast(context, "支付未完成")
            }
        } finally {
            // Runs on every exit path, including early returns and exceptions, so the busy guard
            // never stays stuck and the user can buy again.
            clearFlag(corsBusy)
        }
    }
}
