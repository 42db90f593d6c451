/*
 * Maps a diagram laid out in 280 units into pointer-area pixels and listens for taps on it. The
 * scale is the smaller of the area width and 300dp, divided by 280. The offsets centre the scaled
 * square, and azimuthTapCoroutine suspends in detectTapGestures, handing each tap to
 * NearestMarkerFinder.
 */
package com.telriza.app.screens

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp

// The diagram is laid out in 280 units and scaled to fit the pointer area, centred
fun diagramScale(c: PointerInputScope): Float = minOf(c.size.width.toFloat(), with(c) { 300.dp.toPx() }) / 280f
private val PointerInputScope.pxOffX: Float get() = ((size.width - diagramScale(this) * 280f) / 2f)
private val PointerInputScope.pxOffY: Float get() = ((size.height - diagramScale(this) * 280f) / 2f)
/**
 * Diagram positions carry a 30-unit margin; for example, a 1000px-wide area where 300dp is 900px
 * gives scale about 3.214 and offset 50, so off 0 lands near x 146.4.
 */
fun pointX(c: PointerInputScope, off: Float): Float = c.pxOffX + diagramScale(c) * (30f + off)
fun pointY(c: PointerInputScope, shift: Float, off: Float): Float = c.pxOffY + diagramScale(c) * (off + 30f + shift)

suspend fun azimuthTapCoroutine(
    c: PointerInputScope, basePoint: String, targetPoint: String,
    onTapPoint: (String) -> Unit,
    base: MutableState<Offset>, shift: Float, target: MutableState<Offset>
) {
    c.detectTapGestures(onTap = NearestMarkerFinder(basePoint, targetPoint, onTapPoint, c, base, shift, target))
}
