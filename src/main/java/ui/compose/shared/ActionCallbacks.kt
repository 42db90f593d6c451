/*
 * Dispatches one Function1 by kind over three constructor slots, whose meaning changes with each
 * branch. Kind 0 routes a sealed state to one of three optional handlers, kind 1 applies a chosen
 * mount point, and any other kind commits a name. Each branch casts the slots differently, so kind
 * decides what the three slots must hold.
 */
package ui.compose.shared

import D0.u_2
import D3.f_2

import android.content.Context

import com.telriza.app.rtk.ntrip.MountPoint
import com.telriza.app.ui2.BuiltInNames
import com.telriza.app.ui2.SavedNames
import com.telriza.app.ui2.showMessage
import com.telriza.app.ui2.toNameList

import t0.p0_2

/** Callbacks whose invoke dispatches by [kind]. */
class ActionCallbacks(
    @JvmField val onOrganizerReplyChangeDraftAvailability: Any?,
    @JvmField val onOrganizerReplyClearInput: Any?,
    @JvmField val onOrganizerReplyHint: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            // Each subtype goes to its own slot. A null slot skips the call, and a_3 is ignored.
            when (val state = p1 as f_2.a_2) {
                is f_2.a_2.c_2 -> (onOrganizerReplyChangeDraftAvailability as Function1<Any?, *>?)?.invoke(state)
                is f_2.a_2.d_2 -> (onOrganizerReplyClearInput as Function1<Any?, *>?)?.invoke(state)
                is f_2.a_2.b_2 -> (onOrganizerReplyHint as Function1<Any?, *>?)?.invoke(state)
                is f_2.a_2.a_3 -> {}
            }
            Unit
        }

        1 -> {
            val mountPoint = p1 as MountPoint
            val name = mountPoint.name
            (onOrganizerReplyChangeDraftAvailability as p0_2<Any?>).value = name
            (onOrganizerReplyClearInput as p0_2<Any?>).value = false
            val message = "已选挂载点 ${mountPoint.name}"
            showMessage(onOrganizerReplyHint as Context, message)
            Unit
        }

        else -> {
            val name = p1 as String
            // Only names that are neither saved nor built in are added to the list.
            if (!toNameList(SavedNames.all()).contains(name)) {
                if (!BuiltInNames.firstGroup().contains(name) && !BuiltInNames.thirdGroup().contains(name) &&
                    !BuiltInNames.fourthGroup().contains(name) && !BuiltInNames.secondGroup().contains(name)
                ) {
                    (onOrganizerReplyChangeDraftAvailability as u_2<String>).add(name)
                }
            }
            (onOrganizerReplyClearInput as p0_2<Any?>).value = name
            (onOrganizerReplyHint as p0_2<Any?>).value = null
            Unit
        }
    }
}
