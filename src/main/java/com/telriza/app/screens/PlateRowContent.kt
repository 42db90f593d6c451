/*
 * Draws one row of a chart: a caption, then one equal-width column for each entry of cols, each
 * stacking that entry's shensha names as centered text. Each name is colored by the group it maps
 * to in shenshaGroups, and spacing and font size both pass through scale.
 */
package com.telriza.app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.telriza.app.luopanapi.PaipanColumn

/** 神煞行内容。 */
class PlateRowContent(
    private val cols: List<PaipanColumn>,
    private val scale: UnitScaler,
    private val shenshaGroups: Map<String, String>,
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        SmallCaption("神煞")
        // Each column takes weight 1f inside the caller's RowScope, so all columns split the width
        // left after the caption equally. A null shensha list gives an empty column.
        cols.forEach { c ->
            Column(
                modifier = with(rowScope) { Modifier.weight(1f) },
                verticalArrangement = Arrangement.spacedBy(scale.scaleInt(3)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                (c.shensha ?: emptyList()).forEach { sr ->
                    val display = if (sr == "太岁六合") "六合" else sr
                    // The lookup uses the raw name, so 太岁六合 is matched under its full name even
                    // though it is shown as 六合. A name missing from the map gives an empty group
                    // and falls to the gold default.
                    val grp = shenshaGroups[sr].orEmpty()
                    val color = when (grp) {
                        "吉" -> AppPalette.gxShenshaJi
                        "凶" -> AppPalette.gxShenshaXiong
                        else -> AppPalette.gxGold
                    }
                    androidx.compose.material3.Text(
                        display,
                        color = color,
                        fontSize = scale.scaleToSpLong(10.5f),
                        fontFamily = FontFamilies.sansFamily(),
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
