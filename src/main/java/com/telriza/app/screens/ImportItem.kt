/*
 * Immutable record of one named coordinate, with nullable h, a src string and nullable tempId.
 */
package com.telriza.app.screens

data class ImportItem(
    val name: String,
    val lat: Double,
    val lon: Double,
    val h: Double?,
    val src: String,
    val tempId: Long?,
)
