/*
 * Turns a pixel drag delta into diagram units and adds it to the marker named by the shared
 * dragging key, clamping the result. The same bounds apply to both markers.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Drag callback of the azimuth collect diagram: moves the base or the target
 * marker by the drag amount, depending on which one is being dragged, and
 * keeps it inside the diagram bounds.
 */
internal class DiagramDragHandler(
  val density: PointerInputScope,
  val draggingKey: MutableState<String>,
  val baseOffset: MutableState<Offset>,
  val targetOffset: MutableState<Offset>,
) : Function2<PointerInputChange, Offset, Unit> {
  override fun invoke(change: PointerInputChange, dragAmount: Offset) {
    // Consuming the change marks this pointer event as handled by the drag.
    change.consume()
    val scale = AzimuthDragCoroutine.diagramScale(density)
    // Dividing by the pixels-per-unit scale keeps the marker under the finger: at scale 2, a 10 px
    // drag moves 5 units.
    val dx = dragAmount.x / scale
    val dy = dragAmount.y / scale
    // Any key other than "base" or "target" leaves both offsets unchanged. Example clamp: x 230
    // plus dx 5 gives 235, which coerceIn stores as 232.
    when (draggingKey.value) {
      "base" -> baseOffset.value =
        Offset(
          (baseOffset.value.x + dx).coerceIn(-12f, 232f),
          (baseOffset.value.y + dy).coerceIn(-28f, 244f),
        )

      "target" -> targetOffset.value =
        Offset(
          (targetOffset.value.x + dx).coerceIn(-12f, 232f),
          (targetOffset.value.y + dy).coerceIn(-28f, 244f),
        )
    }
  }
}
