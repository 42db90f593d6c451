/*
 * The zaokou section of the result: text fields plus an items list, all defaulting to empty.
 */
package com.telriza.app.liqi

data class SanliaoZaokou(
    val zaokou: String = "",
    val sex: String = "",
    val guaming: String = "",
    val zaoxiang: String = "",
    val younian: String = "",
    val title: String = "",
    val items: List<SanliaoZaokouItem> = emptyList(),
)
