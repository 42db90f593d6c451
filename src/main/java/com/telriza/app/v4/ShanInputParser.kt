/*
 * Holds shared Compose content for dialog titles, button labels and hints; it renders text only
 * and parses nothing. Each property is a val on a singleton object, so it is built once and every
 * caller gets the same lambda instance. Button labels take a RowScope receiver, which matches the
 * content slot of Material3 buttons, while titles take none. The local-storage hint needs
 * LazyItemScope, so it can only be emitted inside a lazy list item.
 */
package com.telriza.app.v4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object ShanInputParser {

    /**
     * Emits 12.dp of space and then a centered 11.sp note saying that all content stays on this
     * device and is not sent or uploaded by default.
     */
    val localOnlyHint: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(12.dp))
        Text(
            text = "全部内容仅存于本机 · 默认不联网不上传",
            modifier = Modifier.fillMaxWidth(),
            color = AppPalette.Ink4,
            fontSize = 11.sp,
            textAlign = TextAlign.Center,
        )
    }

    val downIcons: @Composable () -> Unit = {
        // Vector icon drawn from path data
        drawPathIcon(downIconPaths(), AppPalette.IconTint, 21)
    }
    val renameTitle: @Composable () -> Unit = { Text("重命名") }
    val renameButton: @Composable RowScope.() -> Unit = { Text("重命名", color = AppPalette.Red) }
    val deleteButton: @Composable RowScope.() -> Unit = { Text("删除", color = AppPalette.Red) }
    val chooseActionTitle: @Composable () -> Unit = { Text("选择操作") }
    val saveButton: @Composable RowScope.() -> Unit = { Text("保存", color = AppPalette.Red) }
    val cancelButton: @Composable RowScope.() -> Unit = { Text("取消") }
    val bookNameTitle: @Composable () -> Unit = { Text("书名") }
    val gotItButton: @Composable RowScope.() -> Unit = { Text("知道了", color = AppPalette.Red) }
    /**
     * Shown as the secondary choice in muted Ink3 and semibold, while enableAnywayButton below
     * uses Red for the confirming choice.
     */
    val notNowButton: @Composable RowScope.() -> Unit = {
        Text("暂不", color = AppPalette.Ink3, fontWeight = FontWeight.SemiBold)
    }
    val enableAnywayButton: @Composable RowScope.() -> Unit = {
        Text("仍要开启", color = AppPalette.Red, fontWeight = FontWeight.SemiBold)
    }
    val renameButtonDialog: @Composable RowScope.() -> Unit = { Text("重命名", color = AppPalette.Red) }
    val deleteButtonDialog: @Composable RowScope.() -> Unit = { Text("删除", color = AppPalette.Red) }
    val chooseActionDialog: @Composable () -> Unit = { Text("选择操作") }
    val saveButtonDialog: @Composable RowScope.() -> Unit = { Text("保存", color = AppPalette.Red) }
    val cancelButtonDialog: @Composable RowScope.() -> Unit = { Text("取消") }
    val renameTitleDialog: @Composable () -> Unit = { Text("重命名") }

    val unsupportedFormatTitle: @Composable () -> Unit = { Text("文档格式不支持") }
    /**
     * The newline splits the message into two lines, and lineHeight 22.sp spaces them; the text
     * limits imports to .txt and .md files.
     */
    val importFormatHint: @Composable () -> Unit = {
        Text(
            "青囊秘笈只支持导入 TXT(.txt)或 Markdown(.md)文档。\n请选择 .txt 或 .md 文件后重试。",
            lineHeight = 22.sp,
        )
    }
}
