/*
 * Toggles one item's cartId in the shared selection, adding it only when absent, so it never
 * repeats.
 */
package com.telriza.app.shop

class SelectToggleAction(private val selected: MutableList<Int>, private val item: MallCartItem) : () -> Unit {
    override fun invoke() {
        if (selected.contains(item.cartId)) { selected.remove(item.cartId) } else { selected.add(item.cartId) }

    }

}
