/*
 * Computes an outdoor result from an OutdoorForm. It takes the sitting degree, builds a display
 * line of direction and dragon, and runs the flying-star and sanliao lookups concurrently. The
 * results are packed into an OutdoorResult whose other slots are left empty or null.
 */
package com.telriza.app.liqi

import com.telriza.app.screens.degreeToSector
import com.telriza.app.screens.getHourGlyph
import com.telriza.app.xuankong.XuankongResult2
import java.time.Year
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.data.AppPrefs

/**
 * Outdoor 来龙 analysis.
 */
suspend fun analyzeLailong(form: OutdoorForm, engine: LiqiQueryEngine): OutdoorResult = coroutineScope {
    val sitDegree = MountainDirections.toOutdoorDegree(form)
    val hasSit = sitDegree != null
    val sit: Double = sitDegree ?: 0.0

    // A blank or "未知" dragon glyph becomes null, so sitDeg is null and the 入首龙 part is left out.
    val lailongChar = form.lailongChar?.let { if (!it.isBlank() && it != "未知") it else null }
    val sitDeg = lailongChar?.let { MountainDirections.parseDegree(it) }

    // The sanitized value comes from the raw form.lailongChar, not the filtered lailongChar, and
    // is sent as dragonHead.
    val dragonC = engine.sanitizeInput(form.lailongChar)

    // paramLine — 坐向 and 入首龙
    val paramParts = mutableListOf<String>()
    if (hasSit) paramParts += degreeToSector(sit)
    if (sitDeg != null) paramParts += "入首龙:${form.lailongChar}"
    // Parts are joined by a full-width space, and the line is empty when neither part is present.
    val paramLine = paramParts.joinToString("　")

    val xkYear = Year.now().value
    val xkSchool = AppPrefs.getXuankongSchool()
    // With no sit this is null. Otherwise, a sit of 200° gives 20°.
    val xkYuny = if (hasSit) (180.0 + sit) % 360 else null

    // Run the 流年玄空飞星 and the 三僚 lookup concurrently.
    val xkD = async { fetchLailongYearInfo(hasSit, engine, sit, xkYear, xkYuny, xkSchool) }
    val slD = async { fetchLailongSitInfo(hasSit, sit, dragonC, engine) }

    // The arguments are positional, so their order must match the OutdoorResult constructor.
    OutdoorResult(
        sit,
        paramLine,
        emptyList(),
        null,
        sitDeg,
        null,
        null,
        xkD.await(),
        slD.await(),
    )
}

// ─── Private fetchers ─────────────────────────────────────────────────

private suspend fun fetchLailongYearInfo(
    hasSit: Boolean,
    engine: LiqiQueryEngine,
    sit: Double,
    xkYear: Int,
    xkYuny: Double?,
    xkSchool: String,
): XuankongResult2 = if (!hasSit) XuankongResult2.Empty else {
    // Without a sit the repository is never called and Empty is returned.
    engine.xuankongRepo.analyze(sit, xkYear, xkYuny, xkSchool, null)
}

private suspend fun fetchLailongSitInfo(
    hasSit: Boolean,
    sit: Double,
    dragonC: String?,
    engine: LiqiQueryEngine,
): SanliaoOutcome {
    val r = engine.sanliaoRepo
    // Without a sit, both the sitting and the facing glyph are sent as "".
    return r.searchRecords(
        houseSit = if (hasSit) getHourGlyph(sit) else "",
        chaoxiang = if (hasSit) getHourGlyph((sit + 180.0) % 360) else "",
        dragonHead = dragonC,
    )
}
