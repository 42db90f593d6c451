package com.telriza.app.luopanapi

/** 小运信息。 */
data class PaipanXiaoyun(
    val year: Int = 0,
    val sui: Int = 0,
    val gz: String = "",
    val gan: String = "",
    val zhi: String = "",
    val ganWx: String = "",
    val zhiWx: String = "",
)
