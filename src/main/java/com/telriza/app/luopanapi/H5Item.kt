/*
 * One group row: nullable label, name, value and sub texts, plus an optional badge and tags that
 * may be null.
 */
package com.telriza.app.luopanapi

data class H5Item(
    val label: String? = null,
    val name: String? = null,
    val value: String? = null,
    val sub: String? = null,
    val badge: String? = null,
    val badgeColor: String? = null,
    val tags: List<H5Tag>? = null,
)
