/*
 * Builds one facing's analysis row from survey records. Records are filtered to this label and
 * split into water, mountain and entry-dragon groups, and their degrees become direction names
 * through plate kinds derived from the stored plate mode. A summary string is assembled from those
 * names. The school analyses are then launched as async children of the caller's scope, and all of
 * them are awaited before the results are packed into XiangAnalysis.
 */
package com.telriza.app.screens

import com.telriza.app.liqi.MountainDirections
import com.telriza.app.liqi.SanliaoRepository
import com.telriza.app.luopanapi.RecordDto
import com.telriza.app.sanhe.SanheRemote
import com.telriza.app.tianxing.TianxingUploader
import com.telriza.app.xuankong.XuankongRepository
import app.data.AppPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.tables.DirectionUtils
import app.tables.Orientation
import app.tables.OrientationParser
import app.tables.PlateKind

/**
 * Builds the [XiangAnalysis] row for [label] on the v4 result screen. It collects the
 * 来水/去水, 山峰 and 入首龙 records of that label, writes a one-line summary of their
 * directions and runs the per-school analyses concurrently.
 */
class ResultBScreenLambda(
    private val xiangByLabel: Map<String, RecordDto>,
    private val label: String,
    private val recs: List<RecordDto>,
    private val houseWaterMouth: Double?,
    private val sanheRepo: SanheRemote,
    private val tianxingRepo: TianxingUploader,
    private val xuankongRepo: XuankongRepository,
    private val year: Int,
    private val school: String,
    private val sanliaoRepo: SanliaoRepository,
) {
    /**
     * Every async below runs in the given scope, so cancelling that scope affects these analyses;
     * the call suspends until all seven have finished.
     */
    suspend operator fun invoke(scope: CoroutineScope): XiangAnalysis {
        val luopanRow = xiangByLabel[label]?.luopanDeg
        val hasXiang = luopanRow != null
        // With no facing record, 0.0 is passed on, and hasXiang tells the downstream calls and the
        // hour lookups that this degree was not measured.
        val luopanDeg = luopanRow ?: 0.0
        // The direction opposite the facing, or null when this label has no facing.
        val luopan = luopanRow?.let { (it + 180.0) % 360.0 }

        // One entry per water record: 来水, or 去水 for every other water type, whether it flows in, and its angle.
        val flowNotes = recs.filter {
            // The text before "@" in a record's source is treated as its type; 走口 and 水口 count as
            // outflow, and records without a degree are dropped by mapNotNull.
            it.source.isValidSource() && it.source.normalizeLabel() == label &&
                it.source.substringBefore("@") in listOf("来水", "去水", "走口", "水口")
        }.mapNotNull { r -> r.luopanDeg?.let { if (r.source.substringBefore("@") == "来水") Triple("来水", true, it) else Triple("去水", false, it) } }

        val mountainRecs = recs.filter {
            it.source.isValidSource() && it.source.normalizeLabel() == label && it.source.substringBefore("@") == "山峰"
        }
        val mountainDegs = mountainRecs.mapNotNull { it.luopanDeg }

        // This takes the first matching 来水 record, not the first one with a degree, so the result
        // can be null even when a later 来水 record has an angle.
        val shuixiangDeg = recs.firstOrNull {
            it.source.isValidSource() && it.source.normalizeLabel() == label && it.source.substringBefore("@") == "来水"
        }?.luopanDeg

        // As with 来水, only the first matching 入首龙 record is used.
        val ruShouRec = recs.firstOrNull {
            it.source.isValidSource() && it.source.normalizeLabel() == label && it.source.substringBefore("@") == "入首龙"
        }
        val ruShouDeg = ruShouRec?.luopanDeg

        // The plate mode is read once here; water, mountain (FENG) and entry dragon (OTHER) may
        // then resolve to different plate kinds.
        val plate = AppPrefs.plateMode
        val shuiKind = OrientationParser.plateKind(Orientation.SHUI, plate)
        val fengKind = OrientationParser.plateKind(Orientation.FENG, plate)
        val diKind = OrientationParser.plateKind(Orientation.OTHER, plate)

        // One mountain degree can yield several names, and duplicates are kept; only the summary
        // removes them, while the analyses get the full list.
        val mountainsText = buildList {
            for (d in mountainDegs) {
                for (name in DirectionUtils.directionsFor(fengKind, d)) add(name)
            }
        }

        // Water always uses PlateKind.DI here, whatever the plate mode; names that parseDegree
        // rejects are dropped, so a note can yield zero or more entries.
        val flowEntries = flowNotes.flatMap { (type, isInflow, deg) ->
            DirectionUtils.directionsFor(PlateKind.DI, deg).mapNotNull { name ->
                MountainDirections.parseDegree(name)?.let { Triple(type, isInflow, it) }
            }
        }

        val luopanEntry = buildList {
            if (hasXiang) add(formatFacing(luopanDeg))
            val inflowDirs = flowNotes.filter { it.second }.map { (_, _, d) ->
                DirectionUtils.directionOf(shuiKind, d)
            }.distinct()
            val outflowDirs = flowNotes.filter { !it.second }.map { (_, _, d) ->
                DirectionUtils.directionOf(shuiKind, d)
            }.distinct()
            val mountainDirs = mountainsText.distinct()

            val ruShouDir = ruShouDeg?.let { DirectionUtils.directionOf(diKind, it) }
            if (ruShouDir != null) add("入首龙:$ruShouDir")
            if (inflowDirs.isNotEmpty()) add("来水:${inflowDirs.joinToString("、")}")
            if (outflowDirs.isNotEmpty()) add("去水:${outflowDirs.joinToString("、")}")
            if (mountainDirs.isNotEmpty()) add("山峰:${mountainDirs.joinToString("、")}")
        }.joinToString("\u3000")

        // The per-school analyses run concurrently; they are awaited in order below.
        val sanheDfd = scope.async { sanheDeferred(houseWaterMouth, sanheRepo, luopanDeg, shuixiangDeg, ruShouDeg) }
        val najiaDfd = scope.async { najiaDeferred(luopan, tianxingRepo, flowEntries) }
        val xiuDfd = scope.async { xiaoshaXiuDefCoroutine(hasXiang, tianxingRepo, luopanDeg, mountainsText) }
        val laiDfd = scope.async { xiaoshaLaiDefCoroutine(hasXiang, tianxingRepo, luopanDeg, mountainsText) }
        val fuxingshanDfd = scope.async { fuxingShaDeferred(hasXiang, tianxingRepo, ruShouDeg, luopanDeg, mountainsText) }
        val xuankongDfd = scope.async { xuankongDefCoroutine(hasXiang, xuankongRepo, luopanDeg, year, luopan, school, houseWaterMouth) }
        // The entry-dragon hour is computed only when the label is exactly 屋向.
        val isHouseFacing = label == "屋向"
        // The hour glyphs are computed before the sanliao job is launched because that job takes
        // them as inputs; the opposite hour uses the same +180 wrap as luopan.
        val xiangShichenDfd = if (hasXiang) hourGlyph(luopanDeg) else ""
        val hexiangShichenDfd = if (hasXiang) hourGlyph((luopanDeg + 180.0) % 360.0) else ""
        val ruShouShichenDfd = if (isHouseFacing && ruShouDeg != null) hourGlyph(ruShouDeg) ?: "" else ""
        val sanliaoDfd = scope.async { sanliaoDefCoroutine(sanliaoRepo, xiangShichenDfd, hexiangShichenDfd, ruShouShichenDfd, mountainDegs, flowEntries) }

        val sanhe = sanheDfd.await(); val najia = najiaDfd.await(); val xiu = xiuDfd.await(); val lai = laiDfd.await()
        val fuxingshan = fuxingshanDfd.await(); val xuankong = xuankongDfd.await(); val sanliao = sanliaoDfd.await()

        // The arguments are positional, so this order must match XiangAnalysis's constructor.
        return XiangAnalysis(
            label, luopanDeg, luopanEntry,
            flowNotes,
            houseWaterMouth, shuixiangDeg, ruShouDeg,
            sanhe, najia, xiu, lai, fuxingshan, xuankong, sanliao,
        )
    }
}
