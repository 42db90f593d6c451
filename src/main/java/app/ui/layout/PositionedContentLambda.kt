/*
 * Composes the current content held in a State inside a Layout that StackMeasurePolicy stacks. The
 * node is marked as a popup through SessionInitializer and reports its global position to a
 * PositionCallback for the host. Its alpha stays at 0 until the host reports that it can calculate
 * a position.
 */
package app.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.semantics.semantics

internal class PositionedContentLambda(
    private val state: PositionedHost,
    private val modifier: State<@Composable () -> Unit>
) {
    @Composable
    operator fun invoke() {
        val current = state
        Layout(
            content = { modifier.value() },
            modifier = Modifier
                .semantics(mergeDescendants = false, properties = SessionInitializer)
                .onGloballyPositioned(remember(current) { PositionCallback(1, current) })
                // Hidden until the host can work out its position.
                .alpha(if (current.canCalculatePosition) 1f else 0f),
            measurePolicy = StackMeasurePolicy
        )
    }
}
