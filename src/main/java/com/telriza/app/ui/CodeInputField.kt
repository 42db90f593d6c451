/*
 * Shows the verification-code field and a send-code label in one row, using code, countdown and
 * phone state owned by the caller. Tapping the label sends a code for the trimmed phone. On
 * success the countdown is set to 60, so the label shows seconds in the hint colour.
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
fun RowScope.CodeInputField(
    vm: LoginViewModel,
    ctx: Context,
    code: MutableState<String>,
    cd: MutableState<Int>,
    phone: MutableState<String>
) {
    CodeTextField(value = code.value, onValueChange = remember { { v: String -> code.value = v } }, placeholder = "请输入验证码", keyboardType = KeyboardType.Number)
    Text(
        text = if (cd.value > 0) "${cd.value}s" else "获取验证码",
        fontSize = 16.sp,
        color = if (cd.value > 0) AppColors.grayHint else AppColors.main,
        fontWeight = FontWeight.Medium,
        modifier = Modifier.clickable(enabled = cd.value == 0) {
            vm.sendLoginCode(phone.value.trim()) { ok, msg ->
                if (ok) cd.value = 60
                android.widget.Toast.makeText(ctx, msg, android.widget.Toast.LENGTH_SHORT).show()
            }
        }
    )
}
