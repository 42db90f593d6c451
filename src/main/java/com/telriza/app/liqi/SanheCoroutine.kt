/*
 * Returns Idle without an outgoing water degree; otherwise it calls syncPrices, passing sit only
 * when hasSit is true and null otherwise.
 */
package com.telriza.app.liqi

import com.telriza.app.sanhe.AnalyzeOutcome

internal suspend fun sanheCoroutine(hub: RepositoryHub, quDeg: Double?, sit: Double, hasSit: Boolean, firstWater: Double?, lailongDeg: Double?): AnalyzeOutcome {
    if (quDeg == null) return AnalyzeOutcome.Idle
    return RepositoryHub.getSanheRepo(hub).syncPrices(quDeg, if (hasSit) sit else null, firstWater, lailongDeg)
}
