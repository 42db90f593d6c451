/*
 * Holds UI helpers for the v4 screens: a toast shortcut, a settings row composable, a reconnect
 * that applies a CORS account as the NTRIP source, and a purchase flow for CORS accounts. The
 * purchase flow creates an order through LuopanRepository and pays through WeChat (channel 2) or
 * Alipay. After a reported success it calls requestAccount with the caller's shared MutableState
 * fields. Progress text goes into corsMsg, and corsBusy blocks overlapping runs until the
 * coroutine ends.
 */
package com.telriza.app.v4

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cors.CorsAccountDto
import com.telriza.app.rtk.ntrip.NtripConfig
import com.telriza.app.screens.AppPalette
import com.telriza.app.rtk.transport.TransportType as ConnectionType
import com.telriza.app.rtk.usb.UsbSerialItem
import com.telriza.app.ui.DeviceItem
import com.telriza.app.ui.RtkViewModel
import kotlinx.coroutines.launch
import android.app.Activity
import androidx.compose.runtime.MutableIntState
import com.alipay.sdk.app.PayTask
import com.telriza.app.luopanapi.corsOrderCreate
import com.telriza.app.screens.requestAccount
import com.telriza.app.screens.showToast
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.rtk.session.LinkState
import com.telriza.app.wechat.WeChat
import app.cors.CorsConfigDto
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Uses the long toast duration, so the message stays on screen longer than a short toast.
 */
fun Context.showToast(s: String) = Toast.makeText(this, s, Toast.LENGTH_LONG).show()

/** Clickable row: a round colored badge, a title and a trailing chevron. */
@Composable
fun ClickableSettingRow(title: String, bg: Color, subtitle: String, action: () -> Unit) {
    // The clip comes before background and clickable, so both the fill and the click ripple keep
    // the rounded corners; padding comes last, so the padded area is tappable too.
    Row(Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
        .background(AppPalette.surface2, RectangleShape)
        .clickable { action() }
        .padding(horizontal = 14.dp, vertical = 13.dp),
        verticalAlignment = Alignment.CenterVertically) {
        // Only the height is fixed, so the badge width follows the subtitle text. The circle clip
        // gives a round badge only when the text is about as wide as it is tall; otherwise it
        // gives a pill.
        Box(Modifier
            .height(34.dp).clip(CircleShape).background  (bg, RectangleShape),
            contentAlignment = Alignment.Center
        ) { Text(text = subtitle, color = Color.Gray, fontSize = 17.sp, fontWeight = FontWeight.ExtraBold) }
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) takes all the leftover width, which pushes the chevron to the end of the row.
        Text(text = title, modifier = Modifier.weight(1f), color = AppPalette.ink, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Text(text = "›", color = AppPalette.ink4, fontSize = 18.sp)
    }
}

/**
 * Moves the current device onto the account's caster: it disconnects, waits 600 ms, then
 * reconnects over the same transport and passes an NtripConfig built from the account's ip, port,
 * mountpoint and credentials.
 */
fun reconnectWithCors(
    scope: kotlinx.coroutines.CoroutineScope,
    connectionType: MutableState<ConnectionType>,
    usbItem: MutableState<UsbSerialItem?>,
    deviceItem: MutableState<DeviceItem?>,
    vm: RtkViewModel,
    useBle: Boolean,
    account: CorsAccountDto,
) {
    val cfg = NtripConfig(host = account.ip, port = account.port, mountpoint = account.mountpoint, username = account.username, password = account.password)
    // Capture the current target before disconnecting
    val wasUsb = connectionType.value == ConnectionType.USB
    val usbId = usbItem.value?.deviceId
    val devAddr = deviceItem.value?.address
    scope.launch {
        vm.disconnect()
        kotlinx.coroutines.delay(600)
        // If the captured USB id or device address was null, neither connect runs and the device
        // stays disconnected.
        if (wasUsb) usbId?.let { vm.connectUsb(it, cfg) }
        else devAddr?.let { vm.connectByAddress(it, useBle, cfg) }
    }
}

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
    corsCfg: MutableState<CorsConfigDto?>,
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
    // The flag is set before the coroutine starts, so a second tap is ignored while a purchase is
    // in flight. The finally block clears it on every exit, including each return@launch and any
    // exception.
    if (corsBusy.value) return
    corsBusy.value = true
    corsMsg.value = "正在创建订单…"
    scope.launch {
        try {
            // A null data field after the retry wrapper counts as a failed order and ends the
            // flow.
            val order = repo.callWithRetry {
                repo.corsOrderCreate(days.value, channel, region.value)
            }.data
            if (order == null) {
                corsMsg.value = "下单失败"
                showToast(context, corsMsg.value!!)
                return@launch
            }
            if (channel == 2) {
                val prepay = order.payParams?.wechat
                if (prepay != null && !prepay.prepayId.isBlank()) {
                    // Turns WeChat's callback into a suspend call that resumes with the paid flag
                    // and the SDK's message.
                    val (paid, message) = suspendCancellableCoroutine<Pair<Boolean, String>> { cont ->
                        WeChat.pay(prepay) { ok, msg -> cont.resume(ok to msg) }
                    }
                    if (!paid) {
                        corsMsg.value = message
                        showToast(context, message)
                        return@launch
                    }
                    corsMsg.value = "支付成功,正在取号…"
                    delay(1000L)
                    // requestAccount reports success as a Boolean. On false it is tried once more
                    // after 1.5 s, and the second result is not checked. For example, a failed
                    // first fetch runs 1 s after payment, and the retry runs 1.5 s after that.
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
                    return@launch
                }
                // Reached when there are no WeChat parameters or the prepayId is blank. The order
                // exists but no payment starts, so the message tells the user to fetch the account
                // later.
                corsMsg.value = "订单已创建 " + order.orderNo +
                    "。微信支付未配置,后台标记已支付后点「已购买·获取账号」。"
                showToast(context, corsMsg.value!!)
                return@launch
            }
            val orderString = order.payParams?.alipay
            // A missing Alipay order string is handled the same way, and the message also shows
            // the days and the amount.
            if (orderString == null) {
                corsMsg.value = "订单已创建 " + order.orderNo + "(" + order.days + "天 ¥" + order.amount +
                    ")。支付通道对接中,后台标记已支付后点「已购买·获取账号」。"
                showToast(context, corsMsg.value!!)
                return@launch
            }
            // PayTask needs an Activity. With any other Context only a toast is shown, and corsMsg
            // keeps the order-creation text.
            val activity = context as? Activity
            if (activity == null) {
                showToast(context, "无法发起支付")
                return@launch
            }
            // The payment SDK blocks, so it runs off the main thread.
            val result: Map<String, String>? = withContext(Dispatchers.IO) {
                PayTask(activity).payV2(orderString, true)
            }
            // A null result or any status not listed falls to the else branch. 6001 is shown as a
            // cancellation, 6004 and 8000 as pending, and only 9000 goes on to fetch the account.
            when (result?.get("resultStatus")) {
                "6001" -> showToast(context, "已取消支付")
                "6004", "8000" -> showToast(context, "支付处理中,稍后点「已购买·获取账号」")
                "9000" -> {
                    corsMsg.value = "支付成功,正在取号…"
                    // This path waits 1.2 s before the first fetch, while the WeChat path waits 1
                    // s; the 1.5 s retry is the same in both.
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
            corsBusy.value = false
        }
    }
}
