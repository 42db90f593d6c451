/*
 * Applies a visual transformation that colours whole lines red and bold when markerCount finds
 * markers in them. Only styles are added, so the identity offset mapping keeps cursor positions
 * correct.
 */
package com.telriza.app.ui2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.telriza.app.reader.markerCount

/** 按行着色：markerCount 大于 0 的行以红色粗体显示，文字与光标位置不变。 */
class LineStyledTransformation : VisualTransformation {
    override fun filter(txt: AnnotatedString): TransformedText {
        val builder = AnnotatedString.Builder()
        val raw = txt.text
        builder.append(raw)
        var lineStart = 0
        for (line in raw.split("\n")) {
            if (markerCount(line) > 0) {
                val style = SpanStyle(color = AppColors.red, fontWeight = FontWeight.Bold)
                builder.addStyle(style, lineStart, (lineStart + line.length).coerceAtMost(raw.length))
            }
            // The added one accounts for the newline that split removed. Example: "ab\ncd" styles
            // 0–2 for the first line, then 3–5 for the second.
            lineStart += line.length + 1
        }
        return TransformedText(builder.toAnnotatedString(), OffsetMapping.Identity)
    }
}
