/*
 * Maps the sitting degree, its opposite and each expanded water degree to hour glyphs, then
 * searches the sanliao records with them. Without a sitting direction, both dragon glyphs are
 * empty strings.
 */
package com.telriza.app.liqi

import com.telriza.app.screens.getHourGlyph

internal suspend fun dragonAnalysisCoroutine(
    hub: RepositoryHub,
    hasSit: Boolean,
    sit: Double,
    dragonRaw: String,
    shuiExpanded: List<Triple<String, Boolean, Double>>,
): SanliaoOutcome {
    val r = hub.sanliaoRepo
    val sitDragon = if (hasSit) getHourGlyph(sit) else ""
    val facingDragon = if (hasSit) getHourGlyph((sit + 180) % 360) else ""
    val waters = shuiExpanded.map { SanliaoWater(it.first, getHourGlyph(it.third)) }
    return r.searchRecords(
        sitDragon = sitDragon,
        facingDragon = facingDragon,
        rawDragon = dragonRaw,
        waters = waters,
    )
}
