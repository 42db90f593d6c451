/*
 * The child value is always ignored, so a null parent merges to null.
 */
package app.semantics

// Keeps the parent's value when merging.
object FlagMerger : (Boolean?, Boolean) -> Boolean? {
    override fun invoke(parent: Boolean?, child: Boolean): Boolean? = parent
}
