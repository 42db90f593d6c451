/*
 * Changes one cart line's quantity. A positive count updates the local row at once, then sends an
 * update and reloads. A count of zero or below removes the line on the server and reloads.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallCartRemoveSuspend
import com.telriza.app.luopanapi.MallCartUpdateSuspend
import kotlinx.coroutines.CoroutineScope

private suspend fun setItemCountLambda(
    n: Int,
    repo: LuopanRepository,
    item: MallCartItem,
    items: SnapshotStateList<MallCartItem>,
    scope: CoroutineScope,
    selected: SnapshotStateList<Int>,
    loading: MutableState<Boolean>,
    error: MutableState<Boolean>
) {
    // Zero and negative counts both take the removal branch.
    if (n > 0) {
        // Optimistic quantity update before syncing with the server
        val idx = items.indexOfFirst { it.cartId == item.cartId }
        // If the row is gone, there is no local edit, but the server update still runs.
        if (idx >= 0) {
            items[idx] = item.copy(
                num = n,
                subtotal = "%.2f".format(item.price * n)
            )
        }
        repo.callWww(MallCartUpdateSuspend(repo, item.cartId, n))
        scope.launchLoad(repo, items, selected, loading, error)
    } else {
        repo.callWww(MallCartRemoveSuspend(repo, item.cartId.toString()))
        // The removal path reloads too; an update reloads after its own call.
        scope.launchLoad(repo, items, selected, loading, error)
    }
}
