/*
 * Stateless composable helpers that draw the app's small shared pieces: a round minus button, a
 * section title row with an initial badge, a count badge, a rating chip and an info dialog. None
 * of them holds state. The caller owns every flag, such as whether a row is expanded or whether
 * the dialog is showing, and gets control back through the onClick or onDismiss lambdas.
 * expandableText reuses minusButton, and ratingChip picks its colours and wording from the
 * LuckyRange value it is given.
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.telriza.app.tfdm.LuckyRange

object ComposeWidgets {

    @Composable
    fun minusButton(onClick: () -> Unit) {
        // RoundedCornerShape caps each corner at half the shorter side, so 999.dp on the 26dp box
        // gives 13dp corners, which makes a full circle.
        val shape = RoundedCornerShape(999.dp)
        // The order matters: clip comes before background, so the fill and the click ripple stay
        // inside the circle. The border is given the same shape so its outline matches the clipped
        // edge.
        Box(
            modifier = Modifier
                .size(26.dp)
                .clip(shape)
                .background(TB_REDBG)
                .border(1.5.dp, TB_RED, shape)
                .clickable { onClick() },
            contentAlignment = Alignment.Center
        ) {
            // The code point is the typographic minus sign, not a hyphen, so the glyph sits
            // centred at a width that matches a plus.
            Text(text = "\u2212", color = TB_RED, fontSize = 18.sp)
        }
    }

    @Composable
    fun expandableText(text: String, expanded: Boolean, onClick: () -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 7.dp, bottom = 1.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(TB_EARTHBG),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = text.take(1),
                    color = TB_EARTH,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = V4Fonts.serifFamily
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = text,
                color = TB_EARTH,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.weight(1f)
            )
            if (expanded) minusButton(onClick)
        }
    }

    @Composable
    fun numberBadge(count: Int, label: String, color: Color, modifier: Modifier) {
        Column(
            modifier = modifier
                .clip(RoundedCornerShape(14.dp))
                .background(Color.White)
                .border(1.dp, TB_BORDER, RoundedCornerShape(14.dp))
                .padding(horizontal = 12.dp, vertical = 11.dp)
        ) {
            // The count is shown with plain toString, so there is no digit grouping and a negative
            // value keeps its minus sign.
            Text(text = count.toString(), color = color, fontSize = 24.sp, fontWeight = FontWeight.SemiBold, fontFamily = V4Fonts.serifFamily)
            Spacer(modifier = Modifier.height(2.dp))
            Text(text = label, color = TB_SUB, fontSize = 11.sp)
        }
    }

    @Composable
    fun ratingChip(label: String, level: LuckyRange) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(7.dp))
                .background(
                    when (level) {
                        LuckyRange.GOOD -> TB_GREENBG
                        LuckyRange.ZHONG -> TB_GOLDBG
                        LuckyRange.BAD -> TB_REDBG
                    }
                )
                .padding(horizontal = 8.dp, vertical = 2.dp)
        ) {
            Text(
                text = buildString { append(label).append("·").append(labelFor(level)) },
                color = colorFor(level),
                fontSize = 11.5.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }

    @Composable
    fun showInfoDialog(title: String, body: String, onDismiss: () -> Unit) {
        // The dialog stays up for as long as this call stays in composition. A back press or an
        // outside tap only calls onDismiss, and the caller must then stop calling this function.
        Dialog(onDismissRequest = onDismiss) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .background(AppColors.bg)
                    .padding(22.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = title,
                        modifier = Modifier.weight(1f),
                        color = tGood,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = V4Fonts.serifFamily
                    )
                    Text(
                        text = "✕",
                        modifier = Modifier.clickable { onDismiss() },
                        color = AppColors.ink3,
                        fontSize = 18.sp
                    )
                }
                Spacer(modifier = Modifier.height(14.dp))
                Text(
                    text = body,
                    color = AppColors.ink2,
                    fontSize = 14.sp,
                    fontFamily = V4Fonts.serifFamily,
                    lineHeight = 24.sp
                )
            }
        }
    }
}
