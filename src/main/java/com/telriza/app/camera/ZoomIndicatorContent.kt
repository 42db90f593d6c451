/*
 * Draws the zoom bar's thumb, a white circle with a gold border, placed along the bar's height by
 * the zoom fraction.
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

/**
 * Subtracting 15dp, half of the 30dp size, centres the circle on the point: frac 1 gives y =
 * -15dp, centred on the top edge, and frac 0 gives maxHeight - 15dp, centred on the bottom edge.
 */
fun ZoomIndicatorContent(frac: Float): @Composable BoxWithConstraintsScope.() -> Unit = {
    // Thumb centred at the zoom fraction, measured from the top of the bar
    val y = (1.0f - frac) * maxHeight - 15.dp
    val shape = CircleShape
    Box(
        Modifier.align(Alignment.TopCenter)
            .offset(0.dp, y)
            .size(30.dp)
            .clip(shape)
            .background(Color.White)
            .border(3.dp, Color(0xFFB68F36), shape),
    )
}
