/*
 * Fetches the item at the index and passes it to NullSelector, so every valid index yields null.
 */
package com.telriza.app.shop

/** Maps a lazy list index to the content type of the item at that index. */
class ContentTypeItemSelector(
    private val contentType: NullSelector, private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
