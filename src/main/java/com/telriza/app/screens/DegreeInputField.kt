/*
 * Shows a caption over one bold, decimal-keyboard text field followed by a degree sign, and keeps
 * no state of its own. The caller owns degText and must pass each edit from onDegTextChange back
 * in as the new value, or typed characters will not appear. Focus gains and losses are handed
 * straight to onFocusChange.
 */
package com.telriza.app.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.ui2.degreeFontFamily as digitFontFamily

@Composable
internal fun DegreeInputField(
    degText: String,
    onDegTextChange: (String) -> Unit,
    onFocusChange: (FocusState) -> Unit
) {
    Text("方位罗盘度数（手动填写）", color = AppPalette.redInk, fontSize = 13.sp)
    Spacer(Modifier.height(6.dp))
    Row(verticalAlignment = Alignment.Bottom) {
        // KeyboardType.Decimal only chooses the soft keyboard layout and does not filter input, so
        // onDegTextChange can still receive pasted or non-numeric text that the caller has to
        // parse.
        BasicTextField(
            value = degText,
            onValueChange = onDegTextChange,
            modifier = Modifier.width(180.dp).onFocusChanged(onFocusChange),
            textStyle = TextStyle(
                color = AppPalette.ink,
                fontSize = 36.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = digitFontFamily()
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
        )
        // The row uses Alignment.Bottom so this smaller 24sp sign sits level with the bottom of
        // the 36sp field rather than its centre.
        Text("°", color = AppPalette.ink3, fontSize = 24.sp)
    }
}
