/*
 * Renders the body of the dragon-water match card. It draws a header row with a title glyph and a
 * coloured badge for matched or not matched, then the match message, then a line of dragon and
 * water rotations with their yin-yang values. Each part below the header appears only when its
 * source strings are non-blank.
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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
import com.telriza.app.sanhe.DragonWaterMatch

@Composable
fun LuopanInfoCardContent(m: DragonWaterMatch) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        GlyphTitle("龙", AppPalette.gold, "龙水相配")
        // The weighted spacer takes the free width, pushing the badge to the row's end.
        Spacer(Modifier.weight(1f))
        // The badge uses statusOk when matched and verdictXiong otherwise, and the same colour at
        // 12% alpha fills its background.
        val col = if (m.isMatched()) AppPalette.statusOk else AppPalette.verdictXiong
        Box(
            modifier = Modifier.clip(RoundedCornerShape(7.dp)).background(col.copy(alpha = 0.12f))
                .padding(horizontal = 10.dp, vertical = 4.dp),
        ) {
            Text(
                text = if (m.isMatched()) "相配" else "不配", color = col,
                fontWeight = FontWeight.Bold, fontSize = 13.sp,
            )
        }
    }
    Spacer(Modifier.height(8.dp))
    if (m.getMessage().isNotBlank()) Text(text = m.getMessage(), color = AppPalette.ink2, fontSize = 13.sp, lineHeight = 21.sp)
    // The rotation line shows when either rotation is non-blank, so one side may render as a dash.
    if (m.getDragonRotation().isNotBlank() || m.getWaterRotation().isNotBlank()) {
        Spacer(Modifier.height(6.dp))
        // Any value other than "left" or "right", including blank, becomes a dash; for example,
        // dragon "left" with water "" gives 来龙 左旋·… / 来水 —·….
        val dr = when (m.getDragonRotation()) {
            "left" -> "左旋"; "right" -> "右旋"; else -> "—"
        }
        val wr = when (m.getWaterRotation()) {
            "left" -> "左旋"; "right" -> "右旋"; else -> "—"
        }
        Text(
            text = "来龙 $dr·${m.getDragonYinYang()} / 来水 $wr·${m.getWaterYinYang()}",
            color = AppPalette.ink3, fontSize = 12.sp,
        )
    }
}
