/*
 * Maps a list index to the result of contentType for the item at that index.
 */
package com.telriza.app.shop

internal class IndexedItemMapper(
    private val contentType: NullLambda,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
