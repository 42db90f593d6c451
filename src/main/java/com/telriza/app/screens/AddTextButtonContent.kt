/*
 * Shows the fixed add label, colored by LuopanHelper.currentColor() when enabled and
 * AppPalette.ink4 otherwise.
 */
package com.telriza.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun RowScope.AddTextButtonContent(enabled: Boolean) {
    Text(
        "添加",
        color = if (enabled) LuopanHelper.currentColor() else AppPalette.ink4,
    )
}
