/*
 * Immutable row of a name, a key, three default strings and a count flag.
 */
package com.telriza.app.screens

private data class MBRow(
    val name: String,
    val key: String,
    val nDef: String,
    val vDef: String,
    val sDef: String,
    val count: Boolean
)
