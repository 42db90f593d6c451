/*
 * Kind 0 fills a lazy list with one row per list element and hands each row session and flag. Any
 * other kind treats the argument as a Double azimuth.
 */
package com.telriza.app.help

import B0.ComposableLambdaImpl
import com.telriza.app.ui2.updateAzimuth
import e0.LazyListScope
import g0.b_2
import t0.MutableState
import Z4.c_2

// 按 kind 分派的单参数回调
internal class HelpRowLambda(val list: Any, val session: Any, val flag: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val thisTab = p1 as LazyListScope
                val local1 = list as List<*>
                thisTab.items(local1.size, null, RowKeyFunction(local1), ComposableLambdaImpl(-1091073711, true, RowContent(local1, session as b_2, flag as c_2)))
                return
            }
            else -> {
                val result = p1 as Double
                // The update is tagged "manual", and the flag state is cleared only after both
                // string states are updated.
                updateAzimuth(list as MutableState<String>, session as MutableState<String>, result, "manual")
                (flag as MutableState<Boolean>).value = false
                return
            }
        }
    }
}
