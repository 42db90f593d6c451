/*
 * Reusable composable lambdas: a semibold red acknowledgement label meant for a button's row
 * content, and a bold title for a troubleshooting section.
 */
package com.telriza.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

val gotItButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        "知道了",
        color = AppPalette.red,
        fontWeight = FontWeight.SemiBold
    )
}
val troubleshootTitle: @Composable () -> Unit = { Text("连不上 / 不固定 排查", fontWeight = FontWeight.Bold) }
