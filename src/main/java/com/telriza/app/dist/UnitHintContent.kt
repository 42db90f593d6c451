/*
 * Draws the amount field's placeholder. When the input is empty, it shows a minimum-withdrawal
 * hint, with minCent formatted as yuan. The hint shares a top-start box with the field content.
 */
package com.telriza.app.dist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.telriza.app.dist.DistUtils.formatCent
import com.telriza.app.ui2.AppColors

// 金额输入为空时显示最低可提金额的占位提示
private class WithdrawHintContent(val minCent: Long, val input: MutableState<String>) {
    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
      Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // Only emptiness is checked, so any single character, even a space, hides the hint.
        if (input.value.isEmpty()) {
          Text(
            "满 ${formatCent(minCent)} 元可提",
            color = AppColors.ink4,
            fontSize = 18.sp
          )
        }
        // content is drawn after the hint, so it sits on top of it.
        content()
      }
    }
  }
