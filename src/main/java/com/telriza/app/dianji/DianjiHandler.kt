/*
 * Acts as one (Any?) -> Unit callback whose behaviour depends on kind: it stores a selection,
 * builds a grouped invoice list, records a captured fix and moves on, or asks to confirm removal
 * of a person record. Each branch casts primary, secondary and the incoming value to the types it
 * expects, so the caller must pass matching types or a ClassCastException follows.
 */
package com.telriza.app.dianji

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.telriza.app.ActionLambda
import com.telriza.app.rtk.ntrip.NtripEntryMapper
import com.telriza.app.shop.InvoiceRecordItem
import com.telriza.app.shop.MallInvoice
import com.telriza.app.shop.ShopInvoiceComposables
import com.telriza.app.screens.CapturedFix
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.screens.SurveyState2
import com.telriza.app.screens.ZhushiPerson
import com.telriza.app.screens.playProximityAlert
import java.util.regex.Pattern

/** Handles one of several UI callbacks, selected by [kind], using [primary] and [secondary]. */
class DianjiHandler(val primary: Any?, val kind: Int, val secondary: Any?) :
    (Any?) -> Unit {
    /**
     * Kind 3 has no branch of its own and falls through to the else branch. The arguments are
     * placed in primary and secondary order.
     */
    constructor(secondary: (String, String, () -> Unit) -> Unit, primary: MutableState<*>) : this(primary, 3, secondary)

    override fun invoke(value: Any?) {
        when (kind) {
            // Stores the new selection and resets the secondary string state to empty.
            0 -> {
                val matches = value as DjSelection
                (primary as MutableState<DjSelection?>).value = matches
                (secondary as MutableState<String>).value = ""
            }
            1 -> {
                val scope = value as LazyListScope
                val invoices = primary as MutableState<List<MallInvoice>>
                // Invoices whose status is neither 0 nor 1 go into neither group and are not
                // shown.
                val pending = invoices.value.filter { it.status == 0 }
                val settled = invoices.value.filter { it.status == 1 }
                val context = secondary as Context
                // Each group adds its header item only when it has entries. Both groups share one
                // lazy list, so the keys from the two mappers must not collide.
                if (pending.isNotEmpty()) {
                    scope.item(content = ShopInvoiceComposables.lambda2)
                    scope.items(pending, key = DianjiMapper(4)) { invoice -> InvoiceRecordItem(invoice, context) }
                }
                if (settled.isNotEmpty()) {
                    scope.item(content = ShopInvoiceComposables.lambda3)
                    scope.items(settled, key = NtripEntryMapper(2)) { invoice -> InvoiceRecordItem(invoice, context) }
                }
            }
            2 -> {
                val fix = value as CapturedFix
                // The state is updated before the alert call, so the alert gets the points as they
                // stand after this fix.
                SurveyState2.setPosition(Pair(fix.latitude, fix.longitude))
                SurveyState2.setFixStatus(fix.status)
                playProximityAlert(
                    primary as Context,
                    SurveyState2.currentPoint(),
                    SurveyState2.referencePoint(),
                )
                (secondary as NavActions).navigator.push(PageId.C_DONE)
            }
            else -> {
                val person = value as ZhushiPerson
                // Use only the part of the name before the first separator dot.
                val parts = person.name.split(Pattern.compile("[\u00b7\u30fb\u2022\u00b7]"))
                // For example, the name A·B yields A, and a name with no separator is kept whole
                // but trimmed.
                val shortName = parts.firstOrNull()?.trim() ?: person.name
                val title = "主事 $shortName"
                // The confirm callback carries the person and the primary state. The secondary
                // function receives the title, a fixed message and this callback.
                val onConfirm = ActionLambda(person, 5, primary as MutableState<*>)
                (secondary as (String, String, () -> Unit) -> Unit).invoke(
                    title,
                    "该主事年命记录将被移除。",
                    onConfirm,
                )
            }
        }
    }
}
