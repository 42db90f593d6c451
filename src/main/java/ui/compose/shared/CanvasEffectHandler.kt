/*
 * Dispatches one Function1 by kind. It can forward to a d0_2 routine, push a page onto navigation,
 * draw a dimming overlay with a highlighted cutout, forward invoice info, or force landscape with
 * hidden system bars. In the drawing branch target is an optional rectangle. In the last branch it
 * is an optional Activity, which is handed with its controller to the returned
 * PortraitOrientationEffect. Casts are unchecked, so kind and target must be paired correctly.
 */
package ui.compose.shared

import M0.W_2
import R1.j0_2
import U4.I_2

import android.app.Activity
import android.graphics.RectF

import c1.d0_2

import com.telriza.app.shop.InvoiceInfo
import com.telriza.app.ui2.AppPage
import com.telriza.app.ui2.NavigationActions
import com.telriza.app.ui2.PortraitOrientationEffect

/** Callback whose invoke dispatches by [kind]. */
class CanvasEffectHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Function1<Any?, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            d0_2.a_2.f(p1 as d0_2.a_2, target as d0_2, 0, 0)
            Unit
        }
        1 -> {
            (target as NavigationActions).push(p1 as AppPage)
            Unit
        }
        2 -> {
            // Dims the whole canvas and leaves a rounded hole around the highlighted rectangle.
            val scope = p1 as O0.e_2
            val path = M0.p_2.a()
            path.q(1)
            val width = L0.g_2.d(scope.b())
            val height = L0.g_2.b(scope.b())
            val direction = W_2.a_2.CounterClockwise
            // The zero constants are never NaN, so only the draw size's width and height decide
            // whether this throws.
            if (0f.isNaN() || 0f.isNaN() || width.isNaN() || height.isNaN()) {
                throw IllegalStateException("Invalid rectangle, make sure no value is NaN")
            }
            // The RectF is created once and then reused on later draws instead of being allocated
            // each time.
            if (path.b == null) {
                path.b = RectF()
            }
            val rect = path.b!!
            rect.set(0f, 0f, width, height)
            val bounds = path.b!!
            val androidDirection = M0.p_2.b(direction)
            path.a.addRect(bounds, androidDirection)
            val highlight = target as L0.d_2?
            if (highlight != null) {
                // The cutout grows by padding on every side. For example, if scope.c0(6f) returns
                // 12, a highlight spanning 100 to 200 becomes a hole spanning 88 to 212.
                val padding = scope.c0(6f)
                val left = highlight.a - padding
                val top = highlight.b - padding
                val right = highlight.c + padding
                val bottom = highlight.d + padding
                val cornerRadius = scope.c0(14f)
                // The rounded rectangle joins the same path as the full-canvas rectangle, so the
                // single fill below draws both shapes together.
                W_2.d(path, C0.b_2.c(left, top, right, bottom, E2.i_2.b(cornerRadius, cornerRadius)))
            }
            O0.e_2.v1(scope, path, A0.c_2.c(3423866894L), 0f, null, 60)
            // The border is drawn after the dim fill so that it sits on top. Its top-left corner
            // matches the cutout's top-left corner.
            if (highlight != null) {
                val padding = scope.c0(6f)
                val borderColor = A0.c_2.c(4292960826L)
                val topLeft = I_2.e(highlight.a - padding, highlight.b - padding)
                val strokeWidth = 2f
                val doublePadding = padding * strokeWidth
                // Each side of the border size is the highlight's c() or b() plus doublePadding.
                val size = E2.p_2.a(highlight.c() + doublePadding, highlight.b() + doublePadding)
                val cornerRadius = scope.c0(14f)
                O0.e_2.w1(
                    scope,
                    borderColor,
                    topLeft,
                    size,
                    E2.i_2.b(cornerRadius, cornerRadius),
                    O0.i_2(scope.c0(strokeWidth), 0f, 0, 0, null, 30),
                    0f,
                    224
                )
            }
            Unit
        }
        3 -> {
            (target as Function1<InvoiceInfo, *>).invoke(p1 as InvoiceInfo)
            Unit
        }
        else -> {
            // Switches to landscape and hides the system bars while the effect is active.
            val activity = target as Activity?
            if (activity != null) {
                // 0 is the ActivityInfo landscape orientation constant.
                activity.requestedOrientation = 0
            }
            val window = activity?.window
            // A controller exists only when both the activity and its window are non-null. With a
            // null activity the effect is still returned, holding nulls.
            val controller = if (window != null) {
                j0_2(window, window.decorView)
            } else null
            if (controller != null) {
                controller.a.e()
            }
            if (controller != null) {
                controller.a.a(7)
            }
            PortraitOrientationEffect(activity, controller)
        }
    }
}
