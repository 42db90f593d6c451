/*
 * A named tag with a count, defaulting to empty and zero.
 */
package com.telriza.app.dianji

data class DjTag(
    val name: String = "",
    val count: Int = 0
)
