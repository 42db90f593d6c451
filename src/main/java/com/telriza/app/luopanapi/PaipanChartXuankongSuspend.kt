/*
 * Loads a saved record's detailed chart, with source fixed to "record".
 */
package com.telriza.app.luopanapi

suspend fun paipanChartXuankongSuspend(repository: LuopanRepository, id: Long): Any? =
    repository.getApi().getPaipanChartDetailed("record", id)
