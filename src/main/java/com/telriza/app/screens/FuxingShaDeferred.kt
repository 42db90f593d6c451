/*
 * Builds the Fuxingshan result for a sitting degree. It returns FuxingshanIdle at once when there
 * is no sitting, and otherwise runs FuxingshanFetch on the IO dispatcher.
 */
package com.telriza.app.screens

import com.telriza.app.tianxing.FuxingshanFetch
import com.telriza.app.tianxing.FuxingshanOutcome
import com.telriza.app.tianxing.FuxingshanPeakReq
import com.telriza.app.tianxing.TianxingUploader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun FuxingShaDeferred(
    gHasSit: Boolean,
    tianxingRepo: TianxingUploader,
    gDragon: Double?,
    gSit: Double,
    gPeakMts: List<String>,
): FuxingshanOutcome =
    if (!gHasSit) FuxingshanOutcome.FuxingshanIdle
    else withContext(Dispatchers.IO) {
        // Without a dragon degree, the fallback glyph reuses the sitting degree, so headChar and
        // fallbackDragonChar then match; each peak string becomes one FuxingshanPeakReq.
        FuxingshanFetch(
            headChar = getHourGlyph(gSit),
            fallbackDragonChar = gDragon?.let { getHourGlyph(it) } ?: getHourGlyph(gSit),
            repo = tianxingRepo,
            peakReqs = gPeakMts.map { FuxingshanPeakReq(it) },
        )
    }
