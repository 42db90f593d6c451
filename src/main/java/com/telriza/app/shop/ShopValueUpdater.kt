/*
 * Writes a new input value into the shared state, using the branch chosen by kind; the other
 * branches store strings as given, after a length check, or after a filter. Branch 1 stores a
 * magnetic azimuth and, only when MeasureState.rawBase is set, also stores a true bearing in
 * MeasureState.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableState
import com.telriza.app.geo.GeoMath
import com.telriza.app.geo.MagneticDeclination
import com.telriza.app.screens.CARD_FLAGS
import com.telriza.app.screens.DEFAULT_INT
import com.telriza.app.screens.MeasureState
import com.telriza.app.screens.NONE
import com.telriza.app.screens.defaultIndex

/** Value-change callbacks that write into [state], selected by [kind]. */
internal class ShopValueUpdater(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> run {
            val s = arg as String
            // Input longer than 100 characters is dropped, so the previous value stays.
            if (s.length <= 100) state.value = s
        }

        1 -> run {
            val mag = arg as Double
            state.value = mag
            MeasureState.targetAzMagDeg = mag
            // rawBase holds the position, with first passed as the first argument and second as
            // the second.
            MeasureState.rawBase?.let { base ->
                val decl = MagneticDeclination.magneticDeclination(
                    base.first.toDouble(),
                    base.second.toDouble(),
                )
                // The declination is added to the azimuth, e.g. 350 + 15 = 365, and that sum goes
                // through normalizeBearing.
                MeasureState.targetTrueBearing =
                    GeoMath.normalizeBearing(mag + decl)
            }
            // Without this, the branch would yield null whenever rawBase is null.
            Unit
        }

        2 -> run {
            // Uses the same digit-and-dot filter as the dispatcher's text branch, with 6 passed
            // first.
            val clipped = Q4.q_2.v0(6, (arg as String).filter { it.isDigit() || it == '.' })
            CARD_FLAGS.also { state.value = clipped }
            Unit
        }

        3 -> run {
            val clipped = Q4.q_2.v0(32, arg as String)
            defaultIndex.also { state.value = clipped }
            Unit
        }

        4 -> run { state.value = arg as String }
        5 -> run {
            NONE.also { state.value = arg as String }
            Unit
        }
        else -> run {
            DEFAULT_INT.also { state.value = arg as String }
            Unit
        }
    }
}
