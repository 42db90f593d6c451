/*
 * Wraps one page of case records with nullable paging counters.
 */
package com.telriza.app.legacy

data class LegacyCasePage(
    val current: Int? = null,
    val pages: Int? = null,
    val total: Int? = null,
    val size: Int? = null,
    val records: List<LegacyCaseDto>? = null,
)
