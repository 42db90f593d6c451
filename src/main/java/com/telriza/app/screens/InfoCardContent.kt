/*
 * Lays out a card body inside the caller's Column as header text, a compass dial and key/value
 * rows; the rows arrive as ordered pairs, so list order decides display order and which row gets
 * emphasized.
 */
package com.telriza.app.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Card content: header, dial, then one label/value row per entry.
@Composable
private fun ColumnScope.InfoCardContent(header: String, rows: List<Pair<String, String>>) {
            Text(
            text = header,
            color = AppPalette.red,
            fontSize = 13.sp,
        )
            Spacer(Modifier.height(10.dp))
            CompassDial()
            Spacer(Modifier.height(10.dp))
            // An empty list shows only the header and dial; the index is used only to single out
            // row 0.
            rows.forEachIndexed { i, row ->
                val (k, v) = row
                Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        ) {
                    // Keys get a fixed 96dp width so the values of every row start at the same
                    // horizontal position; longer keys wrap within that width.
                    Text(
                text = k,
                modifier = Modifier.width(96.dp),
                color = AppPalette.ink2,
                fontSize = 15.sp,
            )
                    // The first row's value is highlighted in red and bold.
                    when (i) {
                        // Unlike the other rows, the highlighted value keeps the default font
                        // family rather than valueFamily.
                        0 -> Text(
                    text = v,
                    color = AppPalette.red,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                )
                        else ->  Text(
                    text = v,
                    color = AppPalette.ink,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamilies.valueFamily,
                )
                    }
                }
            }
}
