/*
 * Composable "confirm" caption with a RowScope receiver, so it fits Material3 button content
 * slots.
 */
package com.telriza.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val ConfirmButton: @Composable RowScope.() -> Unit = {
    Text("确定")
}
