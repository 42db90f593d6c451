package com.telriza.app.luopanapi

import com.telriza.app.shop.ShopApi

/** 加入商城購物車。 */
internal suspend fun mallCartAddCall(
    shopApi: ShopApi,
    hid: Int,
    modelId: Int,
    num: Int,
) = shopApi.addToCart(hid, modelId, num)
