/*
 * Callback run with a captured fix on the judge screen. It forwards the fix to savePoint together
 * with its fixed key, the D0.w_2 state holders, the result list and the selected-fix state, and
 * passes null as the last argument.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

class JudgeScreenCallback(
    private val key: String,
    private val questionState: D0.w_2,
    private val answerState: D0.w_2,
    private val scoreState: D0.w_2,
    private val passState: D0.w_2,
    private val resultList: SnapshotStateList<JudgeResult>,
    private val flagState: D0.w_2,
    private val selectedState: MutableState<CapturedFix?>,
) : (CapturedFix) -> Unit {
    override fun invoke(cf: CapturedFix) {
        savePoint(questionState, answerState, scoreState, passState, resultList, flagState, selectedState, key, cf, null)
    }
}
