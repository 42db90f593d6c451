/*
 * Holds an optional error message and an enabled flag, both null by default.
 */
package com.telriza.app.dist

data class DistBindData(
    val err: String? = null,
    val enabled: Boolean? = null,
)
