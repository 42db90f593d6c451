/*
 * Lazy-list item showing a measure's width in the DIMU system, reading orientation, scale and edit
 * mode from shared state so it recomposes when they change.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telriza.app.dianji.ActionTask
import com.telriza.app.tfdm.DimensionSystem
import com.telriza.app.tfdm.Measure

class WidthFieldItem(
    private val measure: Measure,
    private val mountain: MutableState<String>,
    private val cun: MutableState<Float>,
    private val editMode: MutableState<Boolean>,
    private val menuFor: MutableState<Measure?>,
) : @Composable LazyItemScope.() -> Unit {

@Composable
override fun invoke(`$this$item`: LazyItemScope): Unit = run {
    // Null sits where list rows pass a pending-delete action; the remembered task, rebuilt per
    // measure, receives menuFor.
    MeasureValueRow("宽度", measure.width, mountain.value, DimensionSystem.DIMU, cun.value.toDouble(), editMode.value, null, remember(measure) { ActionTask(measure, 13, menuFor) })
}
}
