/*
 * Handles taps on a segment. A long press maps the pointer position to a text offset using the
 * latest layout and selects the sentence range that contains it. A plain tap clears an existing
 * selection.
 */
package com.telriza.app.dianji

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.TextLayoutResult

/** 段落手势:长按选中句子,点按取消选中 */
suspend fun PointerInputScope.dianjiSegSelectCoroutine(seg: DjSegment, sentences: List<IntRange>, onSelect: (DjSelection?) -> Unit, index: Int, layout: MutableState<TextLayoutResult?>, sel: DjSelection?) {
    detectTapGestures(
        onLongPress = { pos ->
            val textLayout = layout.value ?: return@detectTapGestures
            val offset = textLayout.getOffsetForPosition(pos)
            val sentence = sentences.indexOfFirst { offset in it }
            if (sentence >= 0) onSelect(DjSelection(seg.id, index, sentence))
        },
        onTap = { if (sel != null) onSelect(null) }
    )
}
