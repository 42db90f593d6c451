/*
 * Subcategory record with an id and a name, both defaulting when absent.
 */
package com.telriza.app.shop

data class ShopSub(
    val id: Int = 0,
    val name: String = ""
)
