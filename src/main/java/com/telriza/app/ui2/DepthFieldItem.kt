/*
 * Lazy-list item showing a measure's depth in the DIMU system, reading orientation, scale and edit
 * mode from shared state so it recomposes when they change.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telriza.app.dianji.DianjiActionRunner
import com.telriza.app.tfdm.DimensionSystem
import com.telriza.app.tfdm.Measure

class DepthFieldItem(
    private val measure: Measure,
    private val mountain: MutableState<String>,
    private val cun: MutableState<Float>,
    private val editMode: MutableState<Boolean>,
    private val menuFor: MutableState<Measure?>,
) : @Composable LazyItemScope.() -> Unit {

@Composable
override fun invoke(`$this$item`: LazyItemScope): Unit = run {
    // Same layout as the width row but with a DianjiActionRunner; cun is widened from Float to
    // Double, and the runner is rebuilt only per measure.
    MeasureValueRow("深度", measure.depth, mountain.value, DimensionSystem.DIMU, cun.value.toDouble(), editMode.value, null, remember(measure) { DianjiActionRunner(8, measure, menuFor) })
}
}
