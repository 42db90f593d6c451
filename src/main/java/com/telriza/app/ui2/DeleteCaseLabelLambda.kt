/*
 * "删除案例" (delete case) text in FontWeight.Bold, exposed as CaseDialogSingletons.deleteCaseLabel.
 */
package com.telriza.app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal val DeleteCaseLabelLambda: @Composable () -> Unit = {
    Text("删除案例", fontWeight = FontWeight.Bold)
}
