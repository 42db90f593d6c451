/*
 * Lazy-list item showing one measure's title row; its action handler holds the shared measure-list
 * and pending-delete states, so its actions reach screen state.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telriza.app.tfdm.Measure

class MeasureRowItem(
    private val measure: Measure,
    private val editMode: MutableState<Boolean>,
    private val measures: MutableState<List<Measure>>,
    private val pendingDel: MutableState<Pair<String, () -> Unit>?>,
) : @Composable LazyItemScope.() -> Unit {

@Composable
override fun invoke(`$this$item`: LazyItemScope): Unit = run {
    // Keyed on measure, the handler is rebuilt only when a different measure fills this item.
    MeasureTitleRow(measure.name, editMode.value, remember(measure) { ActionHandler(measure, measures, pendingDel, 3) })
}
}
