/*
 * Draws three reusable Compose pieces: a card showing one measurement range with its fields, a
 * labelled header row with an optional tappable action, and a read-only dropdown trigger. All
 * three take their colours from the private tokens in the enclosing object, so a colour change
 * there restyles every widget at once. None of them keeps state: the data comes in as parameters
 * and taps are passed back out through the callbacks.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.tfdm.MeasureItem

/**
 * Grouping the widgets in an object keeps the colour tokens private to them while the composables
 * stay callable as ComposeWidgets members.
 */
object ComposeWidgets {

    // 设计 token
    private val TB_INK = Color(0xFF15120E)
    /**
     * TB_INK is for main titles and values, TB_INK2 for field values, TB_SUB for labels and
     * subtitles, TB_MUTE for units, hints and the arrow, and TB_RED for the index badge and the
     * action text.
     */
    private val TB_INK2 = Color(0xFF3A342C)
    private val TB_SUB = Color(0xFF6B635A)
    private val TB_MUTE = Color(0xFF9A9287)
    private val TB_BORDER = Color(0xFFE5E0DA)
    private val TB_RED = Color(0xFFB5161E)
    private val TB_BANDBG = Color(0xFFFBFAF7)


    /**
     * 区间卡片：序号、区间（厘米）与评级在一行，下面按两列列出各字段的区间。
     *
     * @param index 序号
     * @param item 区间数据
     */
@Composable
fun renderRangeCard(index: Int, item: MeasureItem) {
    // Clip, background and border all use the same 12dp shape so the fill and outline line up.
    // Padding comes last, so it insets only the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(TB_BANDBG)
            .border(1.dp, TB_BORDER, RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp, vertical = 10.dp)
    )
    {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The index badge is a fixed 18dp box with the number centred in it.
            Box(
                modifier = Modifier
                    .size(18.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(TB_RED),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    index.toString(),
                    color = Color.White, fontSize = 11.sp,
                    fontWeight = FontWeight.Bold, fontFamily = numberFontFamily()
                )
            }
            Spacer(Modifier.width(8.dp))
            // The card range is joined with an en dash, while the field ranges below use a plain
            // hyphen.
            Text(
                item.start.toString() + "–" + item.end, color = TB_INK, fontSize = 14.sp,
                fontWeight = FontWeight.Bold, fontFamily = numberFontFamily()
            )
            Text(" 厘米", color = TB_MUTE, fontSize = 11.sp)
            // The weighted spacer takes up the leftover width, which pushes the rating chip to the
            // right edge.
            Spacer(Modifier.weight(1f))
            ratingChip(item.rating.label, item.rating.grade)
        }

        Spacer(Modifier.height(9.dp))


        // 按 2 列网格铺开。
        for (list in item.fields.chunked(2)) {
            // chunked(2) gives rows of two fields and a last row of one when the count is odd. For
            // example, five fields become rows of 2, 2 and 1. An empty field list draws no rows at
            // all.
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 5.dp)) {
                for (field in list) {
                    // Each field cell gets weight 1, so the two cells in a row share the width
                    // equally.
                    Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.Bottom) {
                        Text(field.name, color = TB_SUB, fontSize = 11.sp)
                        Spacer(Modifier.width(8.dp))
                        Text(
                            field.start.toString() + "-" + field.end, color = TB_INK2, fontSize = 11.sp,
                            fontFamily = numberFontFamily()
                        )
                    }
                }
                // 单字段时第二格留空
                if (list.size == 1) {
                    // The spacer takes the empty second slot, so a lone field keeps half the width
                    // and lines up with the column above instead of stretching across the row.
                    Spacer(
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }
    }
}

/**
 * 一行：彩色徽标、标题、灰字说明，右侧可选的可点文字。
 *
 * @param badge 徽标文字
 * @param badgeColor 徽标底色
 * @param title 标题
 * @param subtitle 说明
 * @param actionText 右侧文字；null 则不显示
 * @param onAction 点击右侧文字的回调
 */
@Composable
fun renderLabeledRow(
    badge: String, badgeColor: Color, title: String, subtitle: String,
    actionText: String?,
    onAction: () -> Unit
) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(top = 4.dp, bottom = 1.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(RoundedCornerShape(7.dp))
                .background(badgeColor),
            contentAlignment = Alignment.Center
        ) {
            Text(
                badge, color = Color.White, fontSize = 14.sp,
                fontWeight = FontWeight.Bold, fontFamily = titleFontFamily()
            )
        }
        Spacer(Modifier.width(9.dp))
        Text(
            title, color = TB_INK, fontSize = 16.sp,
            fontWeight = FontWeight.Bold, fontFamily = titleFontFamily()
        )
        Spacer(Modifier.width(9.dp))
        Text(subtitle, color = TB_SUB, fontSize = 12.5.sp, fontWeight = FontWeight.Bold)

        // This spacer pushes the optional action text to the far right. When actionText is null,
        // it just fills the gap after the subtitle.
        Spacer(
            modifier = Modifier.weight(1f)
        )


    // 右侧可点文字
        if (actionText != null) Text(
            text = actionText + " ›",
            modifier = Modifier.clickable { onAction() },
            color = TB_RED, fontSize = 12.5.sp,
            fontWeight = FontWeight.Bold)
    }
}








/**
 * 只读的下拉触发条：字段名、当前值、可选提示和 ▾。
 *
 * @param label 字段名
 * @param value 当前值
 * @param modifier 外层 Modifier
 * @param hint 右侧提示；传 null 不渲染
 * @param onClick 点击回调
 */
@Composable
fun renderDropdownField(label: String, value: String, modifier: Modifier, hint: String? = null, onClick: () -> Unit) {
    // The caller's modifier is applied first, so its size and padding sit outside the clip.
    // Because clickable comes before the inner padding, the whole padded area responds to taps.
    Row(modifier = modifier
        .clip(RoundedCornerShape(13.dp))
        .background(Color.White)
        .border(1.dp, Color(0xFFD6CEB9), RoundedCornerShape(13.dp))
        .clickable { onClick() }
        .padding(horizontal = 13.dp, vertical = 11.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Text(label, color = TB_SUB, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.width(8.dp))
        // Weight 1 with maxLines = 1 lets the value take the remaining width, which keeps the hint
        // and ▾ at the right.
        Text(
            value, modifier = Modifier.weight(1f), color = TB_INK, fontSize = 15.sp,
            fontWeight = FontWeight.Bold, fontFamily = titleFontFamily(), maxLines = 1
        )
        // The hint and its 6dp gap are only added when a hint is given. Otherwise ▾ follows the
        // value directly.
        if (hint != null) {
            Text(text = hint, color = TB_MUTE, fontSize = 11.sp)
            Spacer(Modifier.width(6.dp))
        }
        Text(text = "▾", color = TB_MUTE, fontSize = 13.sp)
    }
}
}
