package com.telriza.app.luopanapi

/** Fetch the daliuren chart for a record's id. */
suspend fun LuopanRepository.paipanChartDaliuren(id: Long) =
    api.getPaipanChartDlr("record", id)
