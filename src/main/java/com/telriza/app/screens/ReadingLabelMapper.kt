/*
 * Supplies drawing and label lambdas, and each getter builds a fresh lambda on every access. The
 * corner ring's radius subtracts half the stroke so its outer edge sits at 65dp. With a 1.5dp
 * stroke the radius is 64.25dp, centred 29dp from the right and 33dp down, so the ring extends
 * past both edges.
 */
package com.telriza.app.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import almanac.DouShouZhu

/** 画布绘制与标签取值用的 lambda。 */
val cornerCircleDrawer: DrawScope.() -> Unit
get() = {
    val strokeWidth = 1.5.dp.toPx()
    drawCircle(
        color = AppPalette.gold.copy(alpha = 0.18f),
        radius = 65.dp.toPx() - strokeWidth / 2f,
        center = Offset(size.width - 29.dp.toPx(), 33.dp.toPx()),
        style = Stroke(width = strokeWidth)
    )
}
/**
 * A null `DouShouZhu` yields an empty label instead of failing.
 */
val fanhuaWuxingLabel: (DouShouZhu?) -> String get() = { it?.fanhuaWuxing ?: "" }
val doushouLabel: (DouShouZhu?) -> String get() = { it?.doushou ?: "" }
val indicatorDrawer: DrawScope.() -> Unit get() = { drawIndicator() }
