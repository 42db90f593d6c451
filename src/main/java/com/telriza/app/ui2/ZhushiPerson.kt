/*
 * Holds one person's name, gender, summary, bazi flag and year.
 */
package com.telriza.app.ui2

data class ZhushiPerson(
    val name: String,
    val gender: String,
    val summary: String,
    val isBazi: Boolean,
    val year: Int,
)
