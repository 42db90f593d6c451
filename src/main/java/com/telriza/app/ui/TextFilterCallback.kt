/*
 * Writes each edit into the state after a filter chosen by kind; kinds 1, 2 and 4, and any
 * unlisted value, store the input exactly as typed.
 */
package com.telriza.app.ui

import androidx.compose.runtime.MutableState

/** 输入过滤回调：0=仅数字(≤6) 3=数字/小数点(≤6) 5=截断至 32 字符，其余原样写入 */
class TextFilterCallback(private val kind: Int, private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            0 -> state.value = value.filter { it.isDigit() }.take(6)
            1 -> state.value = value
            2 -> state.value = value
            // Dots count toward the six characters: 12a34.5678 becomes 1234.5.
            3 -> state.value = value.filter { it.isDigit() || it == '.' }.take(6)
            4 -> state.value = value
            5 -> state.value = value.take(32)
            else -> state.value = value
        }
    }
}
