/*
 * Fills the login button row: a small white spinner while the shared `LoginUiState` reports
 * loading, otherwise the white label "登录" ("Log in").
 */
package com.telriza.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.LoginButtonContent2(state: State<LoginUiState>) {
    // The state is read here, so a change to `isLoading` recomposes this content and swaps spinner
    // and label.
    if (state.value.isLoading) {
        CircularProgressIndicator(modifier = Modifier.size(22.dp), color = Color.White, strokeWidth = 2.dp)
    } else {
        Text(text = "登录", color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.Medium)
    }
}
