/*
 * Wires the drag gestures over an azimuth diagram and maps diagram units to pixels. Invoked as a
 * pointer-input block, it builds four handlers that all share draggingState, and the start and
 * drag handlers also receive baseState and targetState. The companion functions use one scale
 * factor: the smaller of the width and 300dp, spread over 280 diagram units. They also centre the
 * diagram in the available space.
 */
package com.telriza.app.screens

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp
import com.telriza.app.camera.CameraFlagTask
import com.telriza.app.ui.UserAgreementAction

/** 方位采集图的拖动手势：按下、松手、取消、拖动分别交给对应处理器。 */
class AzimuthDragEffect(private val baseState: MutableState<Offset>, private val shift: Float, private val targetState: MutableState<Offset>, private val draggingState: MutableState<String>) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        // Built again on each invocation, so the handlers capture the current scope and states;
        // detectDragGestures takes them positionally in start, end, cancel, drag order.
        val onDragStart = NearestEndpointLabeler(scope, baseState, shift, targetState, draggingState)
        val onDragEnd = UserAgreementAction(draggingState, 1)
        val onDragCancel = CameraFlagTask(draggingState, 5)
        val onDrag = PointDragHandler(scope, draggingState, baseState, targetState)
        scope.detectDragGestures(onDragStart, onDragEnd, onDragCancel, onDrag)
    }

    companion object {

        /** 280 单位的图按宽度（上限 300dp）缩放的比例。 */
        @JvmStatic
        fun diagramScale(scope: PointerInputScope): Float {
            // Example: width 1080px at density 3 gives 300dp = 900px, so min is 900 and the scale
            // is 900 / 280 ≈ 3.214 px per unit.
            return Math.min(scope.size.width, scope.run { 300.dp.roundToPx() }).toFloat() / 280.0f
        }

        /** 图内横坐标 → 像素 x（图水平居中，留 30 单位边距）。 */
        @JvmStatic
        fun azimuthToX(scope: PointerInputScope, x: Float): Float {
            // Continuing that example, offsetX = (1080 − 900) / 2 = 90, so x = 0 maps to 3.214 ×
            // 30 + 90 ≈ 186.4 px.
            val offsetX = (scope.size.width.toFloat() - diagramScale(scope) * 280.0f) / 2.0f
            return diagramScale(scope) * (x + 30.0f) + offsetX
        }

        /** 图内纵坐标（加上 shift）→ 像素 y（图垂直居中，留 30 单位边距）。 */
        @JvmStatic
        fun elevationToY(scope: PointerInputScope, shift: Float, y: Float): Float {
            // Uses the same width-based scale vertically, and shift moves every point down by
            // shift diagram units before scaling.
            val offsetY = (scope.size.height.toFloat() - diagramScale(scope) * 280.0f) / 2.0f
            return diagramScale(scope) * (y + 30.0f + shift) + offsetY
        }
    }
}
