/*
 * Pairs owner and house groups with a matched flag and text.
 */
package com.telriza.app.bazhai

data class BazhaiCompat(
    val ownerGroup: String = "",
    val houseGroup: String = "",
    val matched: Boolean = false,
    val text: String = "",
)
