/*
 * Returns NajiaIdle when there is no facing degree. Otherwise it turns each expanded water triple
 * into a request, mapping true to "incoming" and false to "outgoing", and runs computeNajia on the
 * IO dispatcher.
 */
package com.telriza.app.liqi

import com.telriza.app.tianxing.NajiaOutcome
import com.telriza.app.tianxing.NajiaWaterReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun najiaCoroutine(hub: RepositoryHub, zuo: Double?, shuiExpanded: List<Triple<String, Boolean, Double>>): NajiaOutcome {
    if (zuo == null) return NajiaOutcome.NajiaIdle
    val r = RepositoryHub.getTianxingRepo(hub)
    val reqs = shuiExpanded.map { (name, isLaiInput, deg) ->
    NajiaWaterReq(
        degree = deg,
        flowType = if (isLaiInput) "incoming" else "outgoing",
        name = name
    ) }
    return withContext(Dispatchers.IO) { r.computeNajia(zuo, reqs) }
}
