/*
 * Holds fixed composable label lambdas for button and dialog slots, with Chinese action texts such
 * as close, save, cancel, add and delete. Cancel and close use the Ink2 color, while confirming
 * actions use red or deep red. All but lambda6 take a RowScope receiver, so they fit row-based
 * button content; lambda6 has no receiver.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object TextButtonLambdas {
  val lambda1: @Composable RowScope.() -> Unit = { Text("关闭", color = AppColors.getInk2(), fontWeight = FontWeight.Bold) }

  val lambda2: @Composable RowScope.() -> Unit = { Text("保存", color = AppColors.getRedDeep(), fontWeight = FontWeight.Bold) }

  val lambda3: @Composable RowScope.() -> Unit = { Text("取消", color = AppColors.getInk2()) }

  val lambda4: @Composable RowScope.() -> Unit = { Text(text = "添加", color = AppColors.getRed(), fontWeight = FontWeight.Bold) }

  val lambda5: @Composable RowScope.() -> Unit = { Text(text = "取消", color = AppColors.getInk2()) }

  val lambda6: @Composable () -> Unit = { Text("添加建筑", fontWeight = FontWeight.Bold) }

  val lambda7: @Composable RowScope.() -> Unit = {Text(text = "删除", color = AppColors.getRed(), fontWeight = FontWeight.Bold)}

  val lambda8: @Composable RowScope.() -> Unit = {Text(text = "取消", color = AppColors.getInk2())}
}
