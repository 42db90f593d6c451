/*
 * Removes a measure from the list state by id, assigning a freshly built list. Every entry with
 * that id is dropped, and the order of the rest is kept.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.tfdm.TfdmMeasure

internal class RemoveMeasureAction(private val measure: TfdmMeasure, private val measures: MutableState<List<TfdmMeasure>>) : () -> Unit {
    override fun invoke() {
        measures.value = {
            val result = ArrayList<TfdmMeasure>()
            for (item in measures.value) {
                if (item.id != measure.id) { result.add(item) }
            }
            result
        }()
    }
}
