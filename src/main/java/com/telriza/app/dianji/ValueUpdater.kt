/*
 * Called as a one-argument function, it writes p1 into target and message according to kind. For
 * kind 0, a null p1 passes the nullable cast. For the other kinds, a null or non-String p1 throws
 * ClassCastException.
 */
package com.telriza.app.dianji

import androidx.compose.runtime.MutableState

// 三种写入：0 直接写入选区并清空提示；1 截取前 30 个字写入并清空提示；其余原样写入字符串并把提示置空。
internal class ValueUpdater(private val kind: Int, private val target: MutableState<Any?>, private val message: MutableState<String?>, ) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                target.value = p1 as DjSelection?
                message.value = ""
            }
            1 -> {
                // A 45-character string keeps its first 30 characters; a shorter one is stored
                // whole.
                target.value = (p1 as String).take(30)
                message.value = ""
            }
            else -> {
                target.value = p1 as String
                message.value = null
            }
        }
    }
}
