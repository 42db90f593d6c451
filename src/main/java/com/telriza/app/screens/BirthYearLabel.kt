/*
 * Composable placeholder text asking for a birth year, drawn in AppPalette.ink4.
 */
package com.telriza.app.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val BirthYearLabel: @Composable () -> Unit = {
    Text(
        "输入出生年",
        color = AppPalette.ink4
    )
}
