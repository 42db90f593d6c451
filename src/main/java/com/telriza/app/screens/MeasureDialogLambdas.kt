/*
 * Holds fixed composable slot contents for the measure-management dialogs, to be passed as titles,
 * labels and button bodies. Every property except spacerItem emits a single Text, and each is one
 * shared value on this object rather than a lambda built anew at the call site.
 */
package com.telriza.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Measure-management dialog slot lambdas. */
object MeasureDialogLambdas {

    /**
     * A plain slot with no RowScope receiver, so it fits title or label parameters, and its colour
     * and medium weight are fixed here.
     */
    val shareLabel: @Composable (() -> Unit) = {
        Text("分享", color = AppPalette.ink, fontWeight = FontWeight.Medium)
    }

    /** List item: 10 dp spacer followed by the disclaimer. */
    val spacerItem: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(10.dp))
        ShowDisclaimer()
    }

    /**
     * The tint comes from currentColor(), which is read each time the slot composes; renameButton
     * and saveButton use the same call.
     */
    val changeSizeButton: @Composable (RowScope.() -> Unit) = {
        Text("改尺寸", color = currentColor())
    }

    val renameButton: @Composable (RowScope.() -> Unit) = {
        Text("重命名", color = currentColor())
    }

    val selectActionTitle: @Composable (() -> Unit) = {
        Text("选择操作(长按测量项)")
    }

    val saveButton: @Composable (RowScope.() -> Unit) = {
        Text("保存", color = currentColor())
    }

    /**
     * cancelTextButton, cancelButton and cancelActionButton show this same text in the default
     * style, but they are separate values, so restyling one leaves the others as they are.
     */
    val cancelDialogButton: @Composable (RowScope.() -> Unit) = {
        Text("取消")
    }

    val renameTitle: @Composable (() -> Unit) = {
        Text("重命名")
    }

    val cancelTextButton: @Composable (RowScope.() -> Unit) = {
        Text("取消")
    }

    /**
     * This is the only slot set in bold with the serif family.
     */
    val specSizeLabel: @Composable (() -> Unit) = {
        Text(
            "规格 · 寸长(厘米)",
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamilies.serifFamily(),
        )
    }

    /**
     * The 2.00–4.50 range appears only as label text, and nothing in this object checks input
     * against it.
     */
    val perCmLabel: @Composable (() -> Unit) = {
        Text("每寸厘米(2.00–4.50)")
    }

    val cancelButton: @Composable (RowScope.() -> Unit) = {
        Text("取消")
    }

    /**
     * widthHintLabel and depthHintLabel show exactly the same text as widthLabel and depthLabel.
     */
    val widthLabel: @Composable (() -> Unit) = {
        Text("宽度(厘米)")
    }

    val depthLabel: @Composable (() -> Unit) = {
        Text("深度(厘米)")
    }

    val inputCmLabel: @Composable (() -> Unit) = {
        Text("输入厘米")
    }

    val cancelActionButton: @Composable (RowScope.() -> Unit) = {
        Text("取消")
    }

    val customNameLabel: @Composable (() -> Unit) = {
        Text("自定义名称")
    }

    val widthHintLabel: @Composable (() -> Unit) = {
        Text("宽度(厘米)")
    }

    val depthHintLabel: @Composable (() -> Unit) = {
        Text("深度(厘米)")
    }

    val cmLabel: @Composable (() -> Unit) = {
        Text("厘米")
    }
}
