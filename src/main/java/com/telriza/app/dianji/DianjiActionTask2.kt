/*
 * Runs one of sixteen small UI actions, picked by an integer branch and applied to two untyped
 * captured values. Each branch casts target and source to the types it expects, so the branch
 * number must be paired with matching values or the cast throws ClassCastException. Most branches
 * forward a value to a callback or write into a Compose MutableState. A few also update shared
 * stores and then push a navigation page. Every path returns Unit.
 */
package com.telriza.app.dianji

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.dist.copyText
import com.telriza.app.dist.isInviteReady
import com.telriza.app.legacy.LegacyCase
import com.telriza.app.liqi.AnalysisScope
import com.telriza.app.luopanapi.LuopanCompassState
import com.telriza.app.luopanapi.LuopanRecord
import com.telriza.app.luopanapi.Project
import com.telriza.app.luopanapi.SurveyDto
import com.telriza.app.shop.MallInvoiceOrder
import com.telriza.app.shop.MallOrderDetail
import com.telriza.app.shop.ShopState
import com.telriza.app.tfdm.Measure
import com.telriza.app.ui.DeviceItem
import com.telriza.app.ui2.AppPage
import com.telriza.app.ui2.LuopanState
import com.telriza.app.ui2.NavigationActions
import com.telriza.app.ui2.PackageOption
import com.telriza.app.ui2.ZhushiPerson
import com.telriza.app.ui2.ZhushiStore
import com.telriza.app.ui2.packToId

// Shared no-argument action; the branch selects which captured pair of values it works on.
class DianjiActionTask2(
    private val target: Any?, private val branch: Int, private val source: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (branch) {
            // Passes the inverse of the current background-reading flag, so each call toggles it.
            0 -> (target as (Boolean) -> Unit)(!(source as DjSpeakState).isBgReading)
            // The link is copied only when isInviteReady accepts it for this context.
            1 -> if (isInviteReady(target as Context, source as String)) {
                copyText(target, "邀请链接", source, "邀请链接已复制")
            }
            2 -> (target as MallOrderDetail).let { c ->
                val item = x4.s_2.g0(c.items)
                // The prefill is stored before the page is pushed, so the invoice page can read
                // it; a null item gives an empty title.
                ShopState.setInvoicePrefill(
                    MallInvoiceOrder(
                        orderId = c.orderId,
                        no = c.no,
                        productTitle = item?.title.orEmpty(),
                        amount = c.payPrice,
                        orderTime = c.orderTime,
                    )
                )
                (source as NavigationActions).navigator.push(AppPage.SHOP_INVOICE)
            }
            3 -> (target as (String) -> Unit)((source as MutableState<String>).value)
            4 -> (target as (DeviceItem) -> Unit)(source as DeviceItem)
            5 -> (source as MutableState<LuopanRecord?>).value = target as LuopanRecord
            6 -> {
                // The stored number is widened to Long and packed into the scope id; saving after
                // the removal persists the change.
                val scope = packToId((source as MutableState<Number>).value.toLong())
                ZhushiStore.getPeopleCache(scope).remove(target as ZhushiPerson)
                ZhushiStore.savePeople(scope)
            }
            7 -> (source as MutableState<LuopanCompassState?>).value = target as LuopanCompassState
            8 -> (target as (Project) -> Unit)(source as Project)
            9 -> (source as MutableState<LegacyCase?>).value = target as LegacyCase
            10 -> {
                // Sets the scene and room and clears any earlier form and result, so the query
                // page opens with no stale input.
                LuopanState.setScene(AnalysisScope.INDOOR)
                LuopanState.setIndoorRoom(target as String)
                LuopanState.setIndoorForm(null)
                LuopanState.setIndoorResult(null)
                (source as NavigationActions).navigator.push(AppPage.LIQI_QUERY_INPUT)
            }
            // Stores only the option's sku, not the option itself.
            11 -> (source as MutableState<String?>).value = (target as PackageOption).sku
            12 -> (source as MutableState<String?>).value = target as String
            13 -> (target as (SurveyDto) -> Unit).invoke(source as SurveyDto)
            // The second argument is always true.
            14 -> (target as (y4.b_2, Boolean) -> Unit)(source as y4.b_2, true)
            else -> (target as MutableState<List<Measure>>).apply {
                value = value.filterNot { it.id == (source as Measure).id }
            }
        }
        return Unit
    }
}
