/*
 * Composable year suffix drawn in AppPalette.ink3, with 12dp end padding after the character.
 */
package com.telriza.app.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val YearSuffix: @Composable () -> Unit = {
    Text(
        "年",
        color = AppPalette.ink3,
        modifier = Modifier.padding(end = 12.dp)
    )
}
