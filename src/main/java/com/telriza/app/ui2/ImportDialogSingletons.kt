/*
 * Holds fixed Compose content lambdas for titles, notices and button labels used by the import and
 * book-management dialogs. Each is a val on an object, so it is built once and the same instance
 * is passed to every dialog that uses it. No state is shared and no call order is needed.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

object ImportDialogSingletons {
    /**
     * The LazyItemScope receiver means this can only be invoked inside a lazy list item.
     * fillMaxWidth(1f) with centred alignment spreads the notice across the whole row.
     */
    val LocalOnlyNotice: @Composable LazyItemScope.() -> Unit = {
        Text("全部内容仅存于本机 · 默认不联网不上传", Modifier.fillMaxWidth(1f), AppColors.ink4, fontSize = 12.ssp(), textAlign = TextAlign.Center)
    }
    /**
     * RowScope receivers match the content slot of Material3 buttons such as TextButton, so these
     * can be passed directly as button content.
     */
    val CancelButton: @Composable RowScope.() -> Unit = { Text("取消") }
    val UnsupportedDocFormatText: @Composable () -> Unit = { Text("文档格式不支持") }
    val DeleteButton: @Composable RowScope.() -> Unit = { Text("删除", color = AppColors.red) }
    val RenameButton: @Composable RowScope.() -> Unit = { Text("重命名", color = AppColors.red) }
    /**
     * The embedded newline splits the message into two lines, and lineHeight sets their spacing.
     */
    val UnsupportedFormatText: @Composable () -> Unit = { Text("青囊秘笈只支持导入 TXT(.txt)或 Markdown(.md)文档。\n请选择 .txt 或 .md 文件后重试。", lineHeight = 22.sp) }
    val ChooseActionTitle: @Composable () -> Unit = { Text("选择操作") }
    val RenameDialogTitle: @Composable () -> Unit = { Text("重命名") }
    val RenameItemButton: @Composable RowScope.() -> Unit = { Text("重命名", color = AppColors.red) }
    val DeleteItemButton: @Composable RowScope.() -> Unit = { Text("删除", color = AppColors.red) }
    val KnownButton: @Composable RowScope.() -> Unit = { Text("知道了", color = AppColors.red) }
    val ChooseActionSubtitle: @Composable () -> Unit = { Text("选择操作") }
    val SaveItemButton: @Composable RowScope.() -> Unit = { Text("保存", color = AppColors.red) }
    val SaveButton: @Composable RowScope.() -> Unit = { Text("保存", color = AppColors.red) }
    val CancelItemButton: @Composable RowScope.() -> Unit = { Text("取消") }
    val BookNameTitle: @Composable () -> Unit = { Text("书名") }
    val RenameItemTitle: @Composable () -> Unit = { Text("重命名") }
    /**
     * Pairs with EnableAnywayButton: muted colour for declining, red for going ahead, both bold.
     */
    val PauseButton: @Composable RowScope.() -> Unit = { Text("暂不", color = AppColors.ink3, fontWeight = FontWeight.Bold) }
    val EnableAnywayButton: @Composable RowScope.() -> Unit = { Text("仍要开启", color = AppColors.red, fontWeight = FontWeight.Bold) }
    /**
     * Draws only an icon, with no label text.
     */
    val EmptyBookList: @Composable () -> Unit = {
        PathIcon(down, AppColors.redPress, 21)
    }
}
