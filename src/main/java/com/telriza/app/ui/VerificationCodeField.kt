/*
 * Renders a code input beside a clickable label in a row; the label's text, colour and
 * clickability all come from the shared countdown state, and a click runs a CameraActionTask built
 * from the view model, phone, context and countdown.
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
import com.telriza.app.camera.CameraActionTask
import com.telriza.app.dianji.StateSetter2

/**
 * 验证码输入行：输入框 + "获取验证码 / Ns" 按钮。
 * 倒计时期间按钮不可点击。
 */
class VerificationCodeField(
    private val vm: LoginViewModel,
    private val context: Context,
    private val code: MutableState<String>,
    private val countdown: MutableState<Int>,
    private val phone: MutableState<String>,
) {
    @Composable
    operator fun invoke(receiver: RowScope) {
        val v = code.value
        receiver.UnderlineTextField(v, remember { StateSetter2(code, 1) }, "请输入验证码", KeyboardType.Number)
        // For example, countdown 42 shows "42s" in the hint colour and blocks clicks, while 0
        // shows the prompt in the accent colour.
        val codeText = if (countdown.value > 0) "${countdown.value}s" else "获取验证码"
        val codeColor = if (countdown.value > 0) UiColors.hintText else UiColors.accent
        // Only exactly zero enables the label, so any nonzero countdown keeps it unclickable.
        val codeEnabled = countdown.value == 0
        // Keyed only on vm and context, so the same action is reused across recompositions while
        // the countdown changes.
        val onCode = remember(
            vm,
            context,
        ) { CameraActionTask(vm, phone, context, countdown) }
        val modifier = Modifier.clickable(enabled = codeEnabled, onClick = onCode)
        Text(
            text = codeText,
            modifier = modifier,
            color = codeColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
