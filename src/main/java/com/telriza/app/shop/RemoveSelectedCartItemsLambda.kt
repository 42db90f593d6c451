/*
 * Deletes every selected cart item in one server call and then starts a cart reload. With nothing
 * selected, it only shows a toast.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallCartRemoveSuspend
import kotlinx.coroutines.CoroutineScope

private suspend fun removeSelectedCartItemsLambda(
    selected: SnapshotStateList<Int>,
    ctx: Context,
    repo: LuopanRepository,
    scope: CoroutineScope,
    items: SnapshotStateList<MallCartItem>,
    loading: MutableState<Boolean>,
    error: MutableState<Boolean>
) {
    // An empty selection returns before any request, so the server is never called with an empty
    // id string.
    if (selected.isEmpty()) {
        ctx.showToast("请选择要删除的商品")
        return
    }
    // For example, ids [3, 7] become "3,7".
    val ids = selected.joinToString(",")
    repo.callWww(MallCartRemoveSuspend(repo, ids))
    // The reload is launched whatever the removal returned.
    scope.launchLoad(repo, items, selected, loading, error)
}
