/*
 * Returns the content type of the item at the given list index.
 */
package com.telriza.app.shop

private class GridItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
