/*
 * Item type function that always returns null for every index.
 */
package com.telriza.app.dist

class ItemTypeLambda(
    val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The read still throws for an index outside the list.
        items[index]
        return null
    }
}
