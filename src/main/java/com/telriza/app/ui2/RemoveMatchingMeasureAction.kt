/*
 * Action that drops every measure sharing the given measure's id from the list state.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.tfdm.Measure

/** 从测量列表中删除与 [m] 同 id 的项. */
class RemoveMatchingMeasureAction(
    private val m: Measure,
    private val measures: MutableState<List<Measure>>
) : () -> Unit {
    override fun invoke() {
        val list0 = measures.value
        // The filter is by id, so all duplicates with that id are dropped, not only the first.
        val result = ArrayList<Measure>()
        for (x in list0) {
            if (x.id != m.id) {
                result.add(x)
            }
        }
        measures.value = result
    }
}
