/*
 * Placement callback that puts the given placeable at x 0 and y minus offset, which shifts it up
 * by offset pixels.
 */
package com.telriza.app.screens

import androidx.compose.ui.layout.Placeable

/** layout 的放置回调：把 placeable 放在 (0, -offset)，即向上偏移 offset。 */
internal class PlaceOffsetLayout(
    private val placeable: Placeable,
    private val offset: Int,
) : Function1<Placeable.PlacementScope, Unit> {
    override operator fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.place(0, -offset)
        }
    }
}
