/*
 * Maps a list index to that item's content type; the index must lie within items.
 */
package com.telriza.app.screens

/**
 * 按索引取出列表项并求出它的内容类型。
 */
internal class IndexedItemMapper<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(
            items[index]
        )
    }
}
