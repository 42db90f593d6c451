/*
 * Turns a per-item content-type function into an index lookup; an out-of-range index throws.
 */
package com.telriza.app.ui2

internal class IndexedContentLambda<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        return index.let { contentType(items[it]) }
    }
}
