/*
 * Turns a facing degree and water entries into a NajiaFetch run on the IO dispatcher, or yields
 * NajiaIdle when the facing degree is null.
 */
package com.telriza.app.screens

import com.telriza.app.tianxing.NajiaFetch
import com.telriza.app.tianxing.NajiaOutcome
import com.telriza.app.tianxing.NajiaWaterReq
import com.telriza.app.tianxing.TianxingUploader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun NajiaDeferred(
    gFacing: Double?,
    tianxingRepo: TianxingUploader,
    gWatersExpanded: List<Triple<String, Boolean, Double>>,
): NajiaOutcome =
    if (gFacing == null) NajiaOutcome.NajiaIdle
    else withContext(Dispatchers.IO) {
        // gFacing is passed as dragon. Each triple (name, flag, degree) is reordered into the
        // request, so ("A", true, 90.0) becomes NajiaWaterReq(90.0, "incoming", "A").
        NajiaFetch(
            dragon = gFacing,
            repo = tianxingRepo,
            waters = gWatersExpanded.map { (wn, dir, dg) ->
                NajiaWaterReq(dg, if (dir) "incoming" else "outgoing", wn)
            },
        )
    }
