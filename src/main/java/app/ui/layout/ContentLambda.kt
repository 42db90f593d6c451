/*
 * Takes a Composer and a changed-flags Int, and `kind` chooses what is done with the captured
 * value. Kind 0 runs composable content read from a State, and kinds other than 0 and 1 insert
 * captured MovableContent. Kind 1 ignores the composer and forwards the Int as a selection.
 */
package app.ui.layout

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.State
import app.selection.IndexedSelection

internal class ContentLambda(
    private val kind: Int,
    private val captured: Any?
) : (Any?, Any?) -> Unit {
    @OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Any?, changed: Any?) {
        when (kind) {
            0 -> {
                val composerHandle = composer as Composer
                // The group is skipped only when the low two bits of changed equal 2 and the
                // composer is skipping. Changed = 6 (binary 110) gives 2 and may skip, while
                // changed = 3 gives 3 and always runs.
                if (((changed as Int) and 3) == 2 && composerHandle.skipping) {
                    composerHandle.skipToGroupEnd()
                } else {
                    // The State is read at call time, so the latest content runs; it is called
                    // with changed 0.
                    val content = (captured as State<*>).value as (Composer, Int) -> Unit
                    content.invoke(composerHandle, 0)
                }
            }

            1 -> {
                val session = captured as IndexedSelection
                // The Int is turned into an index through indexFor before select is called on the
                // selector.
                val index = session.indexFor(changed as Int)
                session.selector.select(index)
            }

            else -> {
                val composerHandle = composer as Composer
                if (((changed as Int) and 3) == 2 && composerHandle.skipping) {
                    composerHandle.skipToGroupEnd()
                } else {
                    // Uses the same skip rule as kind 0; otherwise the captured movable content is
                    // inserted here.
                    composerHandle.insertMovableContent(captured as MovableContent<*>, Unit)
                }
            }
        }
    }
}
