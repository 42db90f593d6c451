/*
 * Connects the four drag callbacks to the shared marker and dragging-key states. It also supplies
 * the unit-to-pixel arithmetic that the callbacks use, so hit testing and drag motion share one
 * scale.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp
import com.telriza.app.book.PageActionHandler
import com.telriza.app.onboarding.StateResetAction
import kotlin.math.min

/**
 * Pointer input of the azimuth collect diagram: listens for drags that move
 * the base or the target marker.
 *
 * The companion maps diagram coordinates (280 units wide, 30 units margin)
 * to canvas pixels, centring the diagram in the available size.
 */
internal class AzimuthDragCoroutine(
  private val baseDelegate: MutableState<Offset>,
  private val shift: Float,
  private val targetDelegate: MutableState<Offset>,
  private val draggingDelegate: MutableState<String>,
) : suspend (PointerInputScope) -> Unit {

  override suspend fun invoke(density: PointerInputScope) {
    // detectDragGestures suspends while gestures are handled. The start callback receives the
    // shift and both offsets, and the end and cancel callbacks each receive the dragging-key
    // state.
    density.detectDragGestures(
      onDragStart = HighlightStateSelector(density, baseDelegate, shift, targetDelegate, draggingDelegate),
      onDragEnd = StateResetAction(5, draggingDelegate),
      onDragCancel = PageActionHandler(4, draggingDelegate),
      onDrag = DiagramDragHandler(density, draggingDelegate, baseDelegate, targetDelegate),
    )
  }
  companion object {
    /** Pixels per diagram unit, fitting 280 units into the width, at most 300dp. */
    @JvmStatic
    fun diagramScale(scope: PointerInputScope): Float {
      // Example: a width of 1080 px, with 300dp equal to 900 px, gives min 900 / 280 ≈ 3.21 px per
      // unit.
      return with(scope) { min(size.width, 300.dp.roundToPx()) / 280f }
    }

    @JvmStatic
    fun toCanvasX(scope: PointerInputScope, x: Float): Float {
      // Centres the 280-unit span. With the numbers above, (1080 − 900) / 2 = 90 px of left inset.
      val offsetX = (scope.size.width - diagramScale(scope) * 280f) / 2f
      // The 30-unit margin is added first, so diagram x = −30 lands at the diagram's left edge.
      return (diagramScale(scope) * (x + 30f) + offsetX)
    }

    @JvmStatic
    fun toCanvasY(scope: PointerInputScope, shift: Float, y: Float): Float {
      val offsetY = (scope.size.height - diagramScale(scope) * 280f) / 2f
      // The vertical scale is the width-based one, so the diagram stays square; shift moves every
      // point down by shift units.
      return (diagramScale(scope) * (y + 30f + shift) + offsetY)
    }
  }
}
