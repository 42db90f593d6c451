/*
 * Shows a two-column row. On the left is zuoLabel, or a dash when it is null, above a "来源" line
 * built from srcLabel. On the right is zuoDeg to one decimal, above a tappable "更换" link. It holds
 * no state: every value comes from the caller, and a tap only calls onChange.
 */
package com.telriza.app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.ui2.degreeFontFamily as digitFontFamily

@Composable
internal fun SittingDegreeCard(zuoLabel: String?, srcLabel: String, zuoDeg: Double, onChange: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(zuoLabel ?: "—", color = AppPalette.ink, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(2.dp))
            Text("来源: $srcLabel", color = AppPalette.ink3, fontSize = 11.sp)
        }
        Column(horizontalAlignment = Alignment.End) {
            // The "%.1f" format rounds to one decimal, so 187.26 shows as "坐山 187.3°". The decimal
            // separator follows the device's default locale.
            Text(
                "坐山 ${"%.1f".format(zuoDeg)}°",
                color = AppPalette.redInk,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = digitFontFamily()
            )
            Spacer(Modifier.height(4.dp))
            // Clip before clickable keeps the ripple inside the 8dp corners. The padding after
            // clickable makes the tap area larger than the text itself.
            Box(
                Modifier.clip(RoundedCornerShape(8.dp))
                    .clickable(onClick = onChange)
                    .padding(horizontal = 8.dp, vertical = 4.dp)
            ) {
                Text("更换 ›", color = AppPalette.redDeep, fontSize = 13.sp)
            }
        }
    }
}
