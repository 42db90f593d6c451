/*
 * Runs in a pointer-input scope and hands that scope, together with a BookStateCallback holding
 * the zoomed flag, to another routine.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import com.telriza.app.book.BookStateCallback

class SkuZoomCoroutine(
    private val zoomedDelegate: MutableState<Boolean>,
) {
    suspend fun PointerInputScope.invokeSuspend() {
        val callback = BookStateCallback(3, zoomedDelegate)
        a0.i0_2.d(this, null, null, callback)
    }
}
