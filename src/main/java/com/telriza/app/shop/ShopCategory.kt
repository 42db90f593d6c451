/*
 * Holds one shop category's id, name and icon, each with a default value.
 */
package com.telriza.app.shop

data class ShopCategory(val id: Int = 0, val name: String = "", val icon: String = "")
