/*
 * A single Function1 class stands in for several lambdas and dispatches on an integer fixed at
 * construction. If kind and payload do not match, the casts throw ClassCastException at invoke
 * time.
 */
package com.telriza.app.screens

import android.app.Activity
import androidx.compose.runtime.State
import com.telriza.app.qingnang.TtsSpeaker

// Shared callback: [kind] selects a text forwarder, a DisposableEffect body or a graphicsLayer block.
class EffectCallback(
    private val kind: Int,
    private val payload: Any,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> (payload as (String) -> Unit).invoke(p1 as String)
            1 -> {
                return StopTtsCallback(payload as TtsSpeaker)
            }
            2 -> {
                return ActivityEffectResult(payload as Activity)
            }
            else -> {
                val scope = p1 as N0.K_2
                val s = payload as State<Number>
                scope.h(s.value.toFloat())
                scope.j(s.value.toFloat())
            }
        }
        // Kind 0 and the fallback branch return Unit here, while kinds 1 and 2 return their
        // wrapper objects early.
        return Unit
    }
}
