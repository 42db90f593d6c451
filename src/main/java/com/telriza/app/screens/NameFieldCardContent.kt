/*
 * Draws a one-line row for an optional name. A label on the left takes the leftover width, and a
 * 120dp box on the right holds a text field. The field reads from the shared name state and writes
 * each edit back into it. While the name is empty, a grey hint sits at the box's right edge under
 * the field.
 */
package com.telriza.app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun NameFieldCardContent(name: MutableState<String>) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // weight with fill true gives the label all the width the fixed 120dp box leaves.
        val labelModifier = Modifier.weight(1f, true)
        Text("姓名（选填）", labelModifier, AppPalette.ink2, 15.sp)
        val fieldBoxModifier = Modifier.width(120.dp)
        Box(fieldBoxModifier) {
            // Placeholder shown while the field is empty.
            if (name.value.length == 0) {
                // CenterEnd keeps the hint right-aligned, matching the field's End text alignment.
                val hintModifier = Modifier.align(Alignment.CenterEnd)
                Text("东家", hintModifier, AppPalette.ink4, 15.sp)
            }
            val fieldStyle = TextStyle(color = AppPalette.ink, fontSize = 15.sp, textAlign = TextAlign.End)
            val fieldModifier = Modifier.fillMaxWidth()
            // The Box draws the field after the hint, so the hint shows through behind the empty
            // field.
            BasicTextField(name.value, { name.value = it }, fieldModifier, textStyle = fieldStyle)
        }
    }
}
