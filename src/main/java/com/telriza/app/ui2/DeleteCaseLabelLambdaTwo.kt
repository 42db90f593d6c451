/*
 * Same text as DeleteCaseLabelLambda, exposed as CaseDialogSingletons.deleteCaseLabelTwo.
 */
package com.telriza.app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal val DeleteCaseLabelLambdaTwo: @Composable () -> Unit = {
    Text("删除案例", fontWeight = FontWeight.Bold)
}
