/*
 * Shows three category buttons that act as a single choice stored in cat, and a one-line text
 * field bound to name. Each tap writes to cat. The field's label always shows the chosen category.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** v4：类别单选 + 名称输入。 */
@Composable
fun HouseTypeSectionContent(cat: MutableState<String>, name: MutableState<String>) {
    Column {
        Text("类别(决定展示内容)", color = AppColors.ink3, fontSize = 13.sp)
        Spacer(Modifier.height(8.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A cat value outside these three labels leaves every button unselected.
            for (t in listOf("阳宅", "阴宅", "祠堂")) {
                val on = t == cat.value
                // 阳宅 uses red, 阴宅 uses yin, and any other label uses gold. A selected button shows
                // that colour at 0.1 alpha as its fill, and the same colour for its border and
                // text.
                val c = if (t == "阳宅") AppColors.red else if (t == "阴宅") AppColors.yin else AppColors.gold
                // weight(1f) splits the row into three equal widths. clip comes before background
                // so the fill is rounded. Padding comes after clickable so the whole padded box
                // takes taps.
                Box(
                    Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(10.dp))
                        .background(if (on) c.copy(alpha = 0.1f) else AppColors.surface)
                        .border(1.dp, if (on) c else AppColors.line, RoundedCornerShape(10.dp))
                        .clickable { cat.value = t }
                        .padding(vertical = 10.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        t,
                        color = if (on) c else AppColors.ink2,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = appFontFamily(),
                    )
                }
            }
        }
        Spacer(Modifier.height(12.dp))
        // Every edit is written straight into name, so the value the caller holds always matches
        // the field.
        TextField(
            value = name.value,
            onValueChange = { name.value = it },
            label = { Text(cat.value) },
            singleLine = true,
        )
    }
}
