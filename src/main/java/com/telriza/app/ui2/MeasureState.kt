/*
 * Mutable global holder for a two-point measurement: the axis, end labels, distance, point
 * positions, target results and fix quality for each point.
 */
package com.telriza.app.ui2

import gnss.RtkFixState

object MeasureState {
    var axis: String = "sit-face"

    var aEnd: String? = "坐"
    var bEnd: String? = "向"
    var distM: Double = 10.0

    var rawA: Pair<Double, Double>? = null

    var placedB: Pair<Double, Double>? = null
    var targetB: Pair<Double, Double>? = null
    var targetTrueBearing: Double? = null
    var targetZuoDeg: Double? = null

    var qualA: RtkFixState? = null
    var qualPlaced: RtkFixState? = null

    /**
     * Clears only the positions, the results and the fix states; axis, end labels, distM and
     * targetZuoDeg keep their values.
     */
    fun clear() {
        rawA = null
        placedB = null
        targetB = null
        targetTrueBearing = null
        qualA = null
        qualPlaced = null
    }
}
