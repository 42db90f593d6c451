/*
 * Returns Idle without a sit. Otherwise it uploads the sit with one XiaoshaSandReq per peak string
 * under "xiu" and returns that outcome.
 */
package com.telriza.app.screens

import com.telriza.app.tianxing.TianxingUploader
import com.telriza.app.tianxing.XiaoshaOutcome
import com.telriza.app.tianxing.XiaoshaSandReq

suspend fun xiaoshaXiuDefCoroutine(
    gHasSit: Boolean,
    tianxingRepo: TianxingUploader,
    gSit: Double,
    gPeakMts: List<String>,
): XiaoshaOutcome {
    if (!gHasSit) return XiaoshaOutcome.Idle
    return tianxingRepo.upload(
        gSit,
        gPeakMts.map { XiaoshaSandReq(it) },
        "xiu",
    )
}
