/*
 * Renders a hinted, single-line text field whose error message clears as soon as the user edits.
 * The caller owns both states: it reads text for the entered value and writes an error string to
 * show a red message and an error outline.
 */
package com.telriza.app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.text.KeyboardOptions

@Composable private fun HintedTextFieldContent(hint: String, text: MutableState<String>, error: MutableState<String?>) {
    Column {
        Text(hint, color = AppPalette.ink3, fontSize = 12.sp)
        Spacer(Modifier.height(8.dp))
        // Every edit resets error to null, so a validation message disappears on the next
        // keystroke until the caller sets it again. KeyboardType.Decimal only picks the soft
        // keyboard, so the value is still unchecked text.
        OutlinedTextField(value = text.value, onValueChange = { text.value = it; error.value = null },
            singleLine = true, isError = error.value != null,
            placeholder = HintFieldLambdas.placeholderContent, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal))
        // The spacer and red message appear only while error is non-null, and the !! below relies
        // on this check.
        if (error.value != null) {
            Spacer(Modifier.height(4.dp))
            Text(error.value!!, color = AppPalette.red, fontSize = 12.sp)
        }
    }
}
