/*
 * Assigns an incoming value to one shared MutableState, with kind selecting the expected type.
 * Kind 3 also records the direction in MeasureState2 and derives a true bearing from it.
 */
package com.telriza.app.book

import androidx.compose.runtime.MutableState
import com.telriza.app.geo.GeoDeclination
import com.telriza.app.geo.GeoMath
import com.telriza.app.ui2.DEFAULT_MODE
import com.telriza.app.ui2.MeasureState2

class StateValueUpdater(
    val kind: Int,
    val state: MutableState<Any?>,
) : Function1<Any?, Any?>{
    override fun invoke(p1: Any?) = when(kind){
        0 -> {
            state.value = p1 as Boolean
        }
        1 -> {
            state.value = p1 as String
        }
        2 -> {
            state.value = p1 as Int
        }
        3 -> {
            val azMag = p1 as Double
            state.value = azMag
            MeasureState2.targetAzMagDeg = azMag
            // The true bearing is refreshed only when a base position exists; otherwise the
            // previous targetTrueBearing stays. With azMag 350 and a declination of 15,
            // normalizeDeg receives 365.
            MeasureState2.rawBase?.let { base ->
                val decl = GeoDeclination.declination(base.first, base.second)
                MeasureState2.targetTrueBearing = GeoMath.normalizeDeg(azMag + decl)
            }
            Unit
        }
        4 -> {
            state.value = p1 as String
        }
        5 -> {
            state.value = p1 as String
        }
        else -> {
            DEFAULT_MODE
            state.value = p1 as String
        }
    }
}
