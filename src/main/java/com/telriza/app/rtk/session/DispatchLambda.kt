/*
 * Small factories that return lambdas for callers to pass on: a LinkState updater that sets the
 * WAIT_DIFF hint, a record title mapper, a Compose draw block for a signal icon, and key selectors
 * for responses, stores and measures.
 */
package com.telriza.app.rtk.session

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import com.telriza.app.luopanapi.LuopanRecord
import com.telriza.app.luopanapi.ApiResponse
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.formatGodName
import com.telriza.app.ui2.isShenWeiText
import com.telriza.app.tfdm.Measure
import v4.CompassStore

/** Marks the link as waiting for differential corrections. */
internal fun waitDiffHint(): Function1<LinkState, LinkState> = { it.copy(hint = LinkHint.WAIT_DIFF) }

/** Display title of a record: god names are formatted, other names are cut at the first '@'. */
internal fun recordTitle(): Function1<LuopanRecord, Any> = {
    if (isShenWeiText(it.name)) formatGodName(it.name) else it.name.substringBefore("@", it.name)
}

/** Draws a broadcast icon: a dot in the lower left corner with three quarter-circle waves. */
internal fun signalIconDrawer(): DrawScope.() -> Unit = {
    val color = AppColors.Accent
    drawCircle(
        color,
        radius = size.minDimension * 0.11f,
        center = Offset(size.width * 0.18f, size.height * 0.82f),
    )
    for (i in 1 until 4) {
        // Radii grow by 0.24 of the shorter side: i = 1, 2, 3 gives 0.46, 0.70 and 0.94 times
        // minDimension.
        val radius = (i * 0.24f + 0.22f) * size.minDimension
        val diameter = radius * 2
        // Bounds are a square centred on the dot, and in Compose angles start at 3 o'clock and run
        // clockwise, so 270 to 360 draws the upper right quarter facing away from the dot.
        drawArc(
            color,
            startAngle = 270.0f,
            sweepAngle = 90.0f,
            useCenter = false,
            topLeft = Offset(size.width * 0.18f - radius, size.height * 0.82f - radius),
            size = Size(diameter, diameter),
            style = Stroke(width = size.minDimension * 0.09f),
        )
    }
}

internal fun responseKey(): Function1<ApiResponse, Any?> = { it.id }

internal fun storeNameOrEmpty(): Function1<CompassStore?, Any> = { it?.name ?: "" }

internal fun measureKey(): Function1<Measure, Any?> = { it.id }
