/*
 * Home payload whose three lists all default to empty.
 */
package com.telriza.app.shop

data class ShopHomeData(
    val banners: List<Any> = emptyList(),
    val categories: List<ShopCategory> = emptyList(),
    val featured: List<ShopProductCard> = emptyList(),
)
