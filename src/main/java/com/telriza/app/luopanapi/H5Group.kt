/*
 * One display group: optional badge and header texts above a list of items, empty by default.
 */
package com.telriza.app.luopanapi

data class H5Group(
    val badge: String? = null,
    val badgeColor: String? = null,
    val heading: String? = null,
    val title: String? = null,
    val count: String? = null,
    val items: List<H5Item> = emptyList(),
)
