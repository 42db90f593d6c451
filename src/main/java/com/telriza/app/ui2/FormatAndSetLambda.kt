/*
 * Stores in the text state the input cut to its first maxDec characters.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState

class FormatAndSetLambda(
    val maxDec: Int,
    val text: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        text.value = p1.take(maxDec)
    }
}
