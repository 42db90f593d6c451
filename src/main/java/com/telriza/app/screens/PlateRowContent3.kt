/*
 * Draws one row of the plate: a label followed by one text cell per column. Each cell's text comes
 * from pick, and the cells are centred and use a monospaced font.
 */
package com.telriza.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.telriza.app.luopanapi.PaipanColumn

/** 盘面一行：行标签 + 每列经 pick 取出的文字（等宽、居中）。 */
class PlateRowContent3(private val label: String, private val cols: List<PaipanColumn>, private val pick: (PaipanColumn) -> String, private val dimens: UnitScaler) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        PlateRowLabel(label, 0.0f, 0L, composer, 0, 6)
        // Each cell has a weight of 1, so all columns share the width left after the label
        // equally; an empty list leaves only the label.
        for (c in cols) {
            val value = pick(c)
            val familyMono = FontFamilies.monoFamily()
            // The 11.5 size is scaled through dimens and computed again for each column.
            val scaleToSpLong = dimens.scaleToSpLong(11.5f)
            r0.x2_2.b(value, scope.run { Modifier.weight(1.0f, true) }, AppPalette.plateText(), scaleToSpLong, null, null, familyMono, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, null, composer, 1573248, 0, 130480)
        }
    }
}
