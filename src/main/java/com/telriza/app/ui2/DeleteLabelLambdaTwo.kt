/*
 * Same red delete text as DeleteLabelLambda, exposed as CaseDialogSingletons.deleteLabelTwo.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val DeleteLabelLambdaTwo: @Composable RowScope.() -> Unit = {
    Text("删除", color = AppColors.red)
}
