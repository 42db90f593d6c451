/*
 * Provides a white, rounded, bordered card whose children stack vertically.
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** 日课各卡片：白底圆角细边，内容自上而下排列。 */
@Composable
fun CardComposable(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // The caller's modifier comes first. Clipping before background keeps the fill inside the 12dp
    // corners, and padding last insets the content within the border.
    Column(
        modifier.fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(AppPalette.surface)
            .border(1.dp, AppPalette.hair, RoundedCornerShape(12.dp))
            .padding(14.dp),
        content = content,
    )
}
