/*
 * Holds the display data for one purchasable package. getDisplayTitle returns name for a bundle
 * with a non-blank name, and "level cardLabel" otherwise.
 */
package com.telriza.app.screens

data class PkgVM(
    val sku: String,
    val level: String,
    val cardLabel: String,
    val dur: String,
    val price: Int,
    val per: String,
    val save: String? = null,
    val foot: String? = null,
    val recommended: Boolean = false,
    val name: String = "",
    val bundle: Boolean = false
) {
    fun getDisplayTitle(): String {
        return if (bundle && !name.isBlank()) name else "$level $cardLabel"
    }
}
