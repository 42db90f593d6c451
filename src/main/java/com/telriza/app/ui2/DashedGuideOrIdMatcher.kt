/*
 * Holds two small helpers: one outlines the whole DrawScope size with a dashed rounded rectangle,
 * and one tests a ListEntry id for equality.
 */
package com.telriza.app.ui2

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/** 虚线圆角边框 (drawBehind) */
fun DrawScope.drawDashedBorder(color: Color) {
    // The radius and stroke width scale with density, but the 8-on, 6-off dash intervals are raw
    // pixels.
    val radius = 12.dp.toPx()
    drawRoundRect(
        color = color,
        cornerRadius = CornerRadius(radius, radius),
        style = Stroke(
            width = 1.dp.toPx(),
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(8f, 6f), 0f),
        ),
    )
}

/** 按 id 匹配条目 */
fun hasId(item: ListEntry, id: Long): Boolean = item.id == id
