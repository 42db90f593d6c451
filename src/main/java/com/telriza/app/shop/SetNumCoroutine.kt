/*
 * Changes a cart line's quantity. A positive count updates the local list and then the server.
 * Zero or less deletes the line on the server and reloads the whole cart.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope

/** suspend helper used by CartScreen setNum */
private suspend fun SetNumCoroutine(n: Int, repo: LuopanRepository, item: MallCartItem, items: MutableList<MallCartItem>, scope: CoroutineScope, selected: MutableList<Int>, loading: MutableState<Boolean>, error: MutableState<Boolean>) {
    if (n > 0) {
        val idx = items.indexOfFirst { it.cartId == item.cartId }
        if (idx >= 0) {
            // Local copy is updated before the server call. Subtotal is price × n to two decimals,
            // e.g. 12.5 × 3 gives "37.50".
            items[idx] = item.copy(num = n, subtotal = String.format("%.2f", item.price * n))
        }
        repo.callWwwFallback { repo.mallCartUpdateCoroutine(item.cartId, n) }
    } else {
        repo.callWwwFallback { repo.mallCartRemoveCoroutine(item.cartId.toString()) }
        // The reload rebuilds items and selected from the server instead of editing them locally.
        launchCartLoad(scope, repo, items, selected, loading, error)
    }
}
