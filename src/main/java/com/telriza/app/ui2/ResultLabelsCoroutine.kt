/*
 * Runs dResultBScreenCoroutine once per label, each in its own async child of the receiver scope,
 * then returns the results in the same order as labels. Every call shares the same repositories
 * and inputs and differs only by label. An empty label list yields an empty list.
 */
package com.telriza.app.ui2

import com.telriza.app.liqi.SanliaoRepository
import com.telriza.app.luopanapi.LuopanRecord
import com.telriza.app.sanhe.RemoteRepository
import com.telriza.app.tianxing.TianxingReporter
import com.telriza.app.xuankong.XuankongApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/** DResultBScreen：每个 label 用 async 并行计算，再 awaitAll 汇总。 */
suspend fun CoroutineScope.resultLabelsCoroutine(
    labels: List<String>,
    xiangByLabel: Map<String, LuopanRecord>,
    recs: List<LuopanRecord>,
    mainLabel: String,
    houseWaterMouth: Double?,
    outXiangTypes: List<String>,
    defLabel: String,
    sanheRepo: RemoteRepository,
    tianxingRepo: TianxingReporter,
    xuankongRepo: XuankongApi,
    year: Int,
    school: String,
    sanliaoRepo: SanliaoRepository
): List<ResultsScreenItem> = labels.map { label ->
    async {
        // awaitAll throws as soon as any child fails.
        dResultBScreenCoroutine(
            xiangByLabel, label, recs, mainLabel, houseWaterMouth, outXiangTypes, defLabel,
            sanheRepo, tianxingRepo, xuankongRepo, year, school, sanliaoRepo
        )
    }
}.awaitAll()
