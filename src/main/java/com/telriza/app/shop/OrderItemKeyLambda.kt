/*
 * Adapts a per-item key function into an index-based lookup over a list.
 */
package com.telriza.app.shop

internal class OrderItemKeyLambda(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int) = key(items[index])
}
