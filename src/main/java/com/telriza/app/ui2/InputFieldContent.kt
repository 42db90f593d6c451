/*
 * Draws a labelled decimal input: a small grey hint, a single-line text field bound to the
 * caller's text state, and a red message underneath whenever error is non-null. The caller owns
 * both states. Every edit goes to a ValueUpdater that receives both states, and only the error
 * state decides the red styling and whether the message line shows.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.dianji.ValueUpdater

@Composable
internal fun InputFieldContent(hint: String, text: MutableState<String>, error: MutableState<String?>) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = hint,
            color = AppColors.ink3,
            fontSize = 12.sp,
        )
        Spacer(modifier = Modifier.height(8.dp))
        TextField(
            value = text.value,
            onValueChange = remember { ValueUpdater(2, text as MutableState<Any?>, error) },
            placeholder = { Text("0.0") },
            isError = error.value != null,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true,
        )
        if (error.value != null) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = error.value!!,
                color = AppColors.red,
                fontSize = 12.sp,
            )
        }
    }
}
