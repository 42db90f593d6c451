/*
 * Carries one guidance reading: live flag, cm offset, metres along, side, on-line flag.
 */
package com.telriza.app.ui2

internal data class AzGuide(
    val live: Boolean,
    val offCm: Double,
    val alongM: Double,
    val side: String,
    val onLine: Boolean,
)
