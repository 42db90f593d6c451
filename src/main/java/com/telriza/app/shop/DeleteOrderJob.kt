/*
 * Deletes ShopSessionState's current order; on code 200 it pops the navigation back stack instead
 * of reloading.
 */
package com.telriza.app.shop

import android.content.Context
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallOrderDeleteCoroutine
import com.telriza.app.screens.NavActions

suspend fun DeleteOrderJob(repo: LuopanRepository, ctx: Context, nav: NavActions) {
    val result = repo.callWww(MallOrderDeleteCoroutine(repo, ShopSessionState.orderId, null))
    // Unlike the sibling jobs, failure ignores the server message.
    if (result.code == 200) { showToast(ctx, "已删除"); nav.controller.popBackStack() } else showToast(ctx, "删除失败")
}
