/*
 * Visual transformation that keeps the characters and styles lines for which
 * ReaderLayouts.headingLevel is above zero, colouring them with the accent colour and bold weight.
 */
package com.telriza.app.screens

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.telriza.app.reader.ReaderLayouts

/**
 * 把内容中被识别为标题的行以强调色加粗显示，文本本身不变。
 */
internal class NewlineSpanParser : VisualTransformation {
    override fun filter(
        text: AnnotatedString
    ): TransformedText {
        val builder = AnnotatedString.Builder()
        val raw = text.text
        // Only the plain string is appended, so styles already on the incoming text are not
        // carried over.
        builder.append(raw)
        var start = 0
        raw.split("\n").forEach { line ->
            if (ReaderLayouts.headingLevel(line) > 0) builder.addStyle(
                SpanStyle(color = AppPalette.accent(), fontWeight = FontWeight.Bold),
                start = start,
                end = (start + line.length).coerceAtMost(raw.length),
            )
            // The extra 1 skips the newline split removed; for "ab\ncd" the second line starts at
            // 3.
            start += line.length + 1
        }
        // Identity mapping holds because only styles are added and no characters are inserted or
        // removed.
        return TransformedText(builder.toAnnotatedString(), OffsetMapping.Identity)
    }
}
