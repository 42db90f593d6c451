/*
 * Renders a category picker and a single-line name field, both bound to MutableState owned by the
 * caller, so a tap or keystroke writes straight back to that state and recomposition redraws the
 * selection. The selected label string itself is stored in cat, so a cat value matching none of
 * the three fixed labels leaves every pill unselected.
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Layout — section title, three pill choices and the name field.
@Composable
private fun HouseTypeSection(cat: MutableState<String>, name: MutableState<String>) {
    Column {
        Text("类别(决定展示内容)", color = AppPalette.ink2, fontSize = 13.sp)
        Spacer(Modifier.height(8.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            listOf("阳宅", "阴宅", "祠堂").forEach { c ->
                val on = cat.value == c
                // The first label uses the palette red, the second a fixed literal color, and the
                // third falls to the else branch and takes the accent color.
                val col = when (c) {
                    "阳宅" -> AppPalette.red
                    "阴宅" -> Color(0xFF5E7191)
                    else -> AppPalette.accent
                }
                val shape = RoundedCornerShape(10.dp)
                // Equal weight splits the row into three same-width pills, and one shape is used
                // for both clip and border so fill and outline share corners; a selected pill gets
                // a 10% tint of its color as background.
                Box(
                    modifier = Modifier.weight(1f).clip(shape).background(
                        if (on) col.copy(alpha = 0.1f) else AppPalette.surface2,
                    ).border(1.dp, if (on) col else AppPalette.line, shape)
                        .clickable { cat.value = c }
                        .padding(vertical = 10.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        c,
                        color = if (on) col else AppPalette.ink3,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamilies.sansFamily,
                    )
                }
            }
        }
        Spacer(Modifier.height(12.dp))
        // name is written on every change, with no trimming or length limit.
        OutlinedTextField(
            value = name.value,
            onValueChange = { name.value = it },
            placeholder = { NamePlaceholder() },
            singleLine = true,
        )
    }
}
