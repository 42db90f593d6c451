/*
 * Immutable record of three optional strings, each null unless supplied.
 */
package com.telriza.app.legacy

data class LegacyResultItem(
    val mbjx: String? = null,
    val kjmc: String? = null,
    val mbjg: String? = null
)
