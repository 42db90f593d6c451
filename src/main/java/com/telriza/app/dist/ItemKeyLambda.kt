/*
 * Adapts a two-argument key mapper into an index-only key function.
 */
package com.telriza.app.dist

class ItemKeyLambda(
    val key: ItemValueMapper,
    val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key.invoke(index, items[index] as DistRewardItem)
}
