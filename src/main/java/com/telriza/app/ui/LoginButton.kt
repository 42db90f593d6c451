/*
 * Supplies the content of a login control inside a row scope: a small white spinner while loading,
 * otherwise the white 登录 label.
 */
package com.telriza.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.LoginButton(state: State<LoginUiState>) {
    // Read from state on each composition, so toggling isLoading swaps the spinner and the label.
    if (state.value.isLoading) {
        CircularProgressIndicator(modifier = Modifier.size(22.dp), color = Color.White, strokeWidth = 2.dp)
    } else {
        Text(text = "登录", color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.Medium)
    }
}
