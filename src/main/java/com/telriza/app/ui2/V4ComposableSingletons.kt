package com.telriza.app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** v4 中与状态无关的 Card 内容。 */
object V4ComposableSingletons {
    /** 采样策略提示：标题与操作说明。 */
    val lambda1: @Composable ColumnScope.() -> Unit = {
        Text("采样策略 · 单次打点", color = AppColors.ink3, fontSize = 13.sp)
        Spacer(Modifier.height(4.dp))
        Text("走到建筑物 [向] 端 (大门外), 站定后按 [采集] 即取当前 RTK 单点", color = AppColors.ink2, fontSize = 15.sp)
    }
}
