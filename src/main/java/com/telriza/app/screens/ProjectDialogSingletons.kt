/*
 * Shared Compose slot lambdas for a delete-confirmation dialog: a red delete label and a cancel
 * label for button rows, plus a bold title. The six public values reuse three private lambdas.
 */
package com.telriza.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

object ProjectDialogSingletons {
    private val DeleteTextButton: @Composable RowScope.() -> Unit = {
        Text("删除", color = AppPalette.red)
    }

    private val CancelTextButton: @Composable RowScope.() -> Unit = {
        Text("取消")
    }

    private val DeleteCaseText: @Composable () -> Unit = { Text("删除案例", fontWeight = FontWeight.Bold) }

    /**
     * lambda1 and lambda4 refer to the same instance, as do lambda2 and lambda5, and lambda3 and
     * lambda6.
     */
    val lambda1: @Composable RowScope.() -> Unit = DeleteTextButton
    val lambda2: @Composable RowScope.() -> Unit = CancelTextButton
    val lambda3: @Composable () -> Unit = DeleteCaseText
    val lambda4: @Composable RowScope.() -> Unit = DeleteTextButton
    val lambda5: @Composable RowScope.() -> Unit = CancelTextButton
    val lambda6: @Composable () -> Unit = DeleteCaseText
}
