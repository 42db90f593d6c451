/*
 * Installs a tap detector on this pointer scope whose tap handler is a BookStateSetter built from
 * the zoomed state and 2.
 */
package com.telriza.app.shop

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import com.telriza.app.book.BookStateSetter

internal suspend fun PointerInputScope.zoomSync(
  zoomed: MutableState<Boolean>,
) =
  detectTapGestures(
    onTap = BookStateSetter(zoomed, 2),
  )
