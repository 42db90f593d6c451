/*
 * Turns a per-address content-type function into an index-based one by reading items[p1].
 */
package com.telriza.app.shop

class ItemContentTypeFunction(
    private val contentType: (MallAddress) -> Any?,
    private val items: List<MallAddress>,
) :
    Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return contentType(
            items[p1]
        )
    }
}
