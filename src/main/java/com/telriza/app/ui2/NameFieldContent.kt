/*
 * Binds a text input to the shared name state, writing every edit straight back so the field
 * always shows the latest value.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * 事主姓名输入内容
 */
private class NameFieldContent(
    private val name: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        InputField(
            value = name.value,
            onValueChange = { name.value = it }
        )
    }
}
