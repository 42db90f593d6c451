/*
 * Lazy-list content for indexed measure rows in the TIANFU system: each index picks a measure from
 * items and draws its name and width with shared orientation, scale and edit-mode state.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telriza.app.tfdm.DimensionSystem
import com.telriza.app.tfdm.Measure

class MeasureItemContent(
    private val items: ArrayList<Measure>,
    private val mountain: MutableState<String>,
    private val cun: MutableState<Float>,
    private val editMode: MutableState<Boolean>,
    private val measures: MutableState<List<Measure>>,
    private val pendingDel: MutableState<Pair<String, () -> Unit>?>,
    private val menuFor: MutableState<Measure?>,
) : @Composable LazyItemScope.(Int) -> Unit {

@Composable
override fun invoke(`$this$items`: LazyItemScope, index: Int) {
    val measure = items[index]
    // Both actions are remembered per measure; the pending-delete action holds the list and
    // pendingDel states, and the menu action holds menuFor.
    MeasureValueRow(measure.name, measure.width, mountain.value, DimensionSystem.TIANFU, cun.value.toDouble(), editMode.value,
        remember(measure) { PendingItemAction(measure, measures, pendingDel) }, remember(measure) { SelectMenuAction(measure, menuFor) })
}
}
