/*
 * Asks SanheRemote.syncPrices for an analysis once a water mouth degree exists, and otherwise
 * returns Idle without any call.
 */
package com.telriza.app.screens

import com.telriza.app.sanhe.AnalyzeOutcome
import com.telriza.app.sanhe.SanheRemote

/**
 * A sitting of 0 or less is sent as null, so 0.0 becomes null while 185.5 passes through
 * unchanged.
 */
private suspend fun SanheDeferred(
    houseWaterMouth: Double?,
    sanheRepo: SanheRemote,
    gSit: Double,
    gWaterSource: Double?,
    gDragon: Double?,
): AnalyzeOutcome =
    if (houseWaterMouth == null) AnalyzeOutcome.Idle
    else sanheRepo.syncPrices(
        direction = houseWaterMouth,
        sitting = gSit.takeIf { it > 0 },
        water = gWaterSource,
        dragon = gDragon,
    )
