/*
 * Maps an index to the content type of the element there, for a list of any element type.
 */
package com.telriza.app.shop

class IndexedItemContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
