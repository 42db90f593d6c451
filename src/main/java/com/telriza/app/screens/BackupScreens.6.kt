/*
 * Holds two stateless composables for an import control: a switch in the app's colors and a
 * clickable outlined row with an optional icon and a label. The caller owns every value and
 * callback, so neither composable keeps state between recompositions.
 */
@file:JvmName("BackupScreens")

package com.telriza.app.screens

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Switch in the app's palette; the disabled and icon colors are the Material defaults.
@Composable
fun ImportSwitch(enabled: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // The switch shows whatever enabled holds and only reports taps through onCheckedChange, so it
    // moves only when the caller updates that value.
    Switch(
        checked = enabled, onCheckedChange = onCheckedChange,
        colors = SwitchDefaults.colors(
            checkedThumbColor = Color.White,
            checkedTrackColor = AppPalette.Red,
            checkedBorderColor = AppPalette.Red,
            uncheckedThumbColor = AppPalette.Ink4,
            uncheckedTrackColor = AppPalette.Surface3,
            uncheckedBorderColor = AppPalette.Hair2,
        ),
    )
}

// Rounded, red-outlined import button with an optional path icon before the label.
@Composable
fun ImportPanel(
    paths: List<List<M0.c>>?,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // The caller's modifier is applied first, then the fixed 52 dp height. The clip comes before
    // clickable, so the touch feedback stays inside the same 16 dp rounded shape as the border.
    Row(
        modifier = modifier
            .height(52.dp)
            .clip(RoundedCornerShape(16.dp))
            .border(1.5.dp, AppPalette.Red, RoundedCornerShape(16.dp))
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null paths list drops both the icon and its spacer, leaving the label centered on its
        // own. A non-null but empty list still takes this branch.
        if (paths != null) {
            PathIcon(paths, AppPalette.Red, 20.dp, 2f)
            Spacer(Modifier.width(9.dp))
        }
        // The label string and its style are fixed here; only the red color is shared with the
        // border and the icon.
        Text(
            text = "\u5bfc\u5165",
            color = AppPalette.Red,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.Mono,
        )
    }
}
