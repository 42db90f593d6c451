package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.tfdm.Measure

private class SelectMenuAction(
    private val m: Measure,
    private val menuFor: MutableState<Measure?>,
) : () -> Unit {
    override fun invoke() {
        val l = m
        menuFor.value = l
    }
}
