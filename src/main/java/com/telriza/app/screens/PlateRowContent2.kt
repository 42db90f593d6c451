/*
 * Draws one grid row: a caption, then one equal-weight, centred cell per column showing that
 * column's gan. The cell at the day pillar is highlighted and bold.
 */
package com.telriza.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.telriza.app.luopanapi.PaipanColumn

@Composable
private fun RowScope.PlateRowContent(cols: List<PaipanColumn>, d: PlateScope) {
    PlateCaption("主星")
    cols.forEachIndexed { i, col ->
        val dayCol = PILLARS[i].first == "day"
        Text(col.gan, modifier = Modifier.weight(1f),
            color = if (dayCol) AppPalette.highlightInk else AppPalette.plainInk,
            fontSize = d.scaledSp(12f), fontWeight = if (dayCol) FontWeight.Bold else FontWeight.Normal,
            fontFamily = AppFonts.plate, textAlign = TextAlign.Center)
    }
}
