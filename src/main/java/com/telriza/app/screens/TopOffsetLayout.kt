/*
 * Measures the child with the incoming constraints, then reports a height reduced by the offset in
 * dp, clamped at zero, and places the child with that pixel shift through OffsetPlacement.
 */
package com.telriza.app.screens

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

class TopOffsetLayout(private val offset: kotlin.Float) :
    kotlin.Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        ms: MeasureScope,
        m: Measurable,
        c: Constraints
    ): MeasureResult {
        val ph = m.measure(c)
        val dy: Int
        with(ms) { dy = offset.dp.roundToPx() }
        // Example: a 100px child with offset 20dp at density 2 gives dy 40 and height 60; an
        // offset larger than the child gives height 0.
        val h = (ph.height - dy).let { if (it < 0) 0 else it }
        return ms.layout(ph.width, h, emptyMap(), OffsetPlacement(ph, dy))
    }
}
