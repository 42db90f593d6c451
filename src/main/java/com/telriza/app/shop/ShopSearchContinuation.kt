package com.telriza.app.shop

// 按关键字分页搜索商品。
private suspend fun ShopRepository.searchShopProducts(
    keyword: String,
    page: Int,
    pageSize: Int,
) = api.searchProducts(keyword, page, pageSize)
