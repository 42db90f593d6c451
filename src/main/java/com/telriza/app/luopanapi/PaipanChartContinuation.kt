package com.telriza.app.luopanapi

/** Fetch the chart for a source and id. */
suspend fun LuopanRepository.paipanChart(source: String, id: Long): Result<Map<String, @JvmSuppressWildcards Any?>> =
    api.getChartForS(source, id)
