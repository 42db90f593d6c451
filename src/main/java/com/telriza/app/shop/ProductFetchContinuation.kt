package com.telriza.app.shop

/** Loads the product with [id] through the shop API. */
internal suspend fun ShopRepository.product(id: Int) = api.getProductDetail(id)
