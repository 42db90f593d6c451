/*
 * Holds fixed composable pieces for a rejected-drawing dialog: two button labels, a title, and a
 * message listing the accepted file types.
 */
package com.telriza.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.telriza.app.ui2.titleFontFamily as serifFamily

internal object ScreenLambdas {
    /**
     * Because these are object values, every caller reuses the same lambda instances.
     */
    val reimportButton: @Composable RowScope.() -> Unit = {
        Text("重新导入", color = AppPalette.red, fontWeight = FontWeight.Medium)
    }
    val cancelButton: @Composable RowScope.() -> Unit = {
        Text("取消", color = AppPalette.ink3)
    }
    val formatErrorText: @Composable () -> Unit = {
        Text("格式不正确", color = AppPalette.ink, fontWeight = FontWeight.SemiBold, fontFamily = serifFamily())
    }
    val unsupportedFormatText: @Composable () -> Unit = {
        Text("仅支持 PDF / JPG / PNG 格式的图纸，请重新导入。", color = AppPalette.ink2, fontSize = 14.sp)
    }
}
