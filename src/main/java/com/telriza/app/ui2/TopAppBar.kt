/*
 * Draws the shared page header as a single row on the page background. The row holds a tappable
 * back glyph, then a title column that takes all leftover width, then the caller's actions and
 * trailing slots in that order. ActionHeader passes only the title, the back handler and the
 * actions, so its subtitle and trailing stay null.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Page header: a back arrow, the title with an optional subtitle, and optional actions at the end. */
@Composable
fun topAppBar(
    title: String,
    subtitle: String? = null,
    onBack: () -> Unit = {},
    actions: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
) {
    Row(
        Modifier.fillMaxWidth().background(AppColors.bg).padding(horizontal = 8.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // clickable comes before padding, so the 12dp on each side is part of the tap target.
        // onBack defaults to an empty lambda, so a caller that leaves it out gets a glyph that
        // does nothing.
        Text("‹", color = AppColors.ink, fontSize = 26.sp, modifier = Modifier.clickable(onClick = onBack).padding(horizontal = 12.dp))
        Column(Modifier.weight(1f)) {
            Text(title, color = AppColors.ink, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            // A null, empty or blank subtitle draws nothing, and the title then sits alone in the
            // column.
            if (!subtitle.isNullOrBlank()) Text(subtitle, color = AppColors.ink3, fontSize = 12.sp)
        }
        actions?.invoke()
        trailing?.invoke()
    }
}

/** Header with a back arrow, a title and optional actions. */
@Composable
fun ActionHeader(title: String, onBack: () -> Unit, actions: (@Composable () -> Unit)?) =
    topAppBar(title, onBack = onBack, actions = actions)
