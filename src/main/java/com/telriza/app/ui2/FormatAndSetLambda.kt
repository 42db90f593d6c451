/*
 * Stores in the text state whatever S4.q_2.z0 returns for maxDec and the input.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState

class FormatAndSetLambda(
    val maxDec: Int,
    val text: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        text.value = S4.q_2.z0(maxDec, p1)
    }
}
