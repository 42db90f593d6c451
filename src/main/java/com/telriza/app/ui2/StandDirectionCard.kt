/*
 * Renders the facing card for a SanheFacing. A header row carries a verdict badge. A second row
 * holds the facing chip, the degrees, the marks and an optional right-aligned note. Remark and
 * sitting-mountain lines follow, and each appears only when its text is non-blank.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.sanhe.SanheFacing

@Composable
internal fun ColumnScope.StandDirectionCard(f: SanheFacing) {
        Row(verticalAlignment = Alignment.CenterVertically) {
          CardHeader("向", AppColors.Warn, "立向")
          // The weighted spacer pushes the badge to the row's right end.
          Spacer(modifier = Modifier.weight(1f))
          // Only "吉" and "凶" get verdict colours; any other value, blank included, uses Gold.
          val facingColor =
            when (f.verdict) {
              "吉" -> AppColors.VerdictJi
              "凶" -> AppColors.VerdictXiong
              else -> AppColors.Gold
            }
          Box(
            modifier =
                Modifier
                    .clip(RoundedCornerShape(7.dp))
                    .background(facingColor.copy(alpha = 0.14f))
                    .padding(horizontal = 10.dp, vertical = 4.dp),
          ) {
            // A blank verdict shows "—" in gold rather than an empty badge.
            Text(
              text = if (f.verdict.isBlank()) "—" else f.verdict,
              color = facingColor,
              fontSize = 13.sp,
              fontWeight = FontWeight.Bold,
            )
          }
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
          // The chip shows the label, or the mountain name when the label is blank.
          DirectionChip(
            if (f.label.isBlank()) f.mountain else f.label,
            AppColors.Warn,
            AppColors.WarnBg,
            AppColors.Warn,
          )
          Spacer(modifier = Modifier.width(8.dp))
          // One decimal place, rounded: 123.456 shows as "123.5°". String.format uses the default
          // locale, so some locales print a decimal comma.
          Text(
            text = "%.1f°".format(f.degrees),
            color = AppColors.GxText2,
            fontSize = 13.sp,
            fontFamily = V4Fonts.NumberFamily,
          )
          Spacer(modifier = Modifier.width(8.dp))
          // The marks are passed through as they are.
          FacingMarks(f.marks)
          if (!f.note.isBlank()) {
            // This weighted spacer exists only when a note is shown, and it pushes the note to the
            // row's right end.
            Spacer(modifier = Modifier.weight(1f))
            Text(
              text = f.note,
              color = AppColors.Warn,
              fontSize = 13.sp,
              fontWeight = FontWeight.SemiBold,
            )
          }
        }
        // A blank remark leaves out both the text and its spacer.
        if (!f.remark.isBlank()) {
          Spacer(modifier = Modifier.height(6.dp))
          Text(
            text = f.remark,
            color = AppColors.GxText1,
            fontSize = 13.sp,
            lineHeight = 21.sp,
          )
        }
        if (!f.sittingMountain.isBlank()) {
          Spacer(modifier = Modifier.height(6.dp))
          // Example: sitting mountain "子" with a blank note gives "坐山 子"; with note "N" it gives
          // "坐山 子 · N".
          Text(
            text =
                "坐山 ${f.sittingMountain}" +
                  if (f.sittingNote.isBlank()) {
                    ""
                  } else {
                    " · ${f.sittingNote}"
                  },
            color = AppColors.GxText2,
            fontSize = 12.sp,
          )
        }
}
