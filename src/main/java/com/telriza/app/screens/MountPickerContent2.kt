/*
 * Shows NTRIP mountpoints as a vertical scrolling list in which each row is tappable and hands its
 * NtripMount to onPick. The row whose mountpoint equals current gets a check mark, red colour and
 * bold text. The match is plain string equality, so a current value not in the list highlights
 * nothing, and duplicate names are all highlighted. Each row is followed by a 1dp hairline
 * divider.
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.rtk.ntrip.NtripMount

@Composable
fun MountPickerContent2(
    mounts: List<NtripMount>,
    current: String,
    onPick: (NtripMount) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        for (mount in mounts) {
            // For example, with current set to "ABC1", only mounts whose mountpoint is exactly
            // "ABC1" are marked.
            val isCur = mount.mountpoint == current
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { onPick(mount) }
                    .padding(horizontal = 8.dp, vertical = 8.dp),
            ) {
                Text(
                    mount.mountpoint + if (isCur) "  ✓" else "",
                    color = if (isCur) AppPalette.red else AppPalette.ink,
                    fontSize = 14.sp,
                    fontWeight = if (isCur) FontWeight.Bold else FontWeight.Normal,
                    fontFamily = FontFamilies.monoFamily(),
                )
                Text(
                    mount.summary,
                    color = AppPalette.ink3,
                    fontSize = 11.sp,
                    lineHeight = 15.sp,
                )
            }
            // This divider is drawn after every row, including the last one.
            Box(Modifier.fillMaxWidth().height(1.dp).background(AppPalette.hair, RectangleShape))
        }
    }
}
