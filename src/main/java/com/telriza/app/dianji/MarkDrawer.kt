/*
 * Function object with two roles chosen by constructor: drawing stored gold highlights and the
 * current red selection, or applying an imported record's azimuth.
 */
package com.telriza.app.dianji

import com.telriza.app.luopanapi.LuopanRecord
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.updateAzimuth
import n1.C_2
import O0.e_2
import t0.p0_2

internal class MarkDrawer : Function1<Any?, Any?> {
    val kind: Int
    val items: Any?
    val extra: Any?
    val state: p0_2<Any?>

    constructor(items: ArrayList<IntRange>, extra: DjSelection?, state: p0_2<Any?>) { kind = 0; this.items = items; this.extra = extra; this.state = state }
    constructor(state: p0_2<Any?>, items: p0_2<Any?>, extra: p0_2<Any?>) { kind = 1; this.state = state; this.items = items; this.extra = extra }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> { val s0 = p1 as e_2
            // Draws nothing until the state holds a value; each range is passed as first+2 and
            // last+3, so 5..9 becomes 7 and 12.
            val v0 = state.value as C_2?; if (v0 != null) { for (range in items as ArrayList<IntRange>) { s0.drawHighlight(v0, range.first + 2, range.last + 3, AppColors.gold, true) }
            // The selection end shifts by 2 only, so start 5, end 9 becomes 7 and 11.
            val lt0 = extra as DjSelection?; if (lt0 != null) { s0.drawHighlight(v0, lt0.start + 2, lt0.end + 2, AppColors.red, false) } }
            }
            else -> { val l0 = p1 as LuopanRecord
            // Sets the flag false before updating the azimuth from the record.
            state.value = false
            updateAzimuth(items as p0_2<Any?>, extra as p0_2<Any?>, l0.azimuth, "import")
            }
        }
        return Unit
    }
}
