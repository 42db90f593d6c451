/*
 * Stores each string in state cut by take to its first maxLength characters.
 */
package com.telriza.app.v4

import androidx.compose.runtime.MutableState

internal class TextSliceUpdater(
    private val maxLength: Int,
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value.take(maxLength)
    }
}
