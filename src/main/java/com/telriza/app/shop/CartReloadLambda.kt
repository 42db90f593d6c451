/*
 * Reloads the cart from the server through callWww, toggling the loading and error flags around
 * the call. On a 200 response with data, it replaces the item list and drops selected ids no
 * longer in it; otherwise it sets only the error flag.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallCartListCoroutine

private suspend fun cartReloadLambda(
    repo: LuopanRepository,
    items: SnapshotStateList<MallCartItem>,
    selected: SnapshotStateList<Int>,
    loading: MutableState<Boolean>,
    error: MutableState<Boolean>
) {
    loading.value = true
    error.value = false
    val res = repo.callWww(MallCartListCoroutine(repo))
    // Both the 200 code and non-null data are needed. Anything else keeps the old items and
    // selection as they were.
    if (res.code == 200 && res.data != null) {
        items.clear()
        items.addAll(res.data!!.list)
        // 保留仍然存在的选中项
        selected.retainAll(items.map { it.cartId }.toSet())
    } else {
        error.value = true
    }
    loading.value = false
}
