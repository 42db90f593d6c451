/*
 * Wraps the caller's content in a full-width column drawn as a card, with 16dp rounded corners,
 * the surface fill, a 1dp outline and 16dp of inner padding.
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

@Composable
fun ContentPanel(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Clipping comes before the background so the fill stays inside the rounded corners, and
    // padding comes last so it insets the content but not the border.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AppPalette.surface)
            .border(1.dp, AppPalette.line, RoundedCornerShape(16.dp))
            .padding(16.dp),
        content = content,
    )
}
