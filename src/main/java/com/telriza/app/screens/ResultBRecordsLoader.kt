/*
 * Builds one result per top-level room record by running roomResultCoroutine for each of them at
 * the same time in the caller's scope. Each result is a pair of record lists plus a string.
 */
package com.telriza.app.screens

import com.telriza.app.liqi.SanliaoRepository
import com.telriza.app.luopanapi.RecordDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

private suspend fun CoroutineScope.resultBRecordsLoader(
    inFangTopRecs: kotlin.collections.List<RecordDto>,
    inXiangRecs: kotlin.collections.List<RecordDto>,
    sanliaoRepo: SanliaoRepository,
    houseSitChar: String,
    ganzhiRe: kotlin.text.Regex,
    xiangRoomOf: (RecordDto) -> String?,
    recs: kotlin.collections.List<RecordDto>,
): kotlin.collections.List<kotlin.Triple<kotlin.collections.List<RecordDto>, kotlin.collections.List<RecordDto>, String>> {
    // One concurrent job per top-level room record, all awaited together.
    val perRoom = inFangTopRecs.map { topRec ->
        async {
            // The remaining arguments go unchanged to every room's job.
            roomResultCoroutine(
                topRec,
                inXiangRecs,
                sanliaoRepo,
                houseSitChar,
                ganzhiRe,
                xiangRoomOf,
                recs,
            )
        }
    }.awaitAll()
    // awaitAll keeps input order, so item i belongs to inFangTopRecs[i]. An empty input gives an
    // empty list, and a failed job makes awaitAll throw.
    return perRoom
}
