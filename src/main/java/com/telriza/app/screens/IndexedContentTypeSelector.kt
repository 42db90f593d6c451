/*
 * Turns a per-item content-type function into one looked up by list index.
 */
package com.telriza.app.screens

class IndexedContentTypeSelector(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
