/*
 * Gathers the case-delete dialog label lambdas into one object, so callers reach them as
 * properties; each property points at a top-level value of the same type, and each Two variant
 * draws the same content as its counterpart.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object CaseDialogSingletons {
    val deleteLabel: @Composable RowScope.() -> Unit = DeleteLabelLambda
    val cancelLabel: @Composable RowScope.() -> Unit = CancelLabelLambda
    val deleteCaseLabel: @Composable () -> Unit = DeleteCaseLabelLambda
    val deleteLabelTwo: @Composable RowScope.() -> Unit = DeleteLabelLambdaTwo
    val cancelLabelTwo: @Composable RowScope.() -> Unit = CancelLabelLambdaTwo
    val deleteCaseLabelTwo: @Composable () -> Unit = DeleteCaseLabelLambdaTwo
}
