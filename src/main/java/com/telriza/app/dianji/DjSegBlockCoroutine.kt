/*
 * Installs tap gestures on one text segment. A long press is handled by a callback built from the
 * segment, its sentences, its index and the layout state. A tap is handled using the currently
 * held selection.
 */
package com.telriza.app.dianji

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 段落的点按手势：长按交给 [DjSegBlockInner]，点按交给 [SelectionHandler]。
 */
suspend fun DjSegBlockCoroutine(
    scope: PointerInputScope,
    seg: DjSeg,
    sentences: List<P4.d_2>,
    onSelect: (DjSelection) -> Unit,
    index: Int,
    layout: MutableState<n1.C_2?>,
    sel: DjSelection?,
) {
    // detectTapGestures keeps handling gestures until the pointer input scope is cancelled, so
    // this call does not return while the segment is attached.
    scope.detectTapGestures(
        onLongPress = DjSegBlockInner(seg, sentences, onSelect, index, layout),
        onTap = SelectionHandler(sel, 1, onSelect),
    )
}
