/*
 * Stacks all children at the top-left corner, each measured with the same incoming constraints.
 * The layout takes the largest child width and the largest child height. Later children are placed
 * after earlier ones, so they draw on top.
 */
package app.ui.layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

internal object StackMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult = when (measurables.size) {
        // With no children the size is 0x0, even if the constraints set larger minimums.
        0 -> layout(0, 0) {}
        1 -> {
            // A single child is measured and the layout takes exactly its size.
            val placeable = measurables.single().measure(constraints)
            layout(placeable.width, placeable.height) {
                placeable.placeRelative(0, 0)
            }
        }

        else -> {
            val placeables = measurables.map { measurable -> measurable.measure(constraints) }
            // Width and height are taken separately, so children of 40x10 and 20x30 give a 40x30
            // layout.
            val width = placeables.maxOfOrNull { placeable -> placeable.width } ?: 0
            val height = placeables.maxOfOrNull { placeable -> placeable.height } ?: 0
            layout(width, height) {
                placeables.forEach { placeable -> placeable.placeRelative(0, 0) }
            }
        }
    }
}
