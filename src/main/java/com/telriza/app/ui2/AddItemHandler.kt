/*
 * Callback that appends one new Measure, with a random UUID id, to the shared item list and then
 * clears the selection.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState

import com.telriza.app.tfdm.DimensionSystem
import com.telriza.app.tfdm.Measure

import java.util.UUID

/** 加项（新增一条测量项，名称为空时用默认名） */
internal class AddItemHandler(
    private val repository: DimensionSystem,
    private val items: MutableState<List<Measure>>,
    private val selected: MutableState<String?>,
) : (String, Double, Double) -> Unit {
    override fun invoke(name: String, height: Double, arm: Double) {
        // Assigns a new list instead of mutating the old one, so the state holder gets a new
        // value; blank names get the default label.
        items.value = items.value + Measure(
            id = UUID.randomUUID().toString(),
            repository = repository,
            name = name.ifBlank { "测量项" },
            height = height,
            arm = arm,
        )
        selected.value = null
    }
}
