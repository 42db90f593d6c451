/*
 * Builds the code-entry row: a numeric input bound to code, plus a label that either requests a
 * code or shows the seconds remaining.
 */
package com.telriza.app.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.CodeFieldRow(vm: LoginViewModel, context: Context, code: MutableState<String>, countdown: MutableState<Int>, phone: MutableState<String>) {
    InputField(value = code.value, onValueChange = { code.value = it }, hint = "请输入验证码", keyboardType = KeyboardType.Number)
    // With a countdown of 45 the label reads 45s; only at zero does the request text return.
    val text = if (countdown.value > 0) "${countdown.value}s" else "获取验证码"
    // 倒计时中不可点击，且显示为灰色
    Text(
        text = text,
        modifier = Modifier.clickable(enabled = countdown.value == 0) {
            // Reads phone at click time and passes a fresh callback that shares this countdown,
            // which the callback resets to 60 on success.
            vm.sendCode(phone.value, SendCodeCallback(context, countdown))
        },
        color = if (countdown.value > 0) AppColors.grayHint else AppColors.main,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium
    )
}
