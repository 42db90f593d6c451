/*
 * Looks up the item at the given index and passes it to the ChartSwitchLambda key function. An
 * index outside the list throws.
 */
package com.telriza.app.shop

import com.telriza.app.rike.ChartSwitchLambda

/** Maps a lazy list index to the key of the item at that index. */
class KeyedItemSelector(
    private val key: ChartSwitchLambda, private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
