/*
 * One dayun step: ord, gz with gan and zhi and their Wx, plus start and sui.
 */
package com.telriza.app.luopanapi

data class PaipanDayunStep(
    val ord: Int = 0,
    val gz: String = "",
    val gan: String = "",
    val zhi: String = "",
    val ganWx: String = "",
    val zhiWx: String = "",
    val start: Int = 0,
    val sui: Int = 0
)
