/*
 * Hit-tests a tap against four stake markers placed on a square dial and reports the side name of
 * the nearest one that can be selected. Marker positions are recomputed from the pointer scope's
 * current size on every tap, so they follow layout changes.
 */
package com.telriza.app.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp
import kotlin.math.min

// 在 wait/flash 状态的桩位中取离给定位置最近者,距离足够近时回调其方位名
        internal class NearestStakeSelector(
            private val container: PointerInputScope,
            private val faceLabel: String,
            private val sitLabel: String,
            private val leftLabel: String,
            private val rightLabel: String,
            private val onSelect: (String) -> Unit,
        ): (Offset) -> Unit {
                override fun invoke(p: Offset) {
            val containerSize = container.size
            val w = containerSize.width.toFloat()
            val h = containerSize.height.toFloat()
            val size = min(containerSize.width, with(container) { 300.dp.roundToPx() })
            // Positions come from a 280-unit design box, scaled to the smaller of the width and
            // 300dp and then centred; markers sit 38 units in from each edge, so with scale 1
            // 'face' lies at (140, 38) from the box corner.
            val scale = size / 280f
            val centerX = (w - 280f * scale) / 2f
            val centerY = (h - 280f * scale) / 2f
            val cx = centerX + 140f * scale
            val cy = centerY + 140f * scale
            val stakes = listOf(
                Triple("face", Offset(cx, centerY + 38f * scale), faceLabel),
                Triple("sit", Offset(cx, centerY + 242f * scale), sitLabel),
                Triple("left", Offset(centerX + 38f * scale, cy), leftLabel),
                Triple("right", Offset(centerX + 242f * scale, cy), rightLabel),
            )
            // Only markers whose label reads 'wait' or 'flash' qualify, and the nearest one must
            // lie within 40 scaled units of the tap or nothing is selected.
            val hit = stakes
                .filter { it.third == "wait" || it.third == "flash" }
                .minByOrNull { (it.second - p).getDistance() }
                ?.takeIf { (it.second - p).getDistance() < 40f * scale }
            if (hit != null) onSelect(hit.first)
        }
}
