/*
 * Implements a one-argument callback whose three untyped slots mean different things per mode.
 * Mode 0 forwards an event to an optional handler, mode 1 paints highlight ranges over a text
 * layout, mode 2 draws a scaled diagram with two marked points, and any other mode passes input to
 * applyDegreeInput. Each branch casts the slots to the types it needs, so every mode must get
 * matching values or a ClassCastException follows.
 */
package app.render

import android.graphics.DashPathEffect
import android.graphics.Paint
import com.telriza.app.dianji.SegmentSelection
import com.telriza.app.dianji.highlight
import com.telriza.app.screens.ThemeColors
import com.telriza.app.screens.applyDegreeInput
import com.telriza.app.screens.drawHouseOutline
import com.telriza.app.screens.getNodeColor
import com.telriza.app.screens.getSurfaceColor

class CanvasDrawer(
    val points: Any?,
    val startState: Any?,
    val endState: Any?,
    val mode: Int,
) : (Any?) -> Any? {

    /**
     * Always builds mode 3, which falls to the else branch.
     */
    constructor(b1: Function1<*, *>, c: u0.n0_2<*>, d: u0.n0_2<*>) : this(b1, c, d, 3)

    override fun invoke(arg: Any?): Any? {
        return when (mode) {
            0 -> {
                // The argument's subtype picks the handler; a missing handler is skipped by the
                // safe call, and its result is replaced by Unit.
                when (arg as E3.f_2.a_2) {
                    is E3.f_2.a_2.c_2 -> (points as ((Any?) -> Any?)?)?.invoke(arg)
                    is E3.f_2.a_2.d_2 -> (startState as ((Any?) -> Any?)?)?.invoke(arg)
                    is E3.f_2.a_2.b_2 -> (endState as ((Any?) -> Any?)?)?.invoke(arg)
                    is E3.f_2.a_2.a_3 -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            1 -> {
                val ds = arg as P0.e_2
                // Nothing is drawn until endState holds a layout.
                val layout = (endState as u0.n0_2<*>).value as o1.C_2?
                if (layout == null) Unit else {
                    val highlighted = points as ArrayList<*>
                    for (seg in highlighted) {
                        val r = seg as IntRange
                        // Each range is passed as first + 2 and last + 3, so 0..4 becomes 2 to 7.
                        highlight(ds, layout, r.first + 2, r.last + 3, ThemeColors.segmentHighlight, true)
                    }
                    val pending = startState as SegmentSelection?
                    if (pending != null) {
                        // Drawn after the saved ranges, so it paints over them where they overlap;
                        // both ends shift by two, so 3 to 6 becomes 5 to 8.
                        highlight(
                            ds,
                            layout,
                            pending.start + 2,
                            pending.end + 2,
                            ThemeColors.accent,
                            false,
                        )
                    }
                    Unit
                }
            }
            2 -> {
                val dd = arg as P0.e_2
                // Scale a 280-unit drawing to fit the canvas, at most 300 wide
                val baseScale = minOf(M0.f_2.d(dd.b()), dd.e0(300)) / 280f
                val drawW = 280f * baseScale
                val drawH = 280f * baseScale
                // Centers the drawing: if baseScale is 1 on a 600 by 400 canvas, drawW is 280, ox
                // is 160 and oy is 60.
                val ox = (M0.f_2.d(dd.b()) - drawW) / 2f
                val oy = (M0.f_2.b(dd.b()) - drawH) / 2f
                val orange = ThemeColors.accent

                drawHouseOutline(dd, ox, oy, baseScale, 60f)

                val nodePos = points as u0.n0_2<*>
                // Positions are in 280-unit drawing space, shifted by 30, and in y also by the
                // same 60 passed to drawHouseOutline, then scaled and moved to the centered
                // origin.
                val a = A1.q_2.b(
                    (M0.c_2.e(getNodeColor(nodePos)) + 30f) * baseScale + ox,
                    (M0.c_2.f((nodePos.value as M0.c_2).a) + 30f + 60f) * baseScale + oy
                )
                val surfacePos = startState as u0.n0_2<*>
                val b = A1.q_2.b(
                    (M0.c_2.e(getSurfaceColor(surfacePos)) + 30f) * baseScale + ox,
                    (M0.c_2.f((surfacePos.value as M0.c_2).a) + 30f + 60f) * baseScale + oy
                )
                // A dashed line joins a and b, drawing 6 units and skipping 4.
                P0.e_2.n1(dd, orange, a, b, 2f, 0, N0.m_2(DashPathEffect(floatArrayOf(6f, 4f), 0f)), 0f, 464)

                val excitationAlpha = 0.4f
                val haloRadius = 18f * baseScale
                // Circles are painted in this order, so each later call covers the ones before it
                // at b and then at a.
                P0.e_2.H0(dd, N0.C_2.c(excitationAlpha, orange), haloRadius, b, 0f, P0.i_2(baseScale * 1f, 0f, 0, 0, null, 30), 104)
                P0.e_2.H0(dd, N0.C_2.c, 9f * baseScale, b, 0f, null, 120)
                P0.e_2.H0(dd, orange, 9f * baseScale, b, 0f, P0.i_2(baseScale * 2f, 0f, 0, 0, null, 30), 104)
                P0.e_2.H0(dd, orange, 5f * baseScale, b, 0f, null, 120)
                P0.e_2.H0(dd, N0.C_2.c, 11f * baseScale, a, 0f, null, 120)
                P0.e_2.H0(dd, orange, 10f * baseScale, a, 0f, P0.i_2(baseScale * 3f, 0f, 0, 0, null, 30), 104)
                P0.e_2.H0(dd, orange, 8f * baseScale, a, 0f, null, 120)

                val textPaint = Paint().apply {
                    isAntiAlias = true
                    textSize = dd.e1(A1.u_2.o(13))
                    textAlign = Paint.Align.CENTER
                    isFakeBoldText = true
                    color = A1.h_2.L(orange)
                }
                val labelPaint = Paint().apply {
                    isAntiAlias = true
                    textSize = dd.e1(A1.u_2.o(11))
                    textAlign = Paint.Align.CENTER
                color = A1.h_2.L(ThemeColors.physicsPurple)
                }
                val nc = N0.f_2.a(dd.k0().a())
                val l = endState as String?
                if (l != null) {
                    // The baseline sits haloRadius plus 14 above b, which keeps the text clear of
                    // the halo.
                    nc.drawText(l, M0.c_2.e(b), M0.c_2.f(b) - haloRadius - 14f, textPaint)
                }
                nc.drawText("坐标点", baseScale * 34f + M0.c_2.e(a), M0.c_2.f(a) - 2f, labelPaint)
                Unit
            }
            else -> {
                val target = startState as u0.n0_2<*>
                // points must accept a Double, and both state slots must be u0.n0_2.
                applyDegreeInput(
                    points as (Double) -> Unit,
                    target,
                    endState as u0.n0_2<*>,
                )
                Unit
            }
        }
    }
}
