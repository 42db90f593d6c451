/*
 * Holds a tag string and uses it according to `kind`. Kind 0 writes the tag as the content
 * description and sets Role.Image on a semantics receiver, as CoilImageContent uses it. Any other
 * kind returns whether a Book's id equals the tag.
 */
package app.render

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import com.telriza.app.qingnang.Book

internal class TagMatcherLambda(
    private val tag: String,
    private val kind: Int
) : (Any?) -> Any? {
    override operator fun invoke(selector: Any?): Any? {
        when (kind) {
            0 -> {
                val bookNearby = selector as SemanticsPropertyReceiver
                bookNearby.contentDescription = tag
                bookNearby.role = Role.Image
                return Unit
            }

            else -> return (selector as Book).id == tag
        }
    }
}
