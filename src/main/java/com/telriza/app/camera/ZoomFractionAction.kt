/*
 * Converts an event argument into the value passed to onZoom, in a way that depends on kind. Only
 * the secondary constructor fixes the kind, at 0.
 */
package com.telriza.app.camera

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

class ZoomFractionAction(
    private val onZoom: (Nothing) -> Unit,
    private val source: Any?,
    private val kind: Int, // 0: pointer position, 1: list index, 2: text input
) : (Any?) -> Unit {

    constructor(scope: PointerInputScope, onZoom: (Float) -> Unit) : this(onZoom, scope, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        // onZoom is widened to accept Any?, so the value each branch produces must match what the
        // supplied callback expects.
        val callback = onZoom as (Any?) -> Unit
        when (kind) {
            0 -> {
                val offset = arg as Offset
                val height = (source as PointerInputScope).size.height
                // Top maps to 1 and bottom to 0; for example, with height 400 a y of 100 gives
                // 0.75, and positions outside the area are clamped.
                val lp = (1.0f - offset.y / height).coerceIn(0.0f, 1.0f)
                callback(ZoomCurve.interpolateStop(lp))
            }
            1 -> {
                val index = arg as Int
                val items = source as List<*>
                // An index outside the list throws IndexOutOfBoundsException.
                callback(items[index])
            }
            else -> {
                val text = arg as String
                val resetTrigger = source as MutableState<Any?>
                // The trigger state is cleared before the text is delivered.
                resetTrigger.value = null
                callback(text)
            }
        }
    }
}
