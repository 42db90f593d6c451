package com.telriza.app.luopanapi

import com.telriza.app.shop.ShopApi

/** 拉取商城購物車。 */
internal suspend fun mallCartListCall(
    shopApi: ShopApi,
) = shopApi.cartList()
