/*
 * Plain "取消" (cancel) text for a button row, exposed as CaseDialogSingletons.cancelLabel.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val CancelLabelLambda: @Composable RowScope.() -> Unit = {
    Text("取消")
}
