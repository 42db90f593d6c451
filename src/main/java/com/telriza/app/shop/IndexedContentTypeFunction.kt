/*
 * Turns a per-item content-type lambda into a lookup by index over the given MallOrder list.
 */
package com.telriza.app.shop

class IndexedContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<MallOrder>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
