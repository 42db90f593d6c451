/*
 * Same cancel text as CancelLabelLambda, exposed as CaseDialogSingletons.cancelLabelTwo.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val CancelLabelLambdaTwo: @Composable RowScope.() -> Unit = {
    Text("取消")
}
