/*
 * Pairs a jieqi name with its text; both default to empty strings.
 */
package com.telriza.app.luopanapi

data class PaipanJieqi(
    val name: String = "",
    val text: String = "",
)
