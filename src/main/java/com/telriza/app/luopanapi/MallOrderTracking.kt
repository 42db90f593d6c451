package com.telriza.app.luopanapi

import com.telriza.app.shop.ShopApi

/** 商城订单物流轨迹。 */
suspend fun LuopanRepository.mallOrderTracking(id: Int): ShopApi.TrackingDto =
    shopApi.getOrderTracking(id)
