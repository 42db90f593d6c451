/*
 * Composable placeholder text asking for azimuth degrees in 0–360, drawn in AppPalette.ink4; the
 * range is shown only and not enforced here.
 */
package com.telriza.app.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val AzimuthHint: @Composable () -> Unit = {
    Text(
        "请输入方位度数 (0–360)",
        color = AppPalette.ink4
    )
}
