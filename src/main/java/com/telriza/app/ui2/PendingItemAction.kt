package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.tfdm.Measure

private class PendingItemAction(
    private val m: Measure,
    private val measures: MutableState<MutableList<Measure>>,
    private val pendingDel: MutableState<Pair<String, () -> Unit>?>,
) : () -> Unit {
    override fun invoke() {
        // Stage the deletion; it runs only once the user confirms
        pendingDel.value = Pair(m.name, RemoveMatchingMeasureAction(m, measures))
    }
}
