/*
 * Moves one of two diagram points, base or target, by pointer drag deltas, with activePoint
 * choosing which one. The deltas are divided by the diagram scale, and each point is clamped to x
 * in -12..232 and y in -28..244.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

private class PointDragHandler(private val heightDp: PointerInputScope, private val activePoint: MutableState<String>, private val base: MutableState<Offset>, private val target: MutableState<Offset>) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // Consuming the change stops other pointer handlers from reacting to the same drag.
        change.consume()
        val scale = AzimuthDragEffect.diagramScale(heightDp)
        // This turns pixel deltas into diagram units. For example, a 30 px drag at scale 1.5 moves
        // the point 20 units.
        val dx = dragAmount.x / scale
        val dy = dragAmount.y / scale
        // Any value other than "base" or "target" leaves both points unchanged.
        activePoint.value?.let { which ->
            if (which == "base") base.value = Offset((base.value.x + dx).coerceIn(-12f, 220f + 12f), (base.value.y + dy).coerceIn(-28f, 272f - 28f))
            else if (which == "target") target.value = Offset((target.value.x + dx).coerceIn(-12f, 220f + 12f), (target.value.y + dy).coerceIn(-28f, 272f - 28f))
        }
    }
}
