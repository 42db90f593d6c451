/*
 * Edits the sitting-mountain compass degree as free text held in degText. The minus and plus
 * buttons work on that same text: each parses it, adds or subtracts one, and writes the result
 * back. deg is only a fallback for when the text does not parse. Typing and tapping therefore
 * share one state, and the last write wins.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The caller owns degText. deg is never written here and is read only when degText has no number.
 */
class DegreeCardContent(private val deg: Double?, private val degText: MutableState<String>) {
  @Composable
  operator fun invoke(p1scope: ColumnScope) {
    Text("坐山罗盘度数 (手动填写)", color = AppColors.getSurface(), fontSize = 13.sp)
    Spacer(modifier = Modifier.height(8.dp))
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically) {
      // Decrease the degree by one
      Box(modifier = Modifier.size(44.dp).clip(RoundedCornerShape(10.dp)).background(AppColors.getButtonBackground())
          .clickable {
            // The fallback order is the parsed text, then deg, then 0.0. For example, text "abc"
            // with deg 123.5 becomes "122.5". Empty text with deg null becomes "-1.0". Nothing
            // wraps the value into 0–360.
            val current = degText.value.toDoubleOrNull() ?: deg ?: 0.0
            // Double.toString always keeps a fraction part, so "45" becomes "44.0" after one tap.
            degText.value = (current - 1.0).toString()
          }, contentAlignment = Alignment.Center) {
        Text("−", color = AppColors.getInk2(), fontSize = 22.sp)
      }
      Box(modifier = Modifier.weight(1f).clip(RoundedCornerShape(10.dp)).background(AppColors.getFieldBackground())
          .padding(vertical = 12.dp), contentAlignment = Alignment.Center) {
        Row(verticalAlignment = Alignment.Bottom) {
          // Every keystroke is stored unchecked. KeyboardType.Decimal only chooses the keyboard,
          // so non-numeric text can sit in degText until a button parses it.
          BasicTextField(
              value = degText.value,
              onValueChange = { degText.value = it },
              modifier = Modifier.width(120.dp),
              textStyle = TextStyle(color = AppColors.getInk(), fontSize = 26.sp, fontWeight = FontWeight.ExtraBold,
                  fontFamily = degreeFontFamily(), textAlign = TextAlign.Center),
              keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
              decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.Center) { innerTextField() }
              })
          // The degree sign is drawn outside the field, so it never enters degText or the parsing.
          Text("°", color = AppColors.getSurface(), fontSize = 16.sp)
        }
      }
      // Increase the degree by one
      Box(modifier = Modifier.size(44.dp).clip(RoundedCornerShape(10.dp)).background(AppColors.getButtonBackground())
          .clickable {
            // This uses the same fallback chain as the minus button. For example, text "359.5"
            // becomes "360.5", and empty text with deg null becomes "1.0".
            val current = degText.value.toDoubleOrNull() ?: deg ?: 0.0
            degText.value = (current + 1.0).toString()
          }, contentAlignment = Alignment.Center) {
        Text("＋", color = AppColors.getInk2(), fontSize = 20.sp)
      }
    }
  }
}
