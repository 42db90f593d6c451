/*
 * Turns a list index into a content type by passing that index's address to NullResultFunction, so
 * every item gets null.
 */
package com.telriza.app.shop

internal class ContentTypeFunction(
    private val contentType: NullResultFunction,
    private val addresses: List<MallAddress>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? =
        contentType.invoke(addresses[index])
}
