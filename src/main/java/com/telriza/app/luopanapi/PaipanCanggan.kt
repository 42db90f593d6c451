/*
 * Plain data holder of four strings, each defaulting to an empty string.
 */
package com.telriza.app.luopanapi

data class PaipanCanggan(
    val gan: String = "",
    val god: String = "",
    val role: String = "",
    val wx: String = "",
)
