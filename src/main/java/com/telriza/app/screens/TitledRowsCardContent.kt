/*
 * Renders a bold serif title followed by one row per Judge. Rows alternate between even and odd
 * background colours, each showing a fixed-width bold label and the row text with its keyword
 * coloured. The highlight comes from KeywordHighlighter.split, whose result supplies both the
 * displayed text and the span bounds.
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.highlight.KeywordHighlighter

@Composable
fun TitledRowsCardContent(title: String, rows: List<Judge>) {
    Text(text = title, color = AppPalette.rkBody, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.serifFamily, fontSize = 15.sp)
    Spacer(Modifier.height(8.dp))
    // Index 0 takes rkRowEven, so the first, third and later odd-numbered rows share the even
    // colour.
    rows.forEachIndexed { i, r ->
        val bg =
            if (i % 2 == 0) AppPalette.rkRowEven
            else AppPalette.rkRowOdd
        Row(modifier = Modifier.fillMaxWidth().background(bg).padding(horizontal = 10.dp, vertical = 9.dp)) {
            // The label's fixed 52dp width keeps the text column aligned across rows; longer
            // labels wrap within that width.
            Text(
                text = r.label, modifier = Modifier.width(52.dp),
                color = AppPalette.rkBody,
                fontWeight = FontWeight.Bold, fontSize = 13.sp, lineHeight = 21.sp,
            )
            Spacer(Modifier.width(8.dp))
            // Highlight the row's keyword inside its text, if present
            val hl = KeywordHighlighter.split(r.text, r.keyword)
            val annotated = buildAnnotatedString {
                // The span uses hl.start and hl.end as offsets into hl.text, the appended string,
                // not into r.text.
                append(hl.text)
                // Without a match, no style is added and the whole text keeps the base colour.
                if (hl.hasMatch) addStyle(SpanStyle(color = AppPalette.rkHighlight), hl.start, hl.end)
            }
            // The base colour here applies to every character outside the highlight span.
            Text(text = annotated, color = AppPalette.rkBody, fontSize = 13.sp, lineHeight = 21.sp)
        }
    }
}
