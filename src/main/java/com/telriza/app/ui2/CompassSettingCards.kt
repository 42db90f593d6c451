/*
 * Holds five composable lambdas that each emit the fixed content of one settings card. All text
 * and numbers are literals, so the cards read no state and change only if this code changes. Two
 * cards show a single warning-colored prompt. The compass and direction cards pair a label with a
 * value across a full-width row. The house card stacks three label/value rows.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object CompassSettingCards {

    /**
     * As a ColumnScope extension, the lambda can only be invoked inside a Column, which stacks
     * whatever it emits vertically.
     */
    val altitudeInputCard: @Composable ColumnScope.() -> Unit = {
        Text("请输入 0–359.99 之间的坐山度数", color = AppColors.wrn, fontSize = 13.sp)
    }

    val azimuthInputCard: @Composable ColumnScope.() -> Unit = {
        Text("请输入 0–359.99 之间的方位度数", color = AppColors.wrn, fontSize = 13.sp)
    }

    /**
     * Two label/value rows with a note below them; the degree ranges and angles are literal
     * display strings and are not computed here.
     */
    val sunAngleColoredCard: @Composable ColumnScope.() -> Unit = {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = d0.e_2.f, verticalAlignment = Alignment.Bottom) {
            Text("罗盘度数", color = AppColors.wrn, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Text(
                "183.40°–185.49°", color = AppColors.wrn, fontSize = 21.sp, fontWeight = FontWeight.Bold,
                fontFamily = numeralFontFamily()
            )
        }
        Spacer(Modifier.height(10.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = d0.e_2.f, verticalAlignment = Alignment.Bottom) {
            Text("真方位角度数", color = AppColors.rd, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Text(
                "180.4°–182.4°", color = AppColors.rd, fontSize = 22.sp, fontWeight = FontWeight.Bold,
                fontFamily = numeralFontFamily()
            )
        }
        Spacer(Modifier.height(14.dp))
        Text(
            "磁偏角 δ −2.92° · 子午线收敛角 γ 0°", Modifier.fillMaxWidth(), color = AppColors.wxJin,
            fontSize = 13.sp, textAlign = TextAlign.Center
        )
    }

    val directionColoredCard: @Composable ColumnScope.() -> Unit = {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = d0.e_2.f, verticalAlignment = Alignment.Top) {
            Column {
                Text("已导入 · 方位", color = AppColors.rd, fontSize = 11.sp)
                Spacer(Modifier.height(2.dp))
                Text("来水 · 坤 方", color = AppColors.okColor, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            }
            StatusTag("✓ 已选", M0.D_2.c, AppColors.rd, AppColors.rd)
        }
    }

    /**
     * Separators are drawn only between rows, so three rows get two lines and no line follows the
     * last one.
     */
    val houseInfoCard: @Composable ColumnScope.() -> Unit = {
        LabelValueRow("总类", "阳宅")
        // 1dp separator line between rows
        Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.divider))
        LabelValueRow("子目", "住宅")
        Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.divider))
        LabelValueRow("名称", "郑州龙湖 · 主屋")
    }
}
