/*
 * Holds one row's name, key, three default strings and a count flag.
 */
package com.telriza.app.ui2

internal data class MBRow(
    val name: String,
    val key: String,
    val nDef: String,
    val vDef: String,
    val sDef: String,
    val count: Boolean,
)
