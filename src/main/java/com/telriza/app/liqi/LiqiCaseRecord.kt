/*
 * Holds the same fields as LiqiCaseDetail without the payload, with defaults that allow a
 * no-argument constructor.
 */
package com.telriza.app.liqi

data class LiqiCaseRecord(
    var id: Long = 0,
    var name: String = "",
    var scene: String = "",
    var createdAt: String = ""
)
