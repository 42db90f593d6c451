/*
 * Expands each peak degree into its di-plate degrees, keeping gPeakDegs order. Each water triple
 * becomes a SanliaoWater from its first element and the hour glyph of its third. The function
 * returns one sanliao search using the three glyph strings.
 */
package com.telriza.app.screens

import com.telriza.app.liqi.SanliaoOutcome
import com.telriza.app.liqi.SanliaoRepository
import com.telriza.app.liqi.SanliaoWater
import app.tables.DirectionUtils
import app.tables.PlateKind

suspend fun sanliaoDefCoroutine(
    sanliaoRepo: SanliaoRepository,
    zsChar: String,
    cxChar: String,
    dragonChar: String,
    gPeakDegs: List<Double>,
    gWatersExpanded: List<Triple<String, Boolean, Double>>,
): SanliaoOutcome? {
    val zsDis =
        gPeakDegs
            .flatMap { DirectionUtils.plateDegrees(PlateKind.DI, it) }
    val items = gWatersExpanded.map { SanliaoWater(it.first, getHourGlyph(it.third)) }
    return sanliaoRepo.searchRecords(
        zuoshanChar = zsChar,
        liqiChar = cxChar,
        shenweiGlyphs = dragonChar,
        diPanDegrees = zsDis,
        neiDegrees = items,
    )
}
