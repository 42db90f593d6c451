/*
 * Writes a typed value into a shared state and resets an error flag, with the branch chosen by
 * kind.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState

/**
 * 按 kind 写入状态的回调：0 为 Int、1 为 Boolean（同时把 errorState 置空），
 * 其余为 String（errorState 置 false）。
 */
class StateSetterLambda(
    private val kind: Int,
    private val target: MutableState<Any?>,
    private val errorState: MutableState<Boolean?>,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kinds 0 and 1 clear errorState to null, while any other kind sets it to false. A
            // value of the wrong type makes the cast throw.
            0 -> { target.value = p1 as Int; errorState.value = null }
            1 -> { target.value = p1 as Boolean; errorState.value = null }
            else -> { target.value = p1 as String; errorState.value = false }
        }
    }
}
