/*
 * Holds four plain string fields, all defaulting to empty, with no key renaming.
 */
package com.telriza.app.luopanapi

data class PaipanLiuyaoShensha(
    val yima: String = "",
    val taohua: String = "",
    val ganlu: String = "",
    val text: String = "",
)
