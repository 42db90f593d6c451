/*
 * Acts as a one-argument callback whose kind picks the action, and arg holds the fixed value each
 * branch casts; a p0 or arg of the wrong type for the kind throws ClassCastException.
 */
package com.telriza.app.qingnang

import androidx.compose.runtime.MutableIntState
import com.telriza.app.rtk.session.LinkState
import com.telriza.app.rtk.session.RtkSession

/** 按 kind 分派的共用单参回调。 */
class QingNangLambda(
    val kind: Int,
    val arg: Any?
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> ((p0 as Book).id == (arg as Book).id)
            1 -> (p0 as LinkState).copy(
                camLost = RtkSession.linkSource(arg as RtkSession).current(),
            )
            2 -> {
                (arg as () -> Any?).invoke()
                // Kind 2 and the fallback both return Unit, so the stored function's result is
                // dropped.
                Unit
            }
            else -> {
                (arg as MutableIntState).value = (p0 as Int)
                Unit
            }
        }
    }
}
