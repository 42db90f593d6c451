/*
 * Compose content lambdas for self-drawn cards, each an extension on ColumnScope, so they run only
 * inside a Column or a similar scope. Every lambda draws fixed text literals in AppPalette colours
 * and reads no parameters or state, so each renders the same on every recomposition and wherever
 * it is placed. The lambdas are independent of one another and can be used in any order.
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// v4 自绘卡片的内容 lambda。
object CardLambdas {
  // 度数输入提示 ==========================================================
  val sitDegreeHint: @Composable ColumnScope.() -> Unit = {
    Text("请输入 0–359.99 之间的坐山度数", color = AppPalette.warn, fontSize = 13.sp)
  }
  /**
   * Same warning style and 0–359.99 range as the sitting-degree hint; only the wording differs,
   * naming an orientation degree instead.
   */
  val orientationDegreeHint: @Composable ColumnScope.() -> Unit = {
    Text("请输入 0–359.99 之间的方位度数", color = AppPalette.warn, fontSize = 13.sp)
  }

  // 罗盘度数卡 ============================================================
  val compassDegreeCard: @Composable ColumnScope.() -> Unit = {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Bottom) {
      // SpaceBetween pins the label to the left edge and the value to the right, and Bottom
      // alignment lines up the bottoms of the 15sp label and the larger value.
      Text("罗盘度数", color = AppPalette.warn, fontSize = 15.sp, fontWeight = FontWeight.Bold)
      // MonoFamily gives fixed-width digits; the range is a literal, not derived from any reading.
      Text("183.40°–185.49°", color = AppPalette.warn, fontSize = 21.sp, fontWeight = FontWeight.Bold, fontFamily = MonoFamily)
    }
    Spacer(Modifier.height(10.dp))
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Bottom) {
      // Repeats the compass row layout in red, with the value one size larger at 22sp.
      Text("真方位角度数", color = AppPalette.red, fontSize = 15.sp, fontWeight = FontWeight.Bold)
      Text("180.4°–182.4°", color = AppPalette.red, fontSize = 22.sp, fontWeight = FontWeight.Bold, fontFamily = MonoFamily)
    }
    Spacer(Modifier.height(14.dp))
    Text(
      "磁偏角 δ −2.92° · 子午线收敛角 γ 0°",
      Modifier.fillMaxWidth(), color = AppPalette.ink3, fontSize = 13.sp, textAlign = TextAlign.Center,
    )
  }

  // 罗盘数据卡 ============================================================
  val pickedOrientationCard: @Composable ColumnScope.() -> Unit = {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
      // The caption and the picked direction are stacked in one Column, so Alignment.Top lines the
      // chip up with the top of the pair.
      Column {
        Text("已导入 · 方位", color = AppPalette.red, fontSize = 11.sp)
        Spacer(Modifier.height(2.dp))
        Text("来水 · 坤 方", color = AppPalette.ink, fontSize = 17.sp, fontWeight = FontWeight.Bold)
      }
      // The chip gets its label and then three colours, the last two both AppPalette.red.
      TagChip("✓ 已选", N0.C_2.c, AppPalette.red, AppPalette.red)
    }
  }

  // 家内结构 ==============================================================
  val householdCard: @Composable ColumnScope.() -> Unit = {
    LabeledText("总类", "阳宅")
    Box(Modifier.fillMaxWidth().height(1.dp).background(AppPalette.hair))
    LabeledText("子目", "住宅")
    Box(Modifier.fillMaxWidth().height(1.dp).background(AppPalette.hair))
    LabeledText("名称", "郑州龙湖 · 主屋")
  }

}
