/*
 * Holds the fixed Chinese text for measurement screens as ready-made composable lambdas, so
 * callers can pass them straight into slot parameters. Entries typed with a RowScope receiver fit
 * row-content slots such as button bodies. The plain entries fit label and title slots.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal object MeasureComposables {

    /**
     * Medium weight and AppColors.ink set this label apart from the default-styled ones below.
     */
    val shareLabel: @Composable () -> Unit = { Text("分享", color = AppColors.ink, fontWeight = FontWeight.Medium) }

    /**
     * The LazyItemScope receiver makes this a lazy-list item body. The 10dp spacer separates
     * DisclaimerText from the item above it.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(10.dp))
        DisclaimerText()
    }

    /**
     * Entries coloured with tGood mark confirming actions, while the cancel entries keep the
     * default text colour.
     */
    val modifySizeButton: @Composable RowScope.() -> Unit = { Text("改尺寸", color = tGood) }

    val renameButton: @Composable RowScope.() -> Unit = { Text("重命名", color = tGood) }

    val longPressSelectLabel: @Composable () -> Unit = { Text("选择操作(长按测量项)") }

    val saveButton: @Composable RowScope.() -> Unit = { Text("保存", color = tGood) }

    /**
     * The cancel entries render identically but are separate values, so changing one leaves the
     * others untouched.
     */
    val cancelEditButton: @Composable RowScope.() -> Unit = { Text("取消") }

    val renameLabel: @Composable () -> Unit = { Text("重命名") }

    val cancelRenameButton: @Composable RowScope.() -> Unit = { Text("取消") }

    /**
     * This fully qualified Text is the same material3 Text imported above. The serif family and
     * bold weight style it as a heading.
     */
    val sizeSpecLabel: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            "规格 · 寸长(厘米)",
            fontFamily = V4Fonts.serifFamily,
            fontWeight = FontWeight.Bold,
        )
    }

    /**
     * The 2.00–4.50 range appears only in the label text and is not enforced here.
     */
    val perUnitRangeLabel: @Composable () -> Unit = {
        Text("每寸厘米(2.00–4.50)")
    }

    val cancelDialogButton: @Composable RowScope.() -> Unit = { Text("取消") }

    val widthLabel: @Composable () -> Unit = { Text("宽度(厘米)") }

    val depthLabel: @Composable () -> Unit = { Text("深度(厘米)") }

    val inputLabel: @Composable () -> Unit = { Text("输入厘米") }

    val cancelActionButton: @Composable RowScope.() -> Unit = { Text("取消") }

    val customNameLabel: @Composable () -> Unit = { Text("自定义名称") }

    val widthValueLabel: @Composable () -> Unit = { Text("宽度(厘米)") }

    val depthValueLabel: @Composable () -> Unit = { Text("深度(厘米)") }

    val unitLabel: @Composable () -> Unit = { Text("厘米") }
}
