/*
 * Draws a phone input row: a fixed "+86" prefix, a thin 1×20dp divider with 12dp gaps on both
 * sides, then a text field bound to `phone`. Each edit goes through `StateSetterLambda` kind 0,
 * which keeps digits only and at most 11 of them before writing them back to `phone`.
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

@Composable
fun RowScope.PhoneFieldContent(phone: MutableState<String>) {
    Text(text = "+86", color = Color(0xFF333333), fontSize = 16.sp, fontWeight = FontWeight.Medium)
    Spacer(modifier = Modifier.width(12.dp))
    // The divider takes the muted colour.
    Box(modifier = Modifier.width(1.dp).height(20.dp).background(UiColors.muted()))
    Spacer(modifier = Modifier.width(12.dp))
    TextInputField(
        value = phone.value,
        onValueChange = remember {
            // The cast to `MutableState<Any?>` is unchecked; kind 0 only ever writes a `String`,
            // so `phone` still holds strings. With no `remember` keys the handler is built once
            // and reused.
            StateSetterLambda(phone as MutableState<Any?>, 0) as (String) -> Unit
        },
        placeholder = "请输入手机号",
        keyboardType = KeyboardType.Phone,
    )
}
