/*
 * Draws one WordCountPicker per water row in a column with 8dp spacing. Each row's callbacks are
 * built over the shared laishuiRows state, and the degree picker's callback also uses degTarget,
 * degRowIdx and showDegChooser. Row data comes from laishuiRows, and every callback except the one
 * passed as canRemove is tied to its row index.
 */
package com.telriza.app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.telriza.app.FlagSetterAction
import com.telriza.app.settings.FormCache.WaterRow
import com.telriza.app.dianji.IndexActionLambda

private class LaishuiRowsSection(
    private val laishuiRows: MutableState<MutableList<WaterRow>>,
    private val degTarget: MutableState<LuopanMode?>,
    private val degRowIdx: MutableState<Int?>,
    private val showDegChooser: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Reading laishuiRows.value here makes the column recompose when a new list is
            // assigned to the state. An empty list renders an empty column.
            laishuiRows.value.forEachIndexed { i, row ->
                val c2 = row.isDouble
                val s = row.char
                // Only the first row shows its index
                val x = i == 0
                // Keying on i rebuilds the callback when this call site gets a different row
                // index, so the callback stays bound to the row now shown.
                val l = remember(i) {
                    ToggleSettingUpdater(
                        laishuiRows,
                        i,
                    )
                }
                val l1 = remember(i) {
                    SettingOrOffsetAction(
                        i,
                        0,
                        laishuiRows,
                    )
                }
                // This remember is unkeyed, so the instance is created once and kept across
                // recompositions. It does not take the row index.
                val a = remember {
                    FlagSetterAction(
                        laishuiRows,
                        21,
                    )
                }
                val a1 = remember(i) {
                    IndexActionLambda(
                        i,
                        1,
                        laishuiRows,
                    )
                }
                val a3 = remember(i) {
                    SetDefaultsAction(
                        i,
                        degTarget,
                        degRowIdx,
                        showDegChooser,
                    )
                }
                WordCountPicker(
                    double = c2,
                    char = s,
                    showIdx = x,
                    onSetDouble = l,
                    onIdxChange = l1,
                    canRemove = a,
                    onRemove = a1,
                    onPickDeg = a3,
                )
            }
        }
    }
}
