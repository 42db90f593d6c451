package com.telriza.app.luopanapi

import com.telriza.app.shop.ShopApi

/** 儲存商城收貨地址（id 為 null 時新增）。 */
internal suspend fun mallAddressSaveCall(
    shopApi: ShopApi,
    id: Int?,
    name: String,
    tel: String,
    province: String,
    city: String,
    county: String,
    address: String,
    isDefault: Int,
) = shopApi.saveAddress(id, name, tel, province, city, county, address, isDefault)
