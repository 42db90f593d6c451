/*
 * Holds a unit name and optional detail sections, both nullable.
 */
package com.telriza.app.legacy

data class LegacyResult(
    val unitName: String? = null,
    val detailList: List<LegacyResultDetail>? = null,
)
