/*
 * Single-argument callback whose kind, fixed at construction, decides whether the incoming value
 * is handled as text or as a flag, and then clears the pending state.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState

/** kind 为 0：写入文本并同步给 MeasureState；其他：写入布尔值。两种情况都会把 pendingState 置空。 */
class TextOrFlagCallback(
    private val kind: Int,
    private val textState: MutableState<Any?>,
    private val pendingState: MutableState<Any?>
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // A null or non-String value fails the cast before any assignment, so pendingState is
            // left unchanged in that case.
            0 -> { (value as String).also { textState.value = it; MeasureState.axis = it }; pendingState.value = null }
            else -> { (value as Boolean).also { textState.value = it }; pendingState.value = null }
        }
    }
}
