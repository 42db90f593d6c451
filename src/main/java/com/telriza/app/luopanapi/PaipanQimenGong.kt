package com.telriza.app.luopanapi

/** 奇门宫位数据结构 */
data class PaipanQimenGong(
    val value: String = "",
    val bamen: String = "",
    val zhifu: String = "",
    val jiuxing: String = "",
    val tiangan: List<String>? = null,
    val digan: List<String>? = null,
    val dibamen: String = "",
)
