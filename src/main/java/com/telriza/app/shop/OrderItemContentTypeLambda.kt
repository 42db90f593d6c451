/*
 * Adapts a per-item content-type function into an index-based one over a fixed list.
 */
package com.telriza.app.shop

internal class OrderItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int) = contentType(items[index])
}
