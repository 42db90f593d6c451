/*
 * The coupon pieces of the main shell: the redeem-code entry (the server checks the code), the
 * coupon line and the expiry reminder overlay; the coupon list itself is the v4 page.
 */
@file:JvmName("MemberCardKt")
@file:JvmMultifileClass
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.LuopanServices
import com.telriza.app.member.ExpiryRemindPolicy
import com.telriza.app.member.ExpiryRemindStore
import com.telriza.app.member.MCouponDto
import com.telriza.app.member.MemberDates
import com.telriza.app.member.MembershipManager
import com.telriza.app.member.MRedeemResp
import app.data.ApiResult
import kotlinx.coroutines.launch

// ─── 到期提醒：会员 7 天内到期时弹出一次；可去续费、知道了（本次到期不再弹）或不再提醒 ───
@Composable
fun ExpiryRemindGate(nav: NavActions) {
    val context = LocalContext.current
    // The store is built once from the current context and kept across recompositions.
    val store = remember { ExpiryRemindStore(context) }
    // Until MembershipManager has a status, the gate draws nothing.
    val status = MembershipManager.getStatus() ?: return
    val uid = status.userId
    // The flag is keyed by userId, so when another user signs in the flag starts at false again
    // and that user's reminder can show.
    val dismissed = remember(uid) { mutableStateOf(false) }
    // Once closed, the dialog stays hidden in this composition right away, without waiting for the
    // stored key to change what decide returns.
    if (dismissed.value) return
    // decide is given today's date, the user's muted keys and the last expiry key shown. A null
    // result means no reminder. d.expiryKey names this expiry and is the value that close and mute
    // store.
    val d = ExpiryRemindPolicy.decide(status, ExpiryRemindPolicy.today(), store.getMutedKeys(uid), store.getLastExpiryKey(uid)) ?: return
    // Every way out goes through close, including a tap outside the dialog through
    // onDismissRequest. It hides the dialog and records this expiry as the last one shown.
    val close = { dismissed.value = true; store.setLastExpiryKey(uid, d.expiryKey) }
    Dialog(onDismissRequest = close) {
        MemberCardBox {
            Text(d.text.line1, color = AppPalette.ink, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            Text("到期日 ${d.text.date} · ${d.text.hint}", color = AppPalette.ink3, fontSize = 13.sp, modifier = Modifier.padding(vertical = 10.dp))
            // close runs before push, so the dialog is gone by the time the member centre opens.
            MemberButton("去续费", AppPalette.red) { close(); nav.push(PageId.MEMBER_CENTER) }
            Spacer(Modifier.height(8.dp))
            MemberButton("知道了", AppPalette.ink3) { close() }
            // Mute adds the key to the muted set and also records it as last shown through close.
            Text("不再提醒", Modifier.clickable { store.addMutedKey(uid, d.expiryKey); close() }.padding(top = 10.dp),
                color = AppPalette.ink3, fontSize = 12.sp)
        }
    }
}

// ─── 兑换码输入：提交后把服务端结果交给 onResult，失败时在输入框下显示服务端的说明 ───
@Composable
fun RedeemContent(redeem: suspend (String) -> ApiResult<MRedeemResp>, onResult: (MRedeemResp) -> Unit) {
    val scope = rememberCoroutineScope()
    val code = remember { mutableStateOf("") }
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    MemberCardBox {
        Text("兑换码", color = AppPalette.ink, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(6.dp))
        // Each edit is trimmed, so spaces around a pasted code never reach redeem. A trailing
        // space typed at the end disappears at once, but spaces inside the code are kept.
        BasicTextField(
            code.value, { code.value = it.trim() }, singleLine = true,
            textStyle = TextStyle(color = AppPalette.ink, fontSize = 15.sp),
            modifier = Modifier.fillMaxWidth().border(1.dp, AppPalette.line, RoundedCornerShape(8.dp)).padding(10.dp),
        )
        // The server's explanation stays under the field until the next submit clears it.
        error.value?.let { Text(it, color = AppPalette.red, fontSize = 12.sp, modifier = Modifier.padding(top = 6.dp)) }
        Spacer(Modifier.height(8.dp))
        MemberButton(if (busy.value) "兑换中…" else "兑换", AppPalette.red) {
            // A blank code, or a tap while a request is still running, does nothing, so a double
            // tap sends only one request.
            if (code.value.isNotBlank() && !busy.value) {
                busy.value = true
                error.value = null
                scope.launch {
                    try {
                        // redeem gets code.value as it is when the coroutine runs.
                        val r = redeem(code.value)
                        val resp = r.data
                        // Success needs both code 200 and non-null data. Only then is the field
                        // cleared and onResult called. Any other result shows the server message,
                        // or 兑换失败 when that message is blank.
                        if (r.code == 200 && resp != null) { code.value = ""; onResult(resp) }
                        else error.value = r.message.ifBlank { "兑换失败" }
                    } finally {
                        // finally resets busy even when redeem throws, so the button does not stay
                        // on 兑换中…; the exception itself still leaves the coroutine.
                        busy.value = false
                    }
                }
            }
        }
    }
}

// ─── 我的优惠券：NavGraph and the Java callers of MemberCardKt open the v4 coupon list ───
@Composable
fun CouponListScreen(nav: NavActions) = com.telriza.app.v4.CouponListScreen(nav)

/**
 * A second entry name for the same v4 coupon list.
 */
@Composable
fun MyCouponsScreen(nav: NavActions) = CouponListScreen(nav)

/** 加载会员优惠券列表；失败时为空列表。 */
suspend fun loadMemberList(repo: LuopanRepository, list: MutableState<List<MCouponDto>>) {
    // When data is null, for example on a failed call, the list becomes empty, so callers see the
    // same result as having no coupons.
    list.value = repo.call { LuopanServices.api.listMembershipCoupons() }.data?.coupons.orEmpty()
}

// 优惠券说明行：适用范围 · 折扣或会员天数 · 有效期 / 使用时间
fun couponLine(c: MCouponDto): String {
    // Reward coupons show the granted level, with SVIP when the level is blank, and the day count,
    // e.g. "SVIP 30 天". Other coupons show their rate through discountText, e.g. 0.84 gives
    // "8.4折".
    val what = if (c.isMembershipReward) "${c.grantLevel.ifBlank { "SVIP" }} ${c.grantDays} 天"
               else "${discountText(c.discount)}折"
    // used shows the date from usedAt, and expired shows only 已过期. Every other status, including
    // available, shows the validTo date.
    val time = when (c.status) {
        "used" -> "已使用 ${MemberDates.formatChineseDate(c.usedAt)}"
        "expired" -> "已过期"
        else -> "有效期至 ${MemberDates.formatChineseDate(c.validTo)}"
    }
    // The three parts are joined with " · ", with the coupon's scopeLabel first.
    return "${c.scopeLabel} · $what · $time"
}

// 折扣率 0.84 → "8.4"，0.5 → "5"
fun discountText(rate: Double): String {
    // The rate times 100 is rounded to a whole number and then divided by 10, which keeps one
    // decimal place. For example, 0.875 gives 87.5, which rounds to 88 and becomes 8.8.
    val n = Math.round(rate * 100) / 10.0
    // Whole results drop the ".0": 0.5 gives 50, then 5.0, then "5".
    return if (n % 1.0 == 0.0) n.toInt().toString() else n.toString()
}

