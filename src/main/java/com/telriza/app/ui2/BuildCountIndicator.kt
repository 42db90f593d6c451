/*
 * Shows a rounded "+N" chip as a FlowRow's overflow indicator, where N is how many buildings did
 * not fit. The FlowRow supplies the overflow scope, and its shownItemCount is subtracted from the
 * full builds list. The count is only right when builds is the same list the FlowRow lays out.
 */
package com.telriza.app.ui2

import com.telriza.app.luopanapi.BuildingDto
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowOverflowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text

@OptIn(ExperimentalLayoutApi::class)
private class BuildCountIndicator(
    private val builds: List<BuildingDto>
) {
    @Composable
    operator fun invoke(overflowScope: FlowRowOverflowScope) {
                    // For example, 7 buildings with 4 shown gives "+3".
                    val extraCount = builds.size - overflowScope.shownItemCount
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(9.dp))
                            .border(1.dp, AppColors.border, RoundedCornerShape(9.dp))
                            .padding(10.dp, 5.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = "+${extraCount}",
                            color = AppColors.ink2,
                            fontSize = 12.sp,
                            fontFamily = V4Fonts.sansFamily
                        )
                    }
    }
}
