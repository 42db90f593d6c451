/*
 * Draws an axis-alignment dial on a Compose canvas: a scaled gauge face centred on the canvas, a
 * dashed red axis, a filled dot at the current end and labels at both ends. Which end is current
 * and which is target depends on whether currentKey equals targetKey. The position returned by
 * drawOffsetMarker is passed to drawAimBubble, so the marker must be drawn before the bubble.
 * Label and bubble colours follow onAxis.
 */
package com.telriza.app.ui2

import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.sp
import kotlin.math.abs
import kotlin.math.min

/**
 * 轴线偏移示意：横向时轴线左右铺开，纵向时上下铺开（占画布 10%–90%）。
 * 当前点画实心圆并标「(已采)」，另一端标「目标」，再画偏移标记与对轴提示。
 */
internal fun DrawScope.drawDial(
    horizontal: Boolean,
    currentKey: String,
    targetKey: String,
    matchLabel: String,
    offset: Double,
    onAxis: Boolean,
) {
    val w = size.width
    val h = size.height
    val cx = w / 2f
    val cy = h / 2f
    val start: Offset
    if (horizontal) {
        start = Offset(0.10f * w, cy)
    } else {
        start = Offset(cx, 0.10f * h)
    }
    val end = if (horizontal) Offset(0.90f * w, cy) else Offset(cx, 0.90f * h)
    // Matching keys put the current point at start and the target at end, labelled with
    // matchLabel; otherwise the roles swap and the target is labelled with targetKey.
    val curPt = if (currentKey == targetKey) start else end
    val tgtPt = if (currentKey == targetKey) end else start
    val tgtLabel = if (currentKey == targetKey) matchLabel else targetKey

    // 表盘按 280 设计尺寸缩放，居中绘制
    val scale = min(w, h) / 280f * 0.58f
    // Example: a 400×600 canvas gives scale = 400/280·0.58 ≈ 0.829 and dialSize ≈ 232, so the
    // face's top-left corner is at (84, 184).
    val dialSize = 280f * scale
    drawGaugeFace((w - dialSize) / 2f, (h - dialSize) / 2f, scale, 6.6f)
    drawLine(
        AppColors.red,
        start,
        end,
        strokeWidth = 2f,
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(8f, 6f), 0f),
    )
    drawCircle(AppColors.red, radius = 9f, center = curPt)
    // The direction passed to the marker is perpendicular to the axis: a unit downward vector for
    // a horizontal axis and a unit rightward vector for a vertical one.
    val direction = if (horizontal) Offset(0f, 1f) else Offset(1f, 0f)
    val marker = drawOffsetMarker(tgtPt, offset, onAxis, direction)

    val paint = Paint()
    paint.isAntiAlias = true
    paint.textSize = 13.sp.toPx()
    paint.textAlign = Paint.Align.CENTER
    paint.isFakeBoldText = true
    paint.color = AppColors.red.toArgb()
    val curText = currentKey + "(\u5df2\u91c7)"
    // A horizontal axis puts the text 22 above the dot; on a vertical axis the text goes 30 below
    // a dot at or below the centre line and 18 above one that is higher.
    val curY = when {
        horizontal -> curPt.y - 22f
        !(curPt.y < cy) -> curPt.y + 30f
        else -> curPt.y - 18f
    }
    drawContext.canvas.nativeCanvas.drawText(curText, curPt.x, curY, paint)

    paint.color = (if (onAxis) AppColors.stateOk else AppColors.stateWarn).toArgb()
    drawContext.canvas.nativeCanvas.drawText(
        tgtLabel + " \u76ee\u6807",
        tgtPt.x,
        if (!horizontal && !(tgtPt.y < cy)) tgtPt.y + 50f else tgtPt.y - 44f,
        paint,
    )
    // For the off-axis hint the magnitude is divided by 100 and shown with two decimals, e.g.
    // offset = -153 shows 1.53.
    drawAimBubble(
        tgtPt,
        marker,
        if (onAxis) "\u2713 \u5df2\u5bf9\u4e0a\u8f74\u7ebf"
        else "\u79bb\u8f74\u7ebf\u8fd8\u6709 " + "%.2f".format(abs(offset) / 100.0) + " \u7c73",
        (if (onAxis) AppColors.stateOk else AppColors.stateWarn).toArgb(),
    )
}
