package com.telriza.app.ui2

import com.telriza.app.liqi.SanliaoRepository
import com.telriza.app.luopanapi.LuopanRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/** 每个房间用 async 并行计算 detail，再 awaitAll 汇总。 */
suspend fun CoroutineScope.roomListCoroutine(
    inFangTopRecs: List<LuopanRecord>,
    inXiangRecs: List<LuopanRecord>,
    sanliaoRepo: SanliaoRepository,
    houseSitChar: String,
    ganzhiRe: Regex,
    xiangRoomOf: (LuopanRecord) -> String,
    recs: List<LuopanRecord>
): List<IndoorSanliaoSection> = inFangTopRecs.map { room ->
    async { roomDetail(room, inXiangRecs, sanliaoRepo, houseSitChar, ganzhiRe, xiangRoomOf, recs) }
}.awaitAll()
