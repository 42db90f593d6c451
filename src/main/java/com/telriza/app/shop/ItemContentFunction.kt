/*
 * Maps a lazy list index to the content type of the item at that index.
 */
package com.telriza.app.shop

/**
 * Content type of a lazy list item: applies [contentType] to the item at the given index.
 */
internal class ItemContentFunction<T>(private val contentType: (T) -> Any?, private val items: List<T>): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = contentType(items[(p1 as Number).toInt()])
}
