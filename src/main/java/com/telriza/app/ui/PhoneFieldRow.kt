/*
 * Lays out a phone-number row in the caller's row: a fixed +86 prefix, a thin divider and an input
 * field bound to the phone state.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.PhoneFieldRow(phone: MutableState<String>) {
    Text(text = "+86", color = androidx.compose.ui.graphics.Color(0xFF333333), fontSize = 16.sp, fontWeight = FontWeight.Medium)
    Spacer(modifier = Modifier.width(12.dp))
    // The divider is 1 dp wide and 20 dp tall, with a 12 dp spacer on each side.
    Box(modifier = Modifier.width(1.dp).height(20.dp).background(AppColors.grayHint))
    Spacer(modifier = Modifier.width(12.dp))
    // Every edit is written to phone unchanged; no filtering or length limit is applied here.
    InputField(
        value = phone.value,
        onValueChange = { phone.value = it },
        hint = "请输入手机号",
        keyboardType = KeyboardType.Phone
    )
}
