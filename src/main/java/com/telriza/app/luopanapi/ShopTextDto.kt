/*
 * Shop text holding a badge string and a services list, both empty by default.
 */
package com.telriza.app.luopanapi

data class ShopTextDto(
    val badge: String = "",
    val services: List<String> = emptyList()
)
