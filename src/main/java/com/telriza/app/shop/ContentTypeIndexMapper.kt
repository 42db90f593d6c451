/*
 * Maps a list index to the content type that contentType gives for items[index].
 */
package com.telriza.app.shop

internal class ContentTypeIndexMapper(
    val contentType: NullResultFunction,
    val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return contentType.invoke(items[p1])
    }
}
