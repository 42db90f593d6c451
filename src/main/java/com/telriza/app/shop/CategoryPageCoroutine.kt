/*
 * Fetches one page of a category's products through the shop repository, passing the filters on
 * unchanged.
 */
package com.telriza.app.shop

internal suspend fun categoryPage(
    repo: ShopRepository,
    cat: Int,
    sub: Int?,
    priceId: Int?,
    sort: String,
    page: Int,
    pageSize: Int
) = repo.getCategoryProducts(cat, sub, priceId, sort, page, pageSize)
