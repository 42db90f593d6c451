/*
 * Adds the SKU to the cart for the product held in ShopSessionState, then toasts a fixed text on
 * code 200, else the server message or a fallback.
 */
package com.telriza.app.shop

import android.content.Context
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallCartAddCoroutine

suspend fun AddToCartCoroutine2(mallRepo: LuopanRepository, skuId: Int, num: Int, ctx: Context) {
    val result = mallRepo.callWww(MallCartAddCoroutine(mallRepo, ShopSessionState.productId, skuId, num, null))
    ShopComposables.showToast(
        ctx,
        if (result.code == 200) "已加入购物车" else result.message.ifBlank { "加入失败" },
    )
}
