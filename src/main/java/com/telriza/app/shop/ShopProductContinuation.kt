package com.telriza.app.shop

// 按 id 取商品。
private suspend fun ShopRepository.fetchProduct(id: Int) = api.getProduct(id)
