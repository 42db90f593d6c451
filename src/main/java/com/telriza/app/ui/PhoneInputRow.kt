/*
 * Renders a phone entry line in the caller's row: the +86 country prefix, a vertical separator,
 * and an input tied to the phone state.
 */
package com.telriza.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.PhoneInputRow(phone: MutableState<String>) {
    Text(text = "+86", color = Color(0xFF333333), fontSize = 16.sp, fontWeight = FontWeight.Medium)
    Spacer(modifier = Modifier.width(12.dp))
    // The 1 dp by 20 dp bar sits between two 12 dp gaps and separates the prefix from the input.
    Box(modifier = Modifier.width(1.dp).height(20.dp).background(AppColors.grayHint))
    Spacer(modifier = Modifier.width(12.dp))
    // Raw keystrokes go straight into phone; no cleanup or validation is done here.
    InputField(
        value = phone.value,
        onValueChange = { phone.value = it },
        hint = "请输入手机号",
        keyboardType = KeyboardType.Phone
    )
}
