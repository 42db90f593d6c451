/*
 * Builds the verification-code row: a numeric field bound to `code`, plus a label that requests a
 * code for `phone`. Edits pass through `CodeFieldLambda` kind 0, so `code` keeps at most six
 * digits.
 */
package com.telriza.app.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.VerifyCodeRowContent(
    vm: LoginViewModel,
    context: Context,
    code: MutableState<String>,
    countdown: MutableState<Int>,
    phone: MutableState<String>,
) {
    TextInputField(
        value = code.value,
        onValueChange = remember { CodeFieldLambda(code as MutableState<Any?>, 0) },
        placeholder = "请输入验证码",
        keyboardType = KeyboardType.Number,
    )
    // While `countdown` is above zero the label shows e.g. "42s" in the muted colour; otherwise it
    // reads "获取验证码" ("Get code") in primary.
    Text(
        text = if (countdown.value > 0) "${countdown.value}s" else "获取验证码",
        color = if (countdown.value > 0) UiColors.muted() else UiColors.primary(),
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        modifier = Modifier.clickable(
            enabled = countdown.value == 0,
            onClick = remember(vm, context) {
                // The keys rebuild this action only when `vm` or `context` changes; `phone` and
                // `countdown` are captured as state objects, so their current values are still
                // read.
                RequestCodeAction(vm, phone, context, countdown)
            },
        ),
    )
}
