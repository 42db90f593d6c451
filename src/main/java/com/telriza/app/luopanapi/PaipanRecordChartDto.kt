/*
 * Generic chart record where the caller picks payload type T; every field has a default, and chart
 * defaults to null.
 */
package com.telriza.app.luopanapi

data class PaipanRecordChartDto<T>(
    val source: String = "",
    val id: Long = 0,
    val type: String = "",
    val typeName: String = "",
    val title: String = "",
    val chart: T? = null,
)
