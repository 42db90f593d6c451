/*
 * Renders a Facing as the body of a card inside a Column. A header row holds the facing label and
 * a tinted quality tag. A second row shows the mountain, degree, phase and method. Optional advice
 * and sitting-mountain lines follow. A blank text field either falls back to another value or
 * drops its item together with its spacer.
 */
package com.telriza.app.screens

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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.sanhe.Facing

/** 「向」信息区块：第一行 向 + 品质标签；第二行 双山 + 度数 + 状态 + 方法；其下依次是建议和坐山。 */
@Composable
internal fun ColumnScope.SanheCardContent(info: Facing) {
    // 第一行："向" 在左，品质标签挤到右
    Row(verticalAlignment = Alignment.CenterVertically) {
        infoRow("向", AppPalette.red, "立向")
        // This weighted spacer takes all leftover width, so the quality tag sits at the right
        // edge.
        Spacer(Modifier.weight(1f, fill = true))
        // 品质着色：吉=ji / 凶=xiong / 其他=gold
        val qualityColor = when (info.quality) {
            "吉" -> AppPalette.verdictJi
            "凶" -> AppPalette.verdictXiong
            else -> AppPalette.gold
        }
        // Clip comes before background so the tint gets the rounded corners, and padding comes
        // last so the text stays inside the tinted area. A blank quality falls to the else branch,
        // so its dash shows in gold.
        Box(
            Modifier
                .clip(RoundedCornerShape(7.dp))
                .background(qualityColor.copy(alpha = 0.14f), RectangleShape)
                .padding(horizontal = 10.dp, vertical = 4.dp),
        ) {
            Text(
                if (info.quality.isBlank()) "—" else info.quality,
                color = qualityColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
    Spacer(modifier = Modifier.height(8.dp))
    // 第二行：双山（空时用单山）+ 度数 + 状态，方法靠右
    Row(verticalAlignment = Alignment.CenterVertically) {
        StyledText(
            if (info.doubleMountain.isBlank()) info.mountain else info.doubleMountain,
            AppPalette.red,
            AppPalette.redBg,
            AppPalette.red
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The degree shows with one decimal place; for example, 123.46 shows as 123.5°.
        Text(
            "%.1f°".format(info.degree), color = AppPalette.ink3, fontSize = 13.sp,
            fontFamily = FontFamilies.monoFamily
        )
        Spacer(modifier = Modifier.width(8.dp))
        // 状态 label
        StatusLabel(info.phase)
        // The pushing spacer is added only when there is a method, so without one the row stays
        // packed to the left.
        if (!info.method.isBlank()) {
            Spacer(Modifier.weight(1f, fill = true))
            Text(info.method, color = AppPalette.red, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        }
    }
    if (!info.advice.isBlank()) {
        Spacer(Modifier.height(6.dp))
        Text(info.advice, color = AppPalette.ink2, fontSize = 13.sp, lineHeight = 21.sp)
    }
    if (!info.sittingDoubleMountain.isBlank()) {
        Spacer(Modifier.height(6.dp))
        // The phase is appended only when it is present; for example, sitting X with a blank phase
        // reads 坐山 X, and otherwise reads 坐山 X · phase.
        Text(
            "坐山 ${info.sittingDoubleMountain}" + if (info.sittingPhase.isBlank()) "" else " · ${info.sittingPhase}",
            color = AppPalette.ink3,
            fontSize = 12.sp,
        )
    }
}
