/*
 * Draws a 30 dp white circular thumb with a 3 dp ring inside a BoxWithConstraints, centred
 * horizontally and placed vertically by frac, so that frac 1 puts its centre on the top edge and
 * frac 0 on the bottom edge.
 */
package com.telriza.app.camera

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

class BoxConstraintsContent(
    private val frac: Float
) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        val maxHeight = this@invoke.maxHeight.value
        // The 15 is half the 30 dp thumb size, so the thumb's centre, not its top, lands at (1 -
        // frac) of the height; for example, maxHeight 300 and frac 0.25 give 0.75 * 300 - 15 = 210
        // dp, which puts the centre at 225 dp.
        val targetY = (1.0f - frac) * maxHeight - 15
        val targetOffset = Modifier.align(Alignment.TopCenter).offset(0.dp, targetY.dp).size(30.dp)
        // Clipping to CircleShape before the background makes the rectangular white fill appear
        // round.
        Box(
            modifier = targetOffset
                .clip(CircleShape)
                .background(Color.White, RectangleShape)
                .border(3.dp, Color(0xFFB68F36), CircleShape)
        )
    }
}
