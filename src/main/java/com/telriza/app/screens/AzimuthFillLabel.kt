/*
 * Composable label with the Chinese caption asking the user to fill in azimuth degrees.
 */
package com.telriza.app.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val AzimuthFillLabel: @Composable () -> Unit = {
    Text("填写方位度数")
}
