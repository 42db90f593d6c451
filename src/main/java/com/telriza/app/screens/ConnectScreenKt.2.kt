package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Connect screen rows: a title with a subtitle, a labeled text field, and a selectable chip.

@Composable
fun TitleWithSubtitle(title: String, subtitle: String) {
  Row(
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
    modifier = Modifier.fillMaxWidth(1f).padding(vertical = 13.dp),
  ) {
    Text(
      text = title,
      color = AppPalette.getInk2(),
      fontSize = 15.sp,
      modifier = Modifier.width(80.dp),
    )
    Text(
      text = subtitle,
      color = AppPalette.getInk(),
      fontSize = 15.sp,
      modifier = Modifier.weight(1f, fill = true),
    )
  }
}

@Composable
fun LabeledTextField(
  label: String,
  value: String,
  placeholder: String,
  mono: Boolean,
  isPassword: Boolean = false,
  onValueChange: (String) -> Unit,
) {
  Row(
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
    modifier = Modifier.fillMaxWidth(1f).padding(vertical = 4.dp),
  ) {
    // The fixed 80.dp label width lines up the fields of every row in one column.
    Text(
      text = label,
      color = AppPalette.getInk2(),
      fontSize = 15.sp,
      modifier = Modifier.width(80.dp),
    )
    Box(
      modifier = Modifier.weight(1f, fill = true),
      contentAlignment = Alignment.CenterStart,
    ) {
      // Placeholder text overlay when value is empty
      if (value.isEmpty()) {
        // The placeholder sits under the field in the same Box and uses the same font size and
        // family, so it lines up with typed text. It disappears once value is non-empty.
        Text(
          text = placeholder,
          color = AppPalette.getInk4(),
          fontSize = if (mono) 13.sp else 15.sp,
          fontFamily = if (mono) FontFamilies.monoFamily() else FontFamily.Default,
        )
      }
      // The field only shows the value passed in. If the caller does not store what onValueChange
      // gives it, typing has no visible effect. The password transformation only masks the
      // display; the callback still receives the plain text.
      BasicTextField(
        value = value,
        onValueChange = onValueChange,
        textStyle = TextStyle(
          color = AppPalette.getInk(),
          fontSize = if (mono) 13.sp else 15.sp,
          fontFamily = if (mono) FontFamilies.monoFamily() else FontFamily.Default,
        ),
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        modifier = Modifier
          .fillMaxWidth(1f)
          .padding(vertical = 12.dp),
      )
    }
  }
}

@Composable
fun SelectableRow(
  text: String,
  selected: Boolean,
  onClick: () -> Unit,
) {
  // clip comes before background so the fill takes the rounded shape. A 999.dp radius is more than
  // half of any chip's height, so the ends are always fully round. Padding comes last, so the
  // fill, the border and the click area all include it.
  Box(
    modifier = Modifier.clip(RoundedCornerShape(999.dp))
      .background(
        color = if (selected) AppPalette.getRed() else AppPalette.getSurface(),
        shape = RectangleShape,
      )
      .border(
        width = 1.dp,
        color = if (selected) AppPalette.getRed() else AppPalette.getHair2(),
        shape = RoundedCornerShape(999.dp),
      )
      .clickable { onClick() }
      .padding(horizontal = 14.dp, vertical = 7.dp),
    contentAlignment = Alignment.TopStart,
  ) {
    Text(
      text = text,
      color = if (selected) Color.White else AppPalette.getInk2(),
      fontSize = 13.sp,
      fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
    )
  }
}
