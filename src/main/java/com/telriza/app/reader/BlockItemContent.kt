/*
 * Renders one reader block as a list item, choosing by its text: a blank block becomes a vertical
 * gap, a heading becomes bold serif text with an accent bar under level 1, and anything else
 * becomes body text. All sizes come from tables indexed by step.
 */
package com.telriza.app.reader

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import androidx.compose.foundation.background
import com.telriza.app.reader.READ_GAP as blankLineHeights
import com.telriza.app.reader.READ_H as headingFontSizes
import com.telriza.app.reader.READ_LH as lineHeights
import com.telriza.app.reader.READ_SIZE as bodyFontSizes

internal class BlockItemContent(
    private val blocks: List<Pair<Int, String>>,
    private val step: Int,
    private val colors: ReaderColors,
    private val serif: FontFamily,
    private val accent: Color
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // Only the string half of the pair is used here.
        val b = blocks[index].second
        val level = headingLevel(b)
        // Blank is checked first, so a blank block is never treated as a heading.
        if (b.isBlank()) {
            Spacer(Modifier.height(blankLineHeights[step].dp))
        } else if (level > 0) {
            Column(
                Modifier.padding(top = if (index == 0) 0.dp else 18.dp, bottom = 6.dp)
            ) {
                Text(
                    b.trimStart('#', ' '),
                    color = colors.textColor,
                    fontSize = headingFontSizes[step].sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = serif,
                    letterSpacing = 1.sp
                )
                // The short accent bar appears only under level 1 headings.
                if (level == 1) {
                    Spacer(Modifier.height(12.dp))
                    Box(
                        Modifier
                            .size(width = 32.dp, height = 3.dp)
                            .clip(RoundedCornerShape(2.dp))
                            .background(accent)
                    )
                }
            }
        } else {
            // Body text uses the same size, line height and weight tables as the paged view, so
            // both modes match at a given step.
            Text(
                text = b,
                modifier = Modifier.padding(vertical = 2.dp),
                color = colors.textColor,
                fontSize = bodyFontSizes[step].sp,
                fontWeight = colors.bodyWeight,
                fontFamily = serif,
                lineHeight = lineHeights[step].sp
            )
        }
    }
}
