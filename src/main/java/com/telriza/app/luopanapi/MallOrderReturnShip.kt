package com.telriza.app.luopanapi

import com.telriza.app.shop.ShopApi

/** 提交商城订单的寄回物流（单号、快递公司）。 */
internal suspend fun LuopanRepository.mallOrderReturnShip(id: Int, no: String, company: String): ShopApi.OrderMutatedDto =
    shopApi.returnOrderShipping(id, no, company)
