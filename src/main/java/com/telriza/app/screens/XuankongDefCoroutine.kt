/*
 * Returns Idle without a sit. Otherwise it passes sit, year, facing, school and water mouth to the
 * xuankong repository in that order.
 */
package com.telriza.app.screens

import com.telriza.app.xuankong.XuankongRepository
import com.telriza.app.xuankong.XuankongResult

suspend fun xuankongDefCoroutine(
    gHasSit: Boolean,
    xuankongRepo: XuankongRepository,
    gSit: Double,
    year: Int,
    gFacing: Double?,
    school: String,
    houseWaterMouth: Double?,
): XuankongResult {
    if (!gHasSit) return XuankongResult.Idle
    return xuankongRepo.query(gSit, year, gFacing, school, houseWaterMouth)
}
