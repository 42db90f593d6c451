/*
 * Wraps a single text string for ztd, defaulting to empty when constructed bare.
 */
package com.telriza.app.luopanapi

data class PaipanXkZtd(
    val text: String = ""
)
