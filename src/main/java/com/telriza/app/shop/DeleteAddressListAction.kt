/*
 * Runs the same delete call from the address list. On a 200 response it reloads the list through
 * launchAddressLoad with the shared list, loading and error state instead of navigating. Any other
 * code shows only a failure toast.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallAddressDeleteContinuation
import kotlinx.coroutines.CoroutineScope

class DeleteAddressListAction(
    private val repo: LuopanRepository,
    private val t: MallAddress,
    private val ctx: Context,
    private val scope: CoroutineScope,
    private val list: SnapshotStateList<MallAddress>,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The p1 scope is ignored; the reload uses the scope given to the constructor.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        val r = repo.callWww(MallAddressDeleteContinuation(repo, t.id))
        if (r.code == 200) {
            ShopComposables.showToast(ctx, "已删除")
            launchAddressLoad(scope, repo, list, loading, error)
        } else ShopComposables.showToast(ctx, "删除失败")
    }
}
