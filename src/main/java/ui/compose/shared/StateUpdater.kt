/*
 * Serves three roles, chosen by constructor and target. It is a Flow that turns constraints from a
 * SharedFlow into sizes, a lookup over a private list of o0_2 items, and a LiveData Observer that
 * updates an icon and a text colour from an integer state. Only the members that match what target
 * holds may be called, and the others fail on their casts. The list constructor copies its input,
 * so later changes to the caller's list are not seen.
 */
package ui.compose.shared

import F.o0_2

import android.graphics.drawable.Drawable
import android.util.Log

import androidx.lifecycle.Observer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

/** Shared holder whose behaviour depends on what [target] holds. */
class StateUpdater : Flow<Any?>, Observer<Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /** Keeps its own copy of [list]. */
    constructor(list: ArrayList<*>) {
        kind = 1
        target = ArrayList<Any?>(list)
    }

    /** Emits a size for every constraints value of the upstream flow that is not zero. */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (target as SharedFlow<*>).collect(ConstraintsSizeCollector<Any?>(collector))
    }

    /**
     * Matches subclasses too, unlike findByClass, which needs the exact runtime class.
     */
    fun containsInstanceOf(superType: Class<*>): Boolean =
        (target as ArrayList<*>).any { superType.isAssignableFrom((it as o0_2).javaClass) }

    /**
     * Returns the first exact match or null. Every element must be an o0_2.
     */
    fun findByClass(type: Class<*>): o0_2? =
        (target as ArrayList<*>).firstOrNull { (it as o0_2).javaClass == type } as o0_2?

    override fun onChanged(value: Any?) {
        val state = value as Int
        val fragment = target as s.q_2
        val handler = fragment.q0
        val resetRunnable = fragment.r0
        // Any pending reset is cancelled first, so only the latest state change keeps one
        // scheduled. It is posted again for 2000 ms at the end.
        handler.removeCallbacks(resetRunnable)
        if (fragment.v0 != null) {
            // This is the last state applied, read before updating, so the code can judge the
            // transition from it to the new state.
            val previousState = fragment.s0.v
            val context = fragment.h()
            var drawable: Drawable? = null
            if (context == null) {
                Log.w("FingerprintFragment", "Unable to get asset. Context is null.")
            } else {
                var resId = 2131230897
                // The drawable is chosen by transition. 0 to 1, 2 to 1 and 1 to 3 use the first
                // resource, and 1 to 2 uses the second. Any other pair leaves drawable null, so
                // neither the icon nor the stored state changes.
                if (previousState != 0 || state != 1) {
                    if (previousState == 1 && state == 2) {
                        resId = 2131230896
                        drawable = H1.a_2.a_3.b(context, resId)
                    } else if (previousState == 2 && state == 1 || previousState == 1 && state == 3) {
                        drawable = H1.a_2.a_3.b(context, resId)
                    }
                } else {
                    drawable = H1.a_2.a_3.b(context, resId)
                }
            }
            if (drawable != null) {
                fragment.v0.setImageDrawable(drawable)
                // For 1 to 2 or 2 to 1 both clauses hold and s.q_2.b_2.a receives the drawable.
                // For 0 to 1 or 1 to 3 only the icon is set.
                if ((previousState != 0 || state != 1) &&
                    (previousState == 1 && state == 2 || previousState == 2 && state == 1)
                ) {
                    s.q_2.b_2.a(drawable)
                }
                // The state is stored only when a drawable was found, so an unmatched transition
                // is judged again against the older state next time.
                fragment.s0.v = state
            }
        }
        val textView = fragment.w0
        // State 2 selects t0 and every other state selects u0. This runs even when v0 is null.
        textView?.setTextColor(if (state == 2) fragment.t0 else fragment.u0)
        fragment.q0.postDelayed(resetRunnable, 2000L)
    }

    /**
     * Only kind 2 has a custom form, the target string wrapped in angle brackets, so "abc" becomes
     * "<abc>".
     */
    override fun toString(): String = (when (kind) { 2 -> "<${target as String}>"; else -> super.toString() })

    /** Maps constraints to a size and drops zero constraints. */
    class ConstraintsSizeCollector<T>(@JvmField val downstream: FlowCollector<Any?>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val constraints = (value as z1.a_2).a
            // When k reports true, size stays null and nothing is emitted downstream.
            val size = if (z1.a_2.k(constraints)) {
                null
            } else {
                // Each side takes its value from h or g only when d or c holds. Otherwise
                // N3.a_2.b_2.a stands in for that side.
                val width: N3.a_2 = if (z1.a_2.d(constraints)) {
                    N3.a_2.a_3(z1.a_2.h(constraints))
                } else {
                    N3.a_2.b_2.a
                }
                val height: N3.a_2 = if (z1.a_2.c(constraints)) {
                    N3.a_2.a_3(z1.a_2.g(constraints))
                } else {
                    N3.a_2.b_2.a
                }
                N3.g_2(width, height)
            }
            if (size != null) {
                downstream.emit(size)
            }
        }
    }
}
