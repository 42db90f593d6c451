/*
 * Handles a selection callback in one of two modes set by kind. Mode 0 takes a RecordDto, sets
 * flagState to false and passes its luopanDeg to updateSelection tagged "import". Any other kind
 * takes an Int position and normalizes it through ChineseCharSource.
 */
package com.telriza.app.screens

import com.telriza.app.luopanapi.RecordDto
import app.tables.ChineseCharSource

class SelectionActionHandler(
    private val kind: Int,
    private val flagState: androidx.compose.runtime.MutableState<Any?>,
    private val errorState: androidx.compose.runtime.MutableState<Any?>,
    private val resultState: androidx.compose.runtime.MutableState<Any?>,
) : kotlin.Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val r = p1 as RecordDto
                flagState.value = false
                updateSelection(errorState, resultState, r.luopanDeg, "import")
            }

            else -> {
                val pos = p1 as Int
                val idx = ChineseCharSource.normalizeIndex(pos)
                val activeIdx = flagState.value as Int?
                if (activeIdx == null || idx != activeIdx) {
                    flagState.value = idx
                    errorState.value = null
                    resultState.value = null
                }
            }
        }
    }
}
