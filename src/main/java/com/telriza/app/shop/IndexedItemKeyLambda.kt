/*
 * Adapts a per-item key function into an index-based lookup over a fixed list.
 */
package com.telriza.app.shop

import com.telriza.app.dianji.MappingFunction

internal class IndexedItemKeyLambda(
    private val key: MappingFunction,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int) = key.invoke(items[index])
}
