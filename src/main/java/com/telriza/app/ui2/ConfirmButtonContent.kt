/*
 * Confirm button content: the confirm label is shown in the good colour when valid and in the
 * muted ink colour otherwise.
 */
package com.telriza.app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

class ConfirmButtonContent(private val valid: Boolean) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val color = if (valid) ComposeWidgets.tGood else AppColors.ink4
        Text("确定", color = color)
    }
}
