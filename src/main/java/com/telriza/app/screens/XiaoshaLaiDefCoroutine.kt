/*
 * Returns Idle when there is no sit. Otherwise it uploads the sit with one XiaoshaSandReq per peak
 * string under "laibuyi" and returns the uploader's outcome.
 */
package com.telriza.app.screens

import com.telriza.app.tianxing.TianxingUploader
import com.telriza.app.tianxing.XiaoshaOutcome
import com.telriza.app.tianxing.XiaoshaSandReq

suspend fun xiaoshaLaiDefCoroutine(
    gHasSit: Boolean,
    tianxingRepo: TianxingUploader,
    gSit: Double,
    gPeakMts: List<String>,
): XiaoshaOutcome {
    if (!gHasSit) return XiaoshaOutcome.Idle
    return tianxingRepo.upload(
        gSit,
        gPeakMts.map { XiaoshaSandReq(it) },
        "laibuyi",
    )
}
