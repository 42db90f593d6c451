/*
 * Maps one argument to a UI action by kind: 0 and 1 fill a lazy list, 2 sanitises typed digits,
 * and any other kind forwards a list element. The fields are untyped and cast per kind, so state
 * and data must match the kind or a ClassCastException results.
 */
package com.telriza.app.help

import android.content.Context
import B0.ComposableLambdaImpl
import com.telriza.app.camera.CameraOverlayLambda
import com.telriza.app.dianji.DjLambda
import com.telriza.app.shop.CameraCardContent
import com.telriza.app.shop.CameraItemContentTypeLambda
import com.telriza.app.shop.CameraItemKeyLambda
import com.telriza.app.shop.GridItemContentTypeLambda
import com.telriza.app.shop.GridItemKeyLambda
import com.telriza.app.shop.InvoiceCardContent
import com.telriza.app.shop.MallInvoice
import com.telriza.app.shop.NullContentTypeFunction
import com.telriza.app.shop.NullGridContentTypeFunction
import com.telriza.app.ui2.NavigationActions
import e0.LazyListScope
import t0.MutableState

// 按 kind 分派的单参数回调：构建列表内容、过滤数字输入、按下标取项
internal class HelpListLambda(val state: Any, val kind: Int, val data: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val thisTab = p1 as LazyListScope
                val local1 = state as D0.u_2<*>
                // The item count, keys and content all derive from the same state, which is passed
                // twice to the row content.
                thisTab.items(local1.size, null, ItemKeyFunction(local1), ComposableLambdaImpl(-1091073711, true, ItemListContent(local1, data as NavigationActions, local1)))
                return
            }
            1 -> {
                val thisTab = p1 as LazyListScope
                val list = state as MutableState<List<MallInvoice>>
                // Only statuses 0 and 1 appear: statuses [0,1,0,2] give two first-group cards and
                // one second-group card, and the status-2 invoice is dropped.
                val local1 = list.value.filter { inv -> inv.status == 0 }
                val local2 = list.value.filter { inv -> inv.status == 1 }
                val local3 = data as Context
                // A header is emitted only for a non-empty group.
                if (local1.isNotEmpty()) {
                    thisTab.item(content = com.telriza.app.shop.InvoiceComposables.lambda_2)
                    thisTab.items(local1.size, GridItemKeyLambda(DjLambda(2), local1), GridItemContentTypeLambda(NullContentTypeFunction, local1), ComposableLambdaImpl(-632812321, true, InvoiceCardContent(local1, local3)))
                }
                if (local2.isNotEmpty()) {
                    thisTab.item(content = com.telriza.app.shop.InvoiceComposables.lambda_3)
                    thisTab.items(local2.size, CameraItemKeyLambda(CameraOverlayLambda(2), local2), CameraItemContentTypeLambda(NullGridContentTypeFunction, local2), ComposableLambdaImpl(-632812321, true, CameraCardContent(local2, local3)))
                }
                return
            }
            2 -> {
                // Only digits are kept, and only the first four: "a12345" stores "1234" in the
                // text state, then the callback gets 1234. Input with no digits stores "" and
                // sends 0.
                val s = p1 as String; val digits = s.filter { it.isDigit() }; val limited = digits.slice(0 until minOf(4, digits.length))
                (data as MutableState<String>).value = limited; (state as (Int) -> Unit)(limited.toIntOrNull() ?: 0)
                return
            }
            else -> {
                val index = p1 as Int
                // The index must be within the data list, or get throws.
                val photo = (data as List<*>)[index]
                (state as (Any?) -> Unit)(photo)
                return
            }
        }
    }
}
