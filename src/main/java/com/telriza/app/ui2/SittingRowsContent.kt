/*
 * Draws one editable row for each entry in laishuiRows, stacked in a column with 8 dp gaps. Each
 * row's callbacks call ScoreActions with the shared list state and that row's index. Edits
 * therefore replace the list held in laishuiRows, and the new list triggers recomposition.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.telriza.app.settings.FormMemory

/**
 * SittingRowsContent —— 来水各行输入面板。
 *
 * 每个 WaterRow 渲染一行（首行单独标记），带单字/双字切换、改字、增行、删行
 * 与候选度数按钮；候选度数经 degTarget / degRowIdx / showDegChooser 打开度数选择器。
 */
class SittingRowsContent(
    private val laishuiRows: MutableState<List<FormMemory.WaterRow>>,
    private val degTarget: MutableState<DegreeTarget>,
    private val degRowIdx: MutableState<Int>,
    private val showDegChooser: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Iterates the current list snapshot, so an empty list renders no rows. After an add or
        // remove, all rows are rebuilt from the new list.
        laishuiRows.value.forEachIndexed { idx, row ->
            val rowIsDouble = row.isDouble
            val rowChar = row.char
            val isFirst = idx == 0
            // Callbacks are remembered with idx as the only key. They capture the index and the
            // state holder, not the row itself, so they stay valid when a row's contents change.
            val onDoubleChange: (Boolean) -> Unit = remember(idx) {
                { dbl -> ScoreActions.setWaterRowDouble(laishuiRows, idx, dbl) }
            }
            val onCharChange: (String) -> Unit = remember(idx) {
                { c -> ScoreActions.setWaterRowChar(laishuiRows, idx, c) }
            }
            // Adding a row does not depend on which row was tapped, so this callback is remembered
            // without a key.
            val onAdd: () -> Unit = remember { { ScoreActions.addWaterRow(laishuiRows) } }
            val onRemove: () -> Unit = remember(idx) { { ScoreActions.removeWaterRow(laishuiRows, idx) } }
            // Sends this row's index along with the chooser state. For example, tapping the third
            // row passes rowIdx = 2.
            val onPickDegrees: () -> Unit = remember(idx) {
                { ScoreActions.showDegTarget(degTarget, degRowIdx, showDegChooser, rowIdx = idx) }
            }
            RoomOptions(
            isDouble = rowIsDouble,
            char = rowChar,
            isLast = isFirst,
            onDoubleChange = onDoubleChange,
            onCharChange = onCharChange,
            onAdd = onAdd,
            onRemove = onRemove,
            onPickDegrees = onPickDegrees
            )
        }
    }
    }
}
