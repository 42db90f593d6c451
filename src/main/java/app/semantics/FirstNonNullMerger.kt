/*
 * The parent wins unless it is null; two nulls merge to null.
 */
package app.semantics

object FirstNonNullMerger : (Any?, Any?) -> Any? {
    override fun invoke(parent: Any?, child: Any?): Any? = parent ?: child
}
