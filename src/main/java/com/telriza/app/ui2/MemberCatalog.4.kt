/*
 * Draws two membership UI pieces with Jetpack Compose: a one-line info row and a dark gradient
 * card. MembershipCard turns a level string, an optional expiry date and the bundle fields into a
 * HeroBanner, then reads only its badge, tag and sub fields to fill in the card's text. Neither
 * piece holds state, so both redraw purely from their arguments.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.member.DateFormatter
import com.telriza.app.member.MembershipHero.HeroBanner

object MemberCatalog {

    /**
     * Lays out an optional pill label, the subtitle, a 1dp rule and the note in one row. A null
     * title drops both the pill and its trailing 7dp spacer, so the subtitle starts flush left.
     */
    @Composable
    fun MembershipInfoRow(
        title: String?,
        titleColor: Color,
        titleBg: Color,
        subtitle: String,
        note: String,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (title != null) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .background(titleBg)
                        .padding(horizontal = 7.dp, vertical = 2.dp),
                ) {
                    Text(
                        text = title,
                        color = titleColor,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = V4Fonts.sansFamily,
                    )
                }
                Spacer(modifier = Modifier.width(7.dp))
            }
            Text(
                text = subtitle,
                color = AppColors.getGoldInk(),
                fontSize = 15.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = V4Fonts.serifFamily,
            )
            Spacer(modifier = Modifier.width(9.dp))
            // weight(1f) gives the rule all the width left over after the texts and spacers, which
            // pushes the note to the right end of the row. With long texts the rule shrinks toward
            // zero width.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(1.dp)
                    .background(AppColors.getGxRowLine()),
            )
            Spacer(modifier = Modifier.width(9.dp))
            Text(
                text = note,
                color = AppColors.getInk4(),
                fontSize = 11.sp,
                fontFamily = V4Fonts.serifFamily,
            )
        }
    }

    /**
     * Picks one of three banner variants and draws it on a rounded gradient card, with the tag
     * shown in a circle at the right.
     */
    @Composable
    fun MembershipCard(
        level: String,
        expireDate: String?,
        bundle: String,
        bundleName: String,
    ) {
        // The match is exact and case-sensitive, so a value like "vip" or an empty level goes to
        // the non-member branch.
        val isVip = level == "VIP" || level == "SVIP"
        // A null expiry shows the fixed 永久 text instead of a date. The value is built for every
        // level but is read only on the member paths.
        val expireText = expireDate?.let { DateFormatter.formatDate(it) } ?: "永久"
        // Members of the "sancai" bundle get a bundle-specific banner
        val banner = if (isVip && bundle == "sancai") {
            // A blank bundleName, including one made only of spaces, falls back to the default
            // label.
            val tag = if (bundleName.isBlank()) "三才会员" else bundleName
            HeroBanner(tag, "三才", "罗盘 / 国学 / 择日 三端通用 · 有效至 $expireText")
        } else {
            // Example: level "SVIP" with any bundle other than "sancai" gives the 专业版 badge, the
            // SVIP tag and an expiry line. Level "FREE" gives the generic badge, a VIP tag and the
            // feature text instead of a date.
            HeroBanner(
                badge = when (level) {
                    "SVIP" -> "专业版"
                    "VIP" -> "易学爱好者"
                    else -> "享 专 属 特 权"
                },
                tag = if (level == "SVIP") "SVIP" else "VIP",
                sub = if (isVip) {
                    "有效至 $expireText"
                } else {
                    "高精度测量 · 项目归档 · 二十四山分金 · 数据全盘,一证通览。"
                },
            )
        }

        // clip comes before background so the gradient follows the 22dp corners. padding comes
        // after it so the 22dp inset lies inside the colored area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(22.dp))
                .background(
                    Brush.linearGradient(
                        colors = listOf(
                            Color(0xFF3A302A), CHAR_INK, Color(0xFF191512),
                        ),
                    ),
                )
                .padding(22.dp),
        ) {
            Column {
                Text(
                    text = banner.badge,
                    color = GOLD_SOFT,
                    fontSize = 11.sp,
                    letterSpacing = 2.sp,
                    fontFamily = V4Fonts.serifFamily,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // No color is set here, so the brush in the TextStyle paints the title with the
                // three-stop gold gradient.
                Text(
                    text = "中观罗盘 · 会员",
                    fontSize = 25.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = V4Fonts.serifFamily,
                    style = TextStyle(
                        brush = Brush.linearGradient(
                            colors = listOf(
                                Color(0xFFF6E6BE), Color(0xFFE7C572), Color(0xFFF3E2B4),
                            ),
                        ),
                    ),
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Limiting this line to 70% of the content width keeps wrapped text away from the
                // right side, where the 64dp tag circle sits.
                Text(
                    text = banner.sub,
                    modifier = Modifier.fillMaxWidth(0.7f),
                    color = Color(0xFFCDBFA6),
                    fontSize = 12.5.sp,
                    lineHeight = 18.sp,
                )
            }

            // align(CenterEnd) centers this circle vertically on the card's right edge. Because it
            // is the later child, it draws over the Column.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(64.dp)
                    .clip(CircleShape)
                    .border(1.dp, GOLD_SOFT.copy(alpha = 0.5f), CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = banner.tag,
                    color = GOLD_SOFT,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = V4Fonts.sansFamily,
                )
            }
        }
    }
}
