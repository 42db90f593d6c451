/*
 * Reads the item at the index and passes it to NullTypeSelector, so every valid index yields null.
 */
package com.telriza.app.shop

/** Maps a lazy list index to the content type of the item at that index. */
class VideoContentTypeSelector(
    private val contentType: NullTypeSelector, private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
