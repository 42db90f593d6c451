/*
 * Holds one saved case with its payload; every field has a default, so a no-argument constructor
 * exists.
 */
package com.telriza.app.liqi

data class LiqiCaseDetail(
    var id: Long = 0,
    var name: String = "",
    var scene: String = "",
    var payload: String = "",
    var createdAt: String = ""
)
