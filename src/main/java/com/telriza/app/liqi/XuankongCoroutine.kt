/*
 * Returns Idle without a sitting direction; otherwise it passes sit, year and school, plus the
 * possibly null facing and outgoing degrees, to analyzeXuankong.
 */
package com.telriza.app.liqi

import com.telriza.app.xuankong.XuankongResult2

internal suspend fun xuankongCoroutine(
    hub: RepositoryHub,
    hasSit: Boolean,
    sit: Double,
    year: Int,
    zuo: Double?,
    school: String,
    quDeg: Double?,
): XuankongResult2 {
    if (!hasSit) return XuankongResult2.Idle
    return hub.xuankongRepo.analyzeXuankong(sit, year, zuo, school, quDeg)
}
