/*
 * Shows the member's coupon list with a back arrow, a redeem-code entry and a success dialog for
 * each of two flows. The list lives in listState and is filled by loadMemberInfo, once on entry
 * and again after every redeem callback, and the body renders it as loading, empty or a list of
 * cards. Redeeming and using a coupon report back through two separate nullable message states.
 * Each message stays on screen as a dialog until dismissed, and dismissing sets its state back to
 * null.
 */
package com.telriza.app.v4

import androidx.compose.foundation.background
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.Coupon
import kotlinx.coroutines.launch

@Composable
fun CouponListScreen(nav: V4Nav) {
    // Remembered, so one repository instance serves the first load and every later redeem and
    // reload across recompositions.
    val repo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    // null while the coupons are still loading
    val listState = remember { mutableStateOf<List<Coupon>?>(null) }
    val redeemState = remember { mutableStateOf<String?>(null) }
    val successState = remember { mutableStateOf<String?>(null) }
    // The Unit key makes this run once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        loadMemberInfo(repo, listState)
    }
    Column(modifier = Modifier.fillMaxSize().background(V4Palette.background)) {
        Box(modifier = Modifier.fillMaxWidth().height(46.dp).padding(horizontal = 10.dp)) {
            Box(
                modifier = Modifier.align(Alignment.CenterStart).size(34.dp).clickable { nav.back() },
                contentAlignment = Alignment.Center
            ) {
                Text("‹", color = V4Palette.textPrimary, fontSize = 24.sp)
            }
            Text(
                "我的优惠券", modifier = Modifier.align(Alignment.Center), color = V4Palette.textPrimary,
                fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = V4Fonts.serif
            )
        }
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp).padding(top = 8.dp)
        ) {
            // The first lambda hands the typed code to repo.redeemCoupon, and the second gets the
            // resulting message. The message is stored for the dialog below, and the list is
            // reloaded through the remembered scope because this callback is not a coroutine.
            // listState is not set back to null first, so the old list stays visible until the
            // reload writes the new one.
            redeemCodeDialog({ code -> repo.redeemCoupon(code) }) { message ->
                redeemState.value = message
                scope.launch { loadMemberInfo(repo, listState) }
            }
            Spacer(Modifier.height(14.dp))
            // Three states: null shows the loading text, an empty list shows the empty-state hint,
            // and anything else shows the count header and the cards.
            if (listState.value == null) {
                Box(
                    modifier = Modifier.fillMaxWidth().padding(top = 110.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text("加载中…", color = V4Palette.textMuted, fontSize = 13.sp)
                }
            } else if (listState.value!!.isEmpty()) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(top = 80.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text("🎫", fontSize = 38.sp)
                    Spacer(Modifier.height(12.dp))
                    Text(
                        "暂无优惠券", color = V4Palette.textPrimary, fontSize = 15.sp,
                        fontWeight = FontWeight.Bold, fontFamily = V4Fonts.serif
                    )
                    Spacer(Modifier.height(6.dp))
                    Text(
                        "在「中观好物」购买指定设备,支付后即赠会员充值5折券",
                        color = V4Palette.textMuted, fontSize = 12.sp,
                        textAlign = TextAlign.Center, lineHeight = 18.sp
                    )
                }
            } else {
                // Only an exact status of "available" counts. For example, three coupons with
                // statuses available, available and used give "2 张可用", while all three cards are
                // still drawn below.
                val available = listState.value!!.count { it.status == "available" }
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 2.dp, bottom = 2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        "我的优惠券", color = V4Palette.textSecondary, fontSize = 14.sp,
                        fontWeight = FontWeight.Bold, fontFamily = V4Fonts.serif
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        "$available 张可用", color = V4Palette.accent, fontSize = 11.sp,
                        fontFamily = V4Fonts.sans
                    )
                }
                Spacer(Modifier.height(10.dp))
                for (coupon in listState.value!!) {
                    // Tapping a card passes it to useCoupon with nav and successState, which is
                    // the only link from a card to the success dialog at the bottom.
                    MemberCard2(coupon) { useCoupon(coupon, nav, successState) }
                    Spacer(Modifier.height(12.dp))
                }
            }
            Spacer(Modifier.height(24.dp))
        }
    }
    // These dialogs are placed after the main Column so they are composed on top of the content.
    // Each stays shown while its state is non-null, and both can be open at once.
    redeemState.value?.let { message ->
        showSuccessDialog(message, onDismiss = { redeemState.value = null })
    }
    // The value is copied to a local first because State.value is an interface property that
    // Kotlin will not smart-cast after the null check.
    val success = successState.value
    if (success != null) {
        showSuccessDialog(success, "已到账") { successState.value = null }
    }
}
