/*
 * Red "删除" (delete) text for a button row, exposed as CaseDialogSingletons.deleteLabel.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val DeleteLabelLambda: @Composable RowScope.() -> Unit = {
    Text("删除", color = AppColors.red)
}
