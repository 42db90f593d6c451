/*
 * Grant record whose level defaults to empty; start, end and source SKU are nullable.
 */
package com.telriza.app.member

data class MGrant(
    val level: String = "",
    val startsAt: String? = null,
    val endsAt: String? = null,
    val sourceSku: String? = null
)
