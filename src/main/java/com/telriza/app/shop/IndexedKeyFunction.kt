/*
 * Resolves an index to the key that the lambda gives for that MallOrder.
 */
package com.telriza.app.shop

class IndexedKeyFunction(
    private val key: (Any?) -> Any?,
    private val items: List<MallOrder>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
