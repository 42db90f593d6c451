/*
 * Removes the selected cart ids in one request, then passes the same holders to launchCartLoad.
 */
package com.telriza.app.shop

import android.content.Context
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallCartRemoveCoroutine

suspend fun removeSelected(
    selIds: D0.u_2<Int>,
    ctx: Context,
    api: LuopanRepository,
    sc: U4.E_2,
    items: D0.u_2<MallCartItem>,
    loading: t0.p0_2<Boolean>,
    loadFailed: t0.p0_2<Boolean>,
): Unit {
    // An empty selection shows a toast and returns before any request is made.
    if (selIds.isEmpty()) {
        Toaster.show(ctx, "\u8bf7\u9009\u62e9\u8981\u5220\u9664\u7684\u5546\u54c1")
        return
    }
    // Ids are joined with commas, so [3, 7] becomes "3,7". The call's result is not checked, and
    // launchCartLoad runs either way.
    api.callWwwFallback(
        MallCartRemoveCoroutine(
            api,
            selIds.joinToString(","),
            null,
        ),
    )
    launchCartLoad(sc, api, items, selIds, loading, loadFailed)
}
