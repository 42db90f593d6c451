/*
 * Pairs an optional section title with an optional list of contents.
 */
package com.telriza.app.legacy


data class LegacyResultDetail(
    val title: String? = null,
    val contentList: List<LegacyContent>? = null,
)
