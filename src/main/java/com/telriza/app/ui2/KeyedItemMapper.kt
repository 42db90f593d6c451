/*
 * Turns a list index into a key by handing that index's item to DispatchLambda.
 */
package com.telriza.app.ui2

import com.telriza.app.DispatchLambda

// Maps a lazy-list index to the key of the item at that index.
class KeyedItemMapper(
    private val key: DispatchLambda,
    private val items: ArrayList<*>,
) : (Any?) -> Any? {

/**
 * A non-Number or out-of-range index throws.
 */
override fun invoke(it: Any?): Any? = key.invoke(items[(it as Number).toInt()])
}
