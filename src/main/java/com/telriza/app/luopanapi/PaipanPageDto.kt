package com.telriza.app.luopanapi

/** 排盘分页 */
data class PaipanPageDto(
    val total: Int = 0,
    val list: List<PaipanDto>? = null,
)
