/*
 * Reads an outdoor site form, derives a sitting degree, an optional dragon degree and a flat list
 * of peak names, and starts five repository queries at once inside the caller's coroutine scope.
 * Two upload calls, a Fuxingshan fetch and a Xuankong query all return an idle outcome when no
 * sitting degree exists. The Sanliao search runs in every case. All results, plus a text summary,
 * are awaited and packed into one OutdoorResult.
 */
package com.telriza.app.liqi

import com.telriza.app.tianxing.FuxingshanOutcome
import com.telriza.app.tianxing.FuxingshanPeakReq
import com.telriza.app.tianxing.XiaoshaOutcome
import com.telriza.app.tianxing.XiaoshaSandReq
import com.telriza.app.screens.degreeToSector
import com.telriza.app.screens.getHourGlyph
import com.telriza.app.xuankong.XuankongResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.data.AppPrefs
import java.time.Year

class AnalyzeShanCoroutine(
    private val form: OutdoorForm,
    private val hub: LiqiQueryEngine,
) {
    suspend fun CoroutineScope.analyze(): OutdoorResult {
        // hasSit records whether a sitting degree exists. sit falls back to 0.0, and that 0.0 is
        // still stored as sittingDegree.
        val hasSit = MountainDirections.toOutdoorDegree(form) != null
        val sit = MountainDirections.toOutdoorDegree(form) ?: 0.0
        // The dragon degree is parsed only when lailongChar is non-blank and differs from the
        // literal 未知; otherwise it stays null.
        val dragonDeg = if (form.lailongChar?.isNotBlank() == true && form.lailongChar != "未知") {
            MountainDirections.parseDegree(form.lailongChar)
        } else null
        val dragonRaw = hub.sanitizeInput(form.lailongChar)
        // A single peak entry may name several mountains, so every entry is split and flattened
        // into one list shared by the queries.
        val peakNames = buildList {
            form.peakChars.forEach { addAll(MountainDirections.splitMountains(it)) }
        }

        val summeryParts = mutableListOf<String>()
        if (hasSit) summeryParts.add(degreeToSector(sit))
        if (form.peakChars.isNotEmpty()) summeryParts.add("山峰:${form.peakChars.joinToString("、")}")
        if (dragonDeg != null) summeryParts.add("入首龙:${form.lailongChar}")
        val summary = summeryParts.joinToString("　")

        val currentYear = Year.now().value
        val school = AppPrefs.xuankongSchool
        // The facing direction is opposite the sitting direction.
        val sitFacingDegree = if (hasSit) (sit + 180.0) % 360 else null

        val xiaoLaiDeferred = async {
            if (!hasSit) return@async XiaoshaOutcome.Idle
            hub.tianxingRepo.upload(sit, peakNames.map { XiaoshaSandReq(it) }, yongType = "laibuyi")
        }

        val xiaoXiuDeferred = async {
            if (!hasSit) return@async XiaoshaOutcome.Idle
            hub.tianxingRepo.upload(sit, peakNames.map { XiaoshaSandReq(it) }, yongType = "xiu")
        }

        val fuxingDeferred = async {
            if (!hasSit) return@async FuxingshanOutcome.FuxingshanIdle
            // Without a dragon degree, the run glyph repeats the sitting glyph.
            val runGlyph = if (dragonDeg != null) getHourGlyph(dragonDeg) else getHourGlyph(sit)
            val sitGlyph = getHourGlyph(sit)
            hub.tianxingRepo.fetchFuxingshan(
                sitGlyph,
                runGlyph,
                peakNames.map { FuxingshanPeakReq(it) },
            )
        }

        val xuankongDeferred = async {
            if (!hasSit) return@async XuankongResult.Idle
            hub.xuankongRepo.query(
                mountain = sit,
                flyingYear = currentYear,
                facing = sitFacingDegree,
                school = school,
                null,
            )
        }

        // With no sitting degree, both glyphs are empty strings, and the raw sanitized dragon text
        // is sent rather than the parsed degree.
        val sanliaoDeferred = async {
            hub.sanliaoRepo.searchRecords(
                formattedSitShuo = if (hasSit) getHourGlyph(sit) else "",
                formattedChao = if (hasSit) getHourGlyph((sit + 180.0) % 360) else "",
                formattedRuShou = dragonRaw,
                peakNames = peakNames,
            )
        }

        // The tasks are already running, so awaiting them in sequence costs only as long as the
        // slowest one.
        return OutdoorResult(
            sittingDegree = sit,
            yongLasummary = summary,
            peakText = emptyList(),
            manualLailong = null,
            dragonDegree = dragonDeg,
            formattedSitShuo = null,
            formattedRuShou = null,
            xuankongResult = xuankongDeferred.await(),
            sanliaoOutcome = sanliaoDeferred.await(),
            xiaoshaLaiOutcome = xiaoLaiDeferred.await(),
            xiaoshaXiuOutcome = xiaoXiuDeferred.await(),
            fuxingshanOutcome = fuxingDeferred.await(),
        )
    }
}
