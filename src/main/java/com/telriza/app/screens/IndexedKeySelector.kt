/*
 * Turns a per-item key function into one looked up by list index.
 */
package com.telriza.app.screens

class IndexedKeySelector(
    private val key: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return key(items[p1])
    }
}
