/*
 * Prebuilt composable slot lambdas for dialogs: each draws one fixed Chinese label with its own
 * weight and AppPalette colour, so dialog callers can pass them as button or title content without
 * rebuilding the Text.
 */
package com.telriza.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

object DialogLambdas {
    val closeButton: (@Composable RowScope.() -> Unit) = { Text("关闭", fontWeight = FontWeight.SemiBold, color = AppPalette.Ink2) }
    val saveButton: (@Composable RowScope.() -> Unit) = { Text("保存", fontWeight = FontWeight.SemiBold, color = AppPalette.redDeep) }
    /**
     * cancelButton, dismissButton and cancelSecondButton all draw the same 取消 text in Ink2 at
     * normal weight; closeButton also uses Ink2 but is SemiBold.
     */
    val cancelButton: (@Composable RowScope.() -> Unit) = { Text("取消", color = AppPalette.Ink2) }
    val addButton: (@Composable RowScope.() -> Unit) = { Text("添加", fontWeight = FontWeight.SemiBold, color = AppPalette.Red) }
    val dismissButton: (@Composable RowScope.() -> Unit) = { Text("取消", color = AppPalette.Ink2) }
    /**
     * A plain composable rather than a RowScope extension, so it fits a title slot instead of a
     * button row.
     */
    val addBuildingTitle: (@Composable () -> Unit) = { Text("添加建筑", fontWeight = FontWeight.SemiBold) }

    val deleteButton: (@Composable RowScope.() -> Unit) = { Text("删除", fontWeight = FontWeight.SemiBold, color = AppPalette.Red) }
    val cancelSecondButton: (@Composable RowScope.() -> Unit) = { Text("取消", color = AppPalette.Ink2) }
}
