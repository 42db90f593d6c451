/*
 * Holds ready-made composable lambdas, each drawing one styled Text: a semibold serif heading and
 * a smaller 14sp body line, plus two button labels whose RowScope receiver lets them go wherever
 * row-scoped button content is expected.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Texts and button labels of the dialog shown when an imported drawing has an unsupported format.
 */
internal object ImportErrorDialogs {

    val formatErrorText: @Composable () -> Unit = {
        Text(
            text = "格式不正确",
            color = AppColors.Ink,
            fontFamily = V4Fonts.SerifFamily,
            fontWeight = FontWeight.SemiBold,
        )
    }

    val supportedFormatsText: @Composable () -> Unit = {
        Text(
            text = "仅支持 PDF / JPG / PNG 格式的图纸，请重新导入。",
            color = AppColors.ink2,
            fontSize = 14.sp,
        )
    }

    /**
     * The labels differ only in styling: red and medium weight for the reimport action, a lighter
     * ink colour for cancel.
     */
    val reimportButton: @Composable RowScope.() -> Unit = {
        Text(text = "重新导入", color = AppColors.red, fontWeight = FontWeight.Medium)
    }

    val cancelButton: @Composable RowScope.() -> Unit = {
        Text(text = "取消", color = AppColors.Ink3)
    }
}
