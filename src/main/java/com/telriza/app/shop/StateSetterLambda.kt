/*
 * Shared setter lambda whose branch is fixed by kind when it is constructed.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableState

// kind 为 0：写入选中的发票并把另一状态置为 false；否则把文本截到 60 字写入并清空另一状态。
private class StateSetterLambda(private val kind: Int, private val state: MutableState<Any?>, private val message: MutableState<Any?>) : (Any?) -> Unit {
    /**
     * take(60) keeps the first 60 characters, so a 75-character string becomes 60 and a shorter
     * one passes unchanged.
     */
    override fun invoke(arg: Any?) { when (kind) { 0 -> { state.value = arg as InvoiceInfo; message.value = false } ; else -> { state.value = (arg as String).take(60); message.value = "" } } }
}
