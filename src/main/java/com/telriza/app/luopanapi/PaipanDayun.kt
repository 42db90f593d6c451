/*
 * Groups dayun steps and xiaoyun lists with an index and a qiyun string.
 */
package com.telriza.app.luopanapi

data class PaipanDayun(
    val steps: List<PaipanDayunStep>? = null,
    val index: Int = 0,
    val qiyun: String = "",
    val xiaoyun: List<PaipanXiaoyun>? = null
)
