package com.telriza.app.luopanapi

/** Fetch the daliuren chart for a record's id. */
suspend fun LuopanRepository.paipanChartDaliuren(id: Long): Result<Map<String, @JvmSuppressWildcards Any?>> =
    api.getDaliurenChart("record", id)
