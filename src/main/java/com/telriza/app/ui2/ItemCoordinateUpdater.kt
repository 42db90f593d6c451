/*
 * Writes a new longitude and latitude into every list entry whose id matches the selected item,
 * then clears the selection.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.tfdm.Measure

/** 更新列表中选中项的坐标并清空选中 */
private class ItemCoordinateUpdater(
    private val selectedItem: Measure,
    private val itemsState: MutableState<List<Measure>>,
    private val selectionState: MutableState<Measure?>,
) : (Double, Double) -> Unit {
    override fun invoke(longitude: Double, latitude: Double) {
        val idx = selectedItem.id
        // map builds a new list and replaces the state value; if no id matches, the contents stay
        // the same but the selection is still cleared.
        itemsState.value = itemsState.value.map { if (it.id == idx) it.copy(longitude = longitude, latitude = latitude) else it }
        selectionState.value = null
    }
}
