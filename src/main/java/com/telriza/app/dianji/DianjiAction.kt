/*
 * Packs several unrelated click handlers into one no-argument function object. The constructor
 * stores three untyped values and an integer kind, and invoke casts those values to whatever the
 * chosen branch needs. A mismatch between the kind and the stored values shows up only as a
 * ClassCastException when the action runs, so each call site must pass values in the order its
 * branch reads them.
 */
package com.telriza.app.dianji

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.luopanapi.RecordDto
import com.telriza.app.luopanapi.SurveyDto
import com.telriza.app.member.CouponDto
import com.telriza.app.member.MemberDates
import com.telriza.app.shop.ShopSessionState
import com.telriza.app.shop.showToast
import com.telriza.app.screens.CoordPoint
import com.telriza.app.screens.CoordinateHelper
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.screens.saveRecordAndNavigate

/** No-argument action whose behaviour is selected by [kind]; the three captured values depend on the kind. */
class DianjiAction(
    val subject: Any?, val host: Any?, val target: Any?, val kind: Int
) : () -> Unit {
    /**
     * Kind 2 stores the point as subject and the context as host, so the argument order differs
     * from the primary constructor's slot order.
     */
    constructor(ctx: Context, fromPoint: CoordPoint, prefs: () -> Unit) : this(fromPoint, ctx, prefs, 2)
    /**
     * Kind 5 puts symbol into host and base into target, so swapping them here would write the
     * values into the wrong states.
     */
    constructor(api: SurveyDto, base: MutableState<SurveyDto>, symbol: MutableState<String>) : this(api, symbol, base, 5)
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Kinds 0 to 5 each have a branch, and any other value, negatives included, falls through
        // to the point-removal branch.
        when (kind) {
            0 -> { (target as MutableState<PanelMode>).value = PanelMode.NONE; (subject as SpeechHelper).stop(host as Context) }
            // An empty cart only shows a toast. Otherwise the ids are joined with commas (a cart
            // of 3 and 7 gives "3,7") and the picked address is reset to 0 before the confirm page
            // is pushed.
            1 -> { val cart = subject as SnapshotStateList<*>; if (cart.isEmpty()) showToast(host as Context, "请选择商品") else { ShopSessionState.setOrderCartIds(cart.joinToString(",")); ShopSessionState.setPickedAddressId(0); (target as NavActions).navigator.push(PageId.SHOP_ORDER_CONFIRM) } }
            2 -> { CoordinateHelper.openInMapApp(host as Context, subject as CoordPoint); (target as () -> Unit).invoke() }
            3 -> { saveRecordAndNavigate(target as NavActions, subject as RecordDto, host as String) }
            // A membership reward only updates the message text: a blank grantLevel falls back to
            // SVIP, and a blank validTo leaves out the expiry line. Other coupons navigate
            // instead, to the goods list for scope "mall" and to the member center for any other
            // scope.
            4 -> { val coupon = subject as CouponDto; if (coupon.isMembershipReward) { val lvl = coupon.grantLevel.ifBlank { "SVIP" }; val days = coupon.grantDays; val exp = if (coupon.validTo.isNotBlank()) "\n有效期至 ${MemberDates.formatChineseDate(coupon.validTo)}" else ""; (target as MutableState<String>).value = "已领取 $lvl ${days}天$exp" } else { (host as NavActions).navigator.push(if (coupon.scope == "mall") PageId.GOODS_LIST else PageId.MEMBER_CENTER) } }
            5 -> { val baseM = target as MutableState<SurveyDto>; val sel = subject as SurveyDto; baseM.value = sel; (host as MutableState<String>).value = sel.name }
            else -> {
                // Drop the last point and clear any selected index that now points past the end
                val points = subject as SnapshotStateList<*>
                // An empty list leaves both indices untouched.
                if (points.isNotEmpty()) {
                    points.removeAt(points.size - 1)
                    val primaryIndex = host as MutableIntState
                    // For example, with three points and index 2 selected, removal leaves a size
                    // of 2, so index 2 becomes -1 while index 1 would stay.
                    if (primaryIndex.intValue >= points.size) primaryIndex.intValue = -1
                    val secondaryIndex = target as MutableIntState
                    if (secondaryIndex.intValue >= points.size) secondaryIndex.intValue = -1
                }
            }
        }
    }
}
