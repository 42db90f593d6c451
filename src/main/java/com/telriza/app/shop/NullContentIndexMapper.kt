/*
 * Maps a valid index to null, because EmptyResultLambda ignores the item it is given.
 */
package com.telriza.app.shop

class NullContentIndexMapper(val contentType: EmptyResultLambda, val items: List<Any?>) :
    (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return contentType.invoke(items[p1])
    }
}
