/*
 * Renders the `+N` badge a FlowRow shows when its builds overflow, counting the builds the row
 * could not lay out. The class holds the full list, and the row calls invoke with its overflow
 * scope whenever it decides how many items fit, so the badge follows the current layout.
 */
package com.telriza.app.screens

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowOverflowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.luopanapi.BuildingDto

/** 大运折叠时的 `+N` 指示:未显示的大运条数。 */
@OptIn(ExperimentalLayoutApi::class)
class BuildCountIndicatorContent(
    private val builds: List<BuildingDto>,
) {
    @Composable
    operator fun invoke(scope: FlowRowOverflowScope) {
        // The hidden count is the total minus the laid-out items; with 12 builds and 8 shown, the
        // badge reads +4.
        val more = builds.size - scope.shownItemCount
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(9.dp))
                .border(1.dp, AppPalette.border, RoundedCornerShape(9.dp))
                .padding(horizontal = 10.dp, vertical = 5.dp)
        ) {
            Text(
                "+$more",
                color = AppPalette.ink3,
                fontSize = 12.sp,
                fontFamily = FontFamilies.monoFamily()
            )
        }
    }
}
