/*
 * Deletes one address on the server by id. On a 200 response it shows a deleted toast and pops the
 * screen; any other code shows only a failure toast.
 */
package com.telriza.app.shop

import android.content.Context
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallAddressDeleteContinuation
import com.telriza.app.screens.NavActions
import kotlinx.coroutines.CoroutineScope

class DeleteAddressAction(
    private val repo: LuopanRepository,
    private val edit: MallAddress,
    private val ctx: Context,
    private val nav: NavActions,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val r = repo.callWww(MallAddressDeleteContinuation(repo, edit.id))
        if (r.code == 200) {
            ShopComposables.showToast(ctx, "已删除")
            // The pop happens only on success, so a failed delete leaves the user on this screen.
            nav.pop()
        } else ShopComposables.showToast(ctx, "删除失败")
    }
}
