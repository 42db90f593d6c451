/*
 * Marks a semantics node as a popup; PositionedContentLambda passes it as the properties of its
 * layout's semantics.
 */
package app.ui.layout

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.popup

internal object SessionInitializer : (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(state: SemanticsPropertyReceiver) {
        state.popup()
    }
}
