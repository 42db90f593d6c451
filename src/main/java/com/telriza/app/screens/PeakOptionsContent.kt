/*
 * Builds the content lambda for a FlowRow of pill-shaped toggle chips, one per string in peakOpts.
 * The shared peakSel state holds the selected strings; tapping a chip adds or removes its string,
 * and the chip recolors on the next recomposition.
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** 峰型选项行：在 FlowRow 中逐项渲染圆角标签，点击切换该项是否选中。 */
@OptIn(ExperimentalLayoutApi::class)
internal fun peakOptionsContent(
    peakOpts: List<String>,
    peakSel: MutableState<List<String>>,
): @Composable FlowRowScope.() -> Unit = {
    for (opt in peakOpts) {
        // This is read from peakSel on every composition, so chips also follow changes made to the
        // selection elsewhere.
        val on = opt in peakSel.value
        // Keyed on on and opt so the cached handler is rebuilt when the chip flips. For example,
        // ["A"] + "B" gives ["A","B"], so selections append in tap order, while minus drops the
        // matching entry.
        val onToggle = remember(on, opt) {
            { peakSel.value = if (on) peakSel.value - opt else peakSel.value + opt }
        }
        // Clipping to a 999.dp corner radius makes a full pill at any chip height, so a plain
        // rectangular background is enough.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(999.dp))
                .background(
                    color = if (on) AppPalette.red else AppPalette.surface,
                    shape = RectangleShape
                )
                .border(1.dp, if (on) AppPalette.red else AppPalette.hair2, RoundedCornerShape(999.dp))
                .clickable(onClick = onToggle)
                .padding(horizontal = 11.dp, vertical = 6.dp),
        ) {
            Text(
                text = opt,
                color = if (on) Color.White else AppPalette.ink2,
                fontSize = 13.sp,
            )
        }
    }
}
