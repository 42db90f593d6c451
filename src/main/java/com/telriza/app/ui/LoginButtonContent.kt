/*
 * Fills the login button's row: a 22dp spinner while the shared UI state is loading, otherwise the
 * bind-and-login label.
 */
package com.telriza.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.LoginButtonContent(s: MutableState<LoginUiState>) {
    // Loading is read from the current value on each recomposition, so assigning a new state
    // switches between the spinner and the text.
    if (s.value.loading) CircularProgressIndicator(modifier = Modifier.size(22.dp), color = Color.White, strokeWidth = 2.dp)
    else Text("绑定并登录", color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.Medium)
}
