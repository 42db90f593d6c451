/*
 * Returns a vertically scrolling list of mount points, where an entry counts as selected when its
 * name equals current. Each entry's click action is a DjPanelAction built from onPick, 2 and that
 * mount, remembered per onPick and mount pair. Every entry is followed by a one-dp hairline.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.dianji.DjPanelAction
import com.telriza.app.rtk.ntrip.MountPoint

/**
 * NTRIP 挂载点列表：当前选中项加 ✓ 并高亮，点击条目回调 onPick，条目之间用细线分隔。
 */
fun ntripMountList(
    mounts: List<MountPoint>,
    current: String,
    onPick: (MountPoint) -> Unit
): @Composable () -> Unit = {
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        // Every entry, the last included, gets a divider after it; an empty list renders an empty
        // scroll area.
        for (m in mounts) {
            // Matching is by exact name, so several mounts sharing current's name would all show
            // as selected.
            val sel = m.name == current
            // clip comes before clickable so the ripple stays inside the rounded corners, and
            // padding comes after it so the padding is part of the touch target.
            Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).clickable(onClick = remember(onPick, m) { DjPanelAction(onPick, 2, m) }).padding(horizontal = 8.dp, vertical = 8.dp)) {
                // A selected entry gets a check mark appended, the accent colour and bold weight;
                // the others stay SemiBold.
                Text(m.name + (if (sel) "  ✓" else ""), color = if (sel) AppColors.Accent else AppColors.TextPrimary, fontSize = 14.sp,
                    fontWeight = if (sel) FontWeight.Bold else FontWeight.SemiBold, fontFamily = V4Fonts.headingFamily())
                Text(m.description, color = AppColors.TextMuted, fontSize = 11.sp, lineHeight = 15.sp)
            }
            Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.Hairline, RectangleShape))
        }
    }
}
