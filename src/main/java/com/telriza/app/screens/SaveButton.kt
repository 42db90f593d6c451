package com.telriza.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

// 保存按钮内容：输入有效时使用当前颜色，否则置灰
fun SaveButton(valid: Boolean): @Composable RowScope.() -> Unit = {
    Text("保存", color = if (valid) LuopanHelper.currentColor() else AppPalette.ink4)
}
