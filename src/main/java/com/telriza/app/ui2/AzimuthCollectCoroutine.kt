/*
 * Maps diagram coordinates on the 280-unit square to pointer pixels, and installs tap detection
 * for the azimuth diagram.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp

    object AzimuthCollectCoroutine {
        // The diagram is laid out on a 280-unit square, capped at 300dp.
        fun scaleFactor(scope: PointerInputScope): Float =
            kotlin.math.min(scope.size.width, with(scope) { 300.dp.roundToPx() }) / 280f

        fun offsetX(
            scope: PointerInputScope,
            shift: Float,
        ): Float {
            // The scaled square is centred horizontally. For example, a width of 1000px with 300dp
            // at 900px gives a scale of 900/280 ≈ 3.21 and a left margin of (1000 − 900) / 2 = 50,
            // so shift 10 maps to 50 + 3.21 × 40 ≈ 178.6.
            val f1 = (scope.size.width - scaleFactor(scope) * 280f) / 2f
            return f1 + scaleFactor(scope) * (30f + shift)
        }

        fun offsetY(
            scope: PointerInputScope,
            f: Float,
            f1: Float,
        ): Float {
            // The same centring applies on the vertical axis, with f1 and f both added to the
            // 30-unit inset before scaling.
            val f2 = (scope.size.height - scaleFactor(scope) * 280f) / 2f
            return f2 + scaleFactor(scope) * (f1 + 30f + f)
        }

        suspend fun collect(
            scope: PointerInputScope,
            basePoint: String,
            targetPoint: String,
            onTapPoint: (String) -> Unit,
            base: MutableState<DrawEvent>,
            shift: Float,
            target: MutableState<DrawEvent>,
        ) {
            scope.detectTapGestures(
                onTap = NearestTargetFinder(basePoint, targetPoint, onTapPoint, scope, base, shift, target),
            )
        }
    }
