/*
 * Holds a snapshot's title, subtitle, optional stats list and required list of groups.
 */
package com.telriza.app.luopanapi

data class H5Snap(
    val title: String,
    val subtitle: String,
    val stats: List<H5Stat>?,
    val groups: List<H5Group>,
)
