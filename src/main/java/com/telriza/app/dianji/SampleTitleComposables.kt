/*
 * Draws small Compose pieces for the sample screens: a gradient book cover with the title set in
 * vertical columns, a banner marking placeholder data, a clickable search or selector row, and a
 * section header with a divider line. Each composable stands alone and shares only colours and
 * fonts from AppColors, V4Fonts and the ui2 colour values. The cover takes its two gradient
 * colours from pickCoverGradient for the given title and then stacks its layers inside a single
 * Box, so later children draw over earlier ones.
 */
package com.telriza.app.dianji

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.DrawableRes
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.V4Fonts
import com.telriza.app.ui2.amberText
import com.telriza.app.ui2.panel

// --- 竖排书名封面 ---
@Composable
fun drawVerticalTitle(title: String, modifier: Modifier, size: Int, cornerRadius: Int = 6, flag: Boolean = true,
    subtitle: String? = null, extra: Int = 5) {
    val (a, b) = pickCoverGradient(title)
    val brush = Brush.linearGradient(listOf(a, b))
    // Clipping comes before the background, so the gradient and every child layer stay inside the
    // rounded corners.
    Box(modifier.clip(RoundedCornerShape(cornerRadius.dp)).background(brush), contentAlignment = Alignment.Center) {
        Box(Modifier.fillMaxSize().padding(start = 8.dp), contentAlignment = Alignment.TopStart) {
            // A 1 dp white line at 22% alpha runs the full height, 8 dp from the left edge, behind
            // the title text.
            Box(Modifier.width(1.dp).fillMaxHeight().background(Color.White.copy(alpha = 0.22f), RectangleShape))
        }
        Row(Modifier.padding(vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.Top) {
            // Spaces and '·' are removed before chunking. For example, "春江 花月夜·唐诗选" becomes 8
            // characters and splits into "春江花月夜" and "唐诗选". After reversal, "唐诗选" is the leftmost
            // column. An empty result draws no columns.
            val clean = title.filter { !it.isWhitespace() && it != '·' }
            // 每 5 个字一列，列从右往左排
            for (chunk in clean.chunked(5).reversed())
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                    for (ch in chunk) Text(ch.toString(), color = Color.White, fontSize = size.sp,
                        fontWeight = FontWeight.ExtraBold, fontFamily = V4Fonts.serifFamily(),
                        textAlign = TextAlign.Center)
                }
        }
        // This tag is the last child, so it draws on top at the top-left corner. Only its
        // bottom-end corner is rounded, which lets it sit flush against the cover's own corner.
        if (subtitle != null) Box(Modifier.align(Alignment.TopStart).clip(RoundedCornerShape(bottomEnd = 6.dp))
            .background(amberText, RectangleShape).padding(horizontal = 6.dp, vertical = 2.dp)) {
            Text(subtitle, color = panel, fontSize = 8.5.sp, fontWeight = FontWeight.Bold,
                fontFamily = V4Fonts.monoFamily())
        }
    }
}

// --- 样例数据横幅 ---
@Composable
fun drawPlaceholderNotice(flag: Boolean) {
    // When flag is false, nothing is composed and the banner takes no space.
    if (!flag) return
    Box(Modifier.padding(top = 8.dp).clip(RoundedCornerShape(6.dp)).background(AppColors.goldBg, RectangleShape)
        .padding(horizontal = 8.dp, vertical = 3.dp), contentAlignment = Alignment.TopStart) {
        Text("样例数据 · 后端接口未上线", color = AppColors.gold2, fontSize = 9.5.sp, fontWeight = FontWeight.Bold)
    }
}

// --- 可选触发行（搜索框 / 选择器）---
@Composable
fun drawSelectableRow(label: String, hint: String? = null, onClick: () -> Unit) {
    // The click handler is attached after the clip, so the ripple stays inside the rounded shape.
    // The padding comes after the click handler, so the whole 42 dp row responds to taps.
    Row(Modifier.fillMaxWidth().height(42.dp).clip(RoundedCornerShape(12.dp))
        .background(AppColors.surface)
        .border(1.dp, AppColors.hair, RoundedCornerShape(12.dp))
        .clickable(onClick = onClick)
        .padding(horizontal = 13.dp),
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(DrawableRes.ic_disc_search), null, Modifier.size(17.dp), tint = AppColors.ink3)
        // weight(1f) gives the label all the width left over after the icon and hint. This pushes
        // the hint pill to the right end, and a long label is cut with an ellipsis on one line.
        Text(label, modifier = Modifier.padding(start = 9.dp).weight(1f), color = AppColors.ink3, fontSize = 13.sp,
            overflow = TextOverflow.Ellipsis, maxLines = 1)
        // A corner radius of 999 dp is larger than any half-height here, so the hint background
        // always renders as a full pill.
        if (hint != null) Row(
            Modifier.clip(RoundedCornerShape(999.dp))
                .background(AppColors.redBg).padding(horizontal = 9.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            Text(hint, color = AppColors.redInk, fontSize = 11.5.sp, fontWeight = FontWeight.SemiBold)
            Icon(painterResource(DrawableRes.ic_chevron_down), null, Modifier.size(11.dp).padding(start = 0.dp),
                tint = AppColors.redInk)
        }
    }
}

// --- 带副标题的标题 ---
@Composable
fun drawTitleWithSubtitle(title: String, subtitle: String, trailing: String? = null) {
    Row(Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // A 7 dp square rotated by 45 degrees draws as a gold diamond marker.
        Box(Modifier.size(7.dp).rotate(45f).background(AppColors.gold))
        Text(title, modifier = Modifier.padding(start = 8.dp), color = AppColors.ink,
            fontSize = 13.5.sp, fontWeight = FontWeight.Bold, fontFamily = V4Fonts.serifFamily(),
            overflow = TextOverflow.Ellipsis, maxLines = 1)
        // A blank subtitle, such as one made only of spaces, is skipped entirely and takes no
        // padding.
        if (!subtitle.isBlank())
            // The non-fill weight lets a long subtitle shrink and ellipsize without growing to
            // claim space it does not need.
            Text(subtitle, modifier = Modifier.weight(1f, false).padding(start = 8.dp), color = AppColors.ink4,
                fontSize = 10.sp, fontFamily = V4Fonts.monoFamily(), overflow = TextOverflow.Ellipsis, maxLines = 1)
        // This filling weight stretches the 1 dp divider across the remaining width, which keeps
        // any trailing text at the far right.
        Box(Modifier.weight(1f, true).padding(horizontal = 8.dp).height(1.dp).background(AppColors.hair2))
        if (trailing != null)
            Text(trailing, color = AppColors.ink4, fontSize = 10.sp, fontFamily = V4Fonts.monoFamily())
    }
}
