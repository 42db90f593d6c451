/*
 * Draws an axis guide on a logical 280x280 canvas that is scaled and centered in the real draw
 * area. It places a base point and a target point, either from the diag positions in MeasureState2
 * or, for the target, from heading. It joins them with a dashed gold line, marks the base, and
 * draws a marker at the target across the line direction. Text for the label, the distance and the
 * alignment state is drawn above the target. Its color depends on aligned.
 */
package com.telriza.app.ui2

import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import units.FormatHelper
import units.UnitSystem
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * 轴线指示画布：楼栋轴基点到目标点的金色虚线、基点标记，
 * 以及目标点上方的标签、距离和对齐状态徽标。
 */
class AxisIndicatorDrawer(
    val offset: Double,
    val heading: Double,
    val distance: Double?,
    val label: String?,
    val aligned: Boolean,
) : Function1<DrawScope, Unit> {

    override operator fun invoke(ctx: DrawScope) {
        with(ctx) {
            // 画布逻辑尺寸 280x280 -> 实际尺寸（保持比例缩放并居中）
            val k_local = minOf(size.width, 300.dp.toPx()) / 280f
            // k is the smaller of the width and the capped term, divided by 280. For example, a
            // 400x500 area with a capped term of 280 gives k = 1, ox = 60 and oy = 110.
            val ox = (size.width - 280f * k_local) / 2f
            val oy = (size.height - 280f * k_local) / 2f

            // 1. 背景
            drawGaugeFace(ctx, ox, oy, k_local, 60f)

            val z = AppColors.gold
            // 2. 楼栋轴基点
            val pBase = MeasureState2.diagBase
            // Diag points are shifted by (30, 90) logical units before scaling. Without a diag
            // base, the base sits at logical (140, 125.2).
            val base: Offset = if (pBase != null) {
                Offset(
                    (pBase.first.toFloat() + 30f) * k_local + ox,
                    (pBase.second.toFloat() + 30f + 60f) * k_local + oy
                )
            } else {
                Offset(140f * k_local + ox, 125.2f * k_local + oy)
            }

            // 3. 目标点：有诊断目标时用之，否则按朝向推算
            val pTarget = MeasureState2.diagTarget
            val planEnd = when {
                pTarget != null -> Offset(
                    (pTarget.first.toFloat() + 30f) * k_local + ox,
                    (pTarget.second.toFloat() + 30f + 60f) * k_local + oy
                )
                else -> {
                    // Heading is in degrees, with 0 pointing up and growing clockwise. The target
                    // lies 58 units from logical (140, 125.2), the same spot as the fallback base.
                    // Heading 0 gives (140, 67.2) and heading 90 gives (198, 125.2).
                    val rad = Math.toRadians(heading)
                    val d = 58f
                    Offset(
                        ((sin(rad) * d).toFloat() + 110f + 30f) * k_local + ox,
                        (35.2f - (cos(rad) * d).toFloat() + 30f + 60f) * k_local + oy
                    )
                }
            }

            // 4. 基点到目标点的金色虚线
            drawLine(
                z, base, planEnd,
                strokeWidth = 2f,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(8f, 6f), 0f)
            )

            // 5. 基点标记
            drawCircle(Color.White, k_local * 9f, base)
            // The white disc, 9k wide, is drawn first. It covers the end of the dashed line, so
            // the gold ring and the center dot sit on a clean backing.
            drawCircle(z, k_local * 8f, base, style = Stroke(k_local * 2.6f))
            drawCircle(z, k_local * 5f, base)

            // 6. 目标点标记（沿连线法向）
            val baseVec = planEnd - base
            // The length is floored at 1 so the division cannot hit zero when base and target
            // coincide.
            val baseLen = baseVec.getDistance().coerceAtLeast(1f)
            // Turns the line direction 90 degrees into a unit normal. The marker uses it to lie
            // across the line.
            val baseDir = Offset(-baseVec.y / baseLen, baseVec.x / baseLen)
            val marker = drawCoordinatedMarker(ctx, planEnd, offset, aligned, baseDir)

            // 7. 标签
            val tp = Paint().apply {
                isAntiAlias = true
                textSize = 13.sp.toPx()
                textAlign = Paint.Align.CENTER
                isFakeBoldText = true
                color = (if (aligned) AppColors.festive else AppColors.stateWarn).toArgb()
            }

            // With a null label, nothing is drawn here. The label sits 62 px above the target;
            // this offset is not scaled by k.
            label?.let { BaseText ->
                drawContext.canvas.nativeCanvas.drawText(
                    BaseText,
                    planEnd.x,
                    planEnd.y - 62f,
                    tp
                )
            }

            // 距离标签
            distance?.let { dist ->
                val tp2 = Paint(tp).apply {
                    // Copies the label paint, with its color, centering and anti-aliasing, at a
                    // smaller, non-bold size. The text goes 44 px above the target.
                    textSize = 10.sp.toPx()
                    isFakeBoldText = false
                }
                drawContext.canvas.nativeCanvas.drawText(
                    FormatHelper.format(UnitSystem.DI, dist),
                    planEnd.x,
                    planEnd.y - 44f,
                    tp2
                )
            }

            // 8. 状态徽标
            val badgeText = if (aligned) "\u2713 \u5df2\u5bf9\u4e0a\u8f74\u7ebf"
            else "\u79bb\u8f74\u7ebf\u8fd8\u6709 ${"%.2f".format(abs(offset) / 100.0)} \u7c73"
            // When not aligned, the badge number is abs(offset) / 100 with two decimals. For
            // example, an offset of -257 shows as 2.57. The marker returned earlier tells
            // drawPointLabel where to place the badge.
            drawPointLabel(
                ctx, planEnd, marker, badgeText,
                (if (aligned) AppColors.festive else AppColors.stateWarn).toArgb()
            )
        }
    }
}
