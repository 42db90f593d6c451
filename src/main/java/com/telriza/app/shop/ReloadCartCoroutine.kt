/*
 * Reloads the cart through callWwwFallback, replacing items on success and setting loadFailed
 * otherwise, with loading raised before the call and lowered after it.
 */
package com.telriza.app.shop

import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallCartLoadCoroutine

suspend fun reloadCart(
    api: LuopanRepository,
    items: D0.u_2<MallCartItem>,
    selIds: D0.u_2<Int>,
    loading: t0.p0_2<Boolean>,
    loadFailed: t0.p0_2<Boolean>,
): Unit {
    loading.value = true
    loadFailed.value = false
    val r: o4.a_2<MallCartData> = api.callWwwFallback(MallCartLoadCoroutine(api, null))
    // Success needs b() equal to 200 and a non-null c(). For example, selections {3, 7} against
    // new cart ids {3, 9} leave {3}.
    if (r.b() == 200 && r.c() != null) {
        items.clear()
        items.addAll(r.c()!!.list)
        // drop selections whose cart entries are gone
        selIds.retainAll(
            items.map(MallCartItem::cartId).toSet(),
        )
    } else
        loadFailed.value = true
    loading.value = false
}
