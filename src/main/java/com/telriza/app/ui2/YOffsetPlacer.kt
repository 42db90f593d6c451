/*
 * Layout placement callback that places the measured child at x 0 and shifts it up by yOffset
 * pixels, in layout-direction-aware coordinates.
 */
package com.telriza.app.ui2

import androidx.compose.ui.layout.Placeable

/** layout 的放置块：把 placeable 放在 (0, -yOffset)，即向上偏移 yOffset 像素。 */
class YOffsetPlacer(
    private val placeable: Placeable,
    private val yOffset: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(s: Placeable.PlacementScope) = with(s) { placeable.placeRelative(0, -yOffset) }
}
