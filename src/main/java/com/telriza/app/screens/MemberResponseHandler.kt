/*
 * Serves as the callback for a redeem response. It first applies any returned membership to
 * MembershipManager. It then writes a Chinese result message into resultState. Finally it launches
 * a coroutine that reloads the coupon list into memberDialogState.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.MemberDates
import com.telriza.app.member.MembershipManager
import com.telriza.app.member.MCouponDto as CouponDto
import com.telriza.app.member.MRedeemResp as RedeemResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MemberResponseHandler(
    private val scope: CoroutineScope,
    private val resultState: MutableState<String?>,
    private val apiService: LuopanRepository,
    private val memberDialogState: MutableState<List<CouponDto>>,
) : (RedeemResponse) -> Unit {
    override fun invoke(resp: RedeemResponse) {
        resp.membership?.let { MembershipManager.updateStatus(it) }
        // A "coupon" rewardType shows the coupon name and its validity. Any other type shows level
        // and days; for example, level A with 30 days gives 已到账 A 30天.
        resultState.value = if (resp.rewardType == "coupon") {
            val valid = MemberDates.formatChineseDate(resp.couponValidTo)
            // A blank coupon name falls back to the generic 优惠券 label.
            val name  = resp.couponName.ifBlank { "优惠券" }
            "已领 $name${if (valid.isNotEmpty()) "\n有效期至 $valid · 可在下方券列表查看" else ""}"
        } else {
            // The expiry suffix is added only when the formatted date is non-empty; the same rule
            // applies to the coupon branch.
            val expire = MemberDates.formatChineseDate(resp.expire)
            "已到账 ${resp.level} ${resp.days}天${if (expire.isNotEmpty()) "\n有效期至 $expire" else ""}"
        }
        // The reload is launched after the message is set, and invoke returns without waiting for
        // it.
        scope.launch { CouponListLoad(apiService, memberDialogState)(this) }
        return Unit
    }
}
