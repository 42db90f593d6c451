/*
 * Handles drags on the dial board in two modes. In "target" mode the touch moves the pointer point
 * and the bearing from the target point to it is reported through onAngleChange. Any other mode
 * moves both points together by the drag amount. Both points live in a 280-unit dial space and are
 * written to MeasureState2 after every event.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.atan2

class PointerDragHandler(
    val board: PointerInputScope,
    val offset: Float,
    val onAngleChange: (Double) -> Unit,
    val mode: MutableState<String>,
    val pointer: MutableState<Offset>,
    val baseAngle: Double?,
    val target: MutableState<Offset>,
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // Consuming the change keeps other pointer handlers from acting on the same drag.
        change.consume()
        if (mode.value == "target") {
            // map the touch position into the 280-unit dial square centred in the board
            val pos = change.position
            val scale = dialScale(board, 280f)
            val left = board.size.width - scale * 280f
            val top = board.size.height - scale * 280f
            // Half the spare width centres the dial, dividing by scale converts to dial units, and
            // 30 is subtracted; e.g. width 600, scale 2: left 40, touch x 100 gives (100-20)/2-30
            // = 10.
            val x = ((pos.x - left / 2f) / scale - 30f).coerceIn(-12f, 232f)
            val y = ((pos.y - top / 2f) / scale - 30f - offset).coerceIn(-28f, 244f)
            pointer.value = Offset(x, y)
            // atan2(dx, -dy) gives 0° with the pointer straight above the target, growing
            // clockwise because screen y grows downward; the double modulo wraps negatives, so a
            // pointer left of the target gives -90 → 270.
            val raw = (Math.toDegrees(
                atan2((pointer.value.x - target.value.x).toDouble(),
                    -(pointer.value.y - target.value.y).toDouble()),
            ) % 360.0 + 360.0) % 360.0
            // A base angle is added and wrapped again: base 350 and raw 20 give 10.
            val value = baseAngle?.let {
                ((it + raw) % 360.0 + 360.0) % 360.0
            } ?: raw
            onAngleChange(value)
        } else {
            val scale = dialScale(board, 280f)
            // Drag amounts come in pixels and are divided by scale into dial units.
            val dx = dragAmount.x / scale
            val dy = dragAmount.y / scale
            // Each point is clamped on its own, so at an edge one point can stop while the other
            // still moves, changing their spacing.
            target.value = Offset(
                (target.value.x + dx).coerceIn(-12f, 232f),
                (target.value.y + dy).coerceIn(-28f, 244f),
            )
            pointer.value = Offset(
                (pointer.value.x + dx).coerceIn(-12f, 232f),
                (pointer.value.y + dy).coerceIn(-28f, 244f),
            )
        }
        // The target point is published as the diagram base and the pointer as the diagram target.
        MeasureState2.setDiagBase(Pair(target.value.x, target.value.y))
        MeasureState2.setDiagTarget(Pair(pointer.value.x, pointer.value.y))
    }
}
