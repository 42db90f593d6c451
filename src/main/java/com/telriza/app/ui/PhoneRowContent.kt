/*
 * Draws the same phone row layout as `PhoneFieldContent`: "+86", a 1dp divider between 12dp gaps,
 * then a phone-keyboard text field. The difference lies in the edit handler, which is a
 * `StateUpdater` built with kind 1 over `phone` instead of `StateSetterLambda`.
 */
package com.telriza.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.dianji.StateUpdater

@Composable
fun RowScope.PhoneRowContent(phone: MutableState<String>) {
    Text(text = "+86", color = Color(0xFF333333), fontSize = 16.sp, fontWeight = FontWeight.Medium)
    Spacer(modifier = Modifier.width(12.dp))
    // The divider is a 1×20dp box filled with the muted colour.
    Box(modifier = Modifier.width(1.dp).height(20.dp).background(UiColors.muted()))
    Spacer(modifier = Modifier.width(12.dp))
    TextInputField(
        value = phone.value,
        onValueChange = remember {
            // Built once by keyless `remember` and cast to a one-argument function for the field's
            // callback.
            StateUpdater(phone as MutableState<Any?>, 1) as Function1<Any?, Unit>
        },
        placeholder = "请输入手机号",
        keyboardType = KeyboardType.Phone,
    )
}
