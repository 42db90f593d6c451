/*
 * Groups chart maps and a sub panel; every part may be absent and defaults to null.
 */
package com.telriza.app.luopanapi

import com.telriza.app.luopanapi.PaipanCol as ApiResponse
import com.telriza.app.luopanapi.PaipanDayun as LuopanSubPanel

data class PaipanChart(
    val sizhu: Map<String, ApiResponse>? = null,
    val kongwang: Map<String, String>? = null,
    val dayun: LuopanSubPanel? = null,
    val shenshaGroup: Map<String, String>? = null,
)
