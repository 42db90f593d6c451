/*
 * Renders the save label, coloured gold when valid and ink4 otherwise.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.SaveButtonContent(valid: Boolean) {
    Text(
        "保存",
        color = if (valid) AppColors.gold else AppColors.ink4,
    )
}
