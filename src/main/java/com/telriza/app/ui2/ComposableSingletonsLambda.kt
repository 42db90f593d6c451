/*
 * Draws a 38×4 dp rounded bar in the hair2 color, at the top-start of a box padded 12 dp above and
 * 6 dp below.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
public fun ComposableSingletonsLambda() {
  Box(Modifier.padding(top = 12.dp, bottom = 6.dp), contentAlignment = Alignment.TopStart) {
    // RoundedCornerShape(99) is a percent radius, capped at half the 4 dp height, so both ends
    // become full 2 dp semicircles.
    Box(Modifier.size(width = 38.dp, height = 4.dp).clip(RoundedCornerShape(99)).background(AppColors.hair2))
  }
}
