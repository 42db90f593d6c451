/*
 * Renders a vertically scrolling list with one lazily composed row per entry of blocks, framed by
 * a fixed 8 dp spacer at the top and a 40 dp spacer at the bottom.
 */
package com.telriza.app.reader

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

@Composable
internal fun BlockListContent(
    blocks: List<Pair<Int, String>>,
    step: Int,
    colors: ReaderColors,
    serif: FontFamily,
    accent: Color,
) {
    LazyColumn {
        item {
            Spacer(Modifier.height(8.dp))
        }
        // The row count equals blocks.size, so an empty list shows only the two spacers.
        items(blocks.size) { index ->
            BlockItemContent(blocks, step, colors, serif, accent).run { Content(index) }
        }
        item {
            Spacer(Modifier.height(40.dp))
        }
    }
}
