/*
 * Named chart record pairing its source and string params with an optional PaipanChart.
 */
package com.telriza.app.luopanapi

data class PaipanChartDto(
    val source: String = "",
    val id: Long = 0,
    val name: String = "",
    val params: Map<String, String>? = null,
    val chart: PaipanChart? = null,
)
