/*
 * Adds the dragon-water match card to a column. A header row ends with a verdict badge whose
 * single colour, picked from m.matched, tints both its background and its text. Below come the
 * match description and a line of dragon and water rotations, and each is shown only when its text
 * is present.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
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
internal fun ColumnScope.DragonWaterCard(m: DragonWaterMatch) {
        Row(verticalAlignment = Alignment.CenterVertically) {
          CardHeader("龙", AppColors.RedBg, "龙水相配")
          // The weighted spacer takes the free width, pushing the badge to the row's right end.
          Spacer(modifier = Modifier.weight(1f))
          // A match gives VerdictJi with "相配"; no match gives VerdictXiong with "不配".
          val verdictColor = if (m.matched) AppColors.VerdictJi else AppColors.VerdictXiong
          Box(
            modifier =
                Modifier
                    .clip(RoundedCornerShape(7.dp))
                    .background(verdictColor.copy(alpha = 0.12f))
                    .padding(horizontal = 10.dp, vertical = 4.dp),
          ) {
            Text(
              text = (if (m.matched) "相配" else "不配"),
              color = verdictColor,
              fontSize = 13.sp,
              fontWeight = FontWeight.Bold,
            )
          }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // An empty or whitespace-only description adds no text, though the 8dp spacer above still
        // shows.
        if (!m.description.isBlank()) {
          Text(
            text = m.description,
            color = AppColors.GxText1,
            fontSize = 13.sp,
            lineHeight = 21.sp,
          )
        }
        // The rotation line appears if either rotation is non-blank; the blank side then reads
        // "—".
        if (!m.dragonRotation.isBlank() || !m.waterRotation.isBlank()) {
          Spacer(modifier = Modifier.height(6.dp))
          // Only the exact strings "left" and "right" map to a label; any other value, such as
          // "Left", falls to "—".
          val dlZh =
            when {
              m.dragonRotation == "left" -> "左旋"
              m.dragonRotation == "right" -> "右旋"
              else -> "—"
            }
          // The labels are printed as they are, even when blank.
          val dwLabel = m.dragonLabel
          val dsZh =
            when {
              m.waterRotation == "left" -> "左旋"
              m.waterRotation == "right" -> "右旋"
              else -> "—"
            }
          val swLabel = m.waterLabel
          // Example: dragon "left" with label A and water "right" with label B gives "来龙 左旋·A / 来水
          // 右旋·B".
          Text(
            text = "来龙 $dlZh·$dwLabel / 来水 $dsZh·$swLabel",
            color = AppColors.GxText2,
            fontSize = 12.sp,
          )
        }
}
