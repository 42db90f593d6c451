/*
 * Submits an order; on success it logs it, files any invoice, then either keeps the order for
 * payment or opens its detail page, and on failure shows a toast.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallOrderCreateCoroutine
import com.telriza.app.track.Track
import com.telriza.app.ui2.AppPage
import com.telriza.app.ui2.NavigationActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 提交下单继续体：成功则开票（如填）+ 在线支付或跳详情；失败提示。 */
internal suspend fun OrderSubmitCoroutine(repo: LuopanRepository, a: MallAddress, ctx: Context, nav: NavigationActions, note: MutableState<String>, pickedCoupon: MutableState<MallCouponDto?>, submitting: MutableState<Boolean>, invoiceInfo: MutableState<InvoiceInfo?>, scope: CoroutineScope, createdOrder: MutableState<MallOrderCreateResp?>) {
    val addressId = a.id
    // Blank cart ids and blank trimmed notes are sent as null rather than as empty text.
    val cartIds = ShopState.orderCartIds.let { if (it.isBlank()) null else it }
    val remark = note.value.trim().let { if (it.isBlank()) null else it }
    val couponId = pickedCoupon.value?.couponId ?: 0L
    val r = repo.callWwwFallback { MallOrderCreateCoroutine(repo, addressId, cartIds, remark, couponId) }
    // Cleared before the result is checked, so both success and failure end the submitting state.
    submitting.value = false
    val od = r.data
    if (r.code == 200 && od != null) {
        Track.track("mall_order", mapOf("order_id" to od.orderId, "need_pay" to od.isNeedPay))
        // The invoice is saved locally, then applied in a separate coroutine on scope, so this
        // function does not wait for that call.
        invoiceInfo.value?.let { ii -> saveInvoiceInfo(ctx, ii); scope.launch { InvoiceSaveCoroutine(repo, od, ii) } }
        if (od.isNeedPay) createdOrder.value = od else {
            showToast(ctx, "下单成功"); ShopState.orderId = od.orderId; nav.popTo(AppPage.GOODS_LIST); nav.push(AppPage.SHOP_ORDER_DETAIL)
        }
    } else showToast(ctx, r.message.ifBlank { "下单失败" })
}
