/*
 * Works as a (String) -> Unit callback that rebuilds the list with row index replaced through
 * a copy holding the new char.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.settings.FormMemory

/** 更新列表中第 index 项的字段并写回状态。 */
internal class SettingsItemUpdater(
    private val index: Int,
    private val listState: MutableState<List<FormMemory.WaterRow>>,
) : (String) -> Unit {
    override fun invoke(v: String) {
        // A new list object is assigned; an index outside the list throws.
        listState.value = listState.value.toMutableList().also { it[index] = it[index].copy(char = v) }
    }
}
