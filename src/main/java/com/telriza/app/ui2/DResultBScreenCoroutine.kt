/*
 * Turns one facing label's survey records into water, peak and dragon-entry degrees and a one-line
 * text summary, then starts seven analyses on the caller's scope and packs their awaited results
 * into an XiangAnalysis. Records are chosen by the same three-part test each time:
 * ChartHelper.isTagged, a labelOf match, and the kind from S4.p_2.m0. Analyses that need a facing
 * return null when the label has no degree. Every job is started before the first await, so they
 * run concurrently, and an exception from any of them surfaces at its await.
 */
package com.telriza.app.ui2

import com.telriza.app.liqi.MountainDegrees
import com.telriza.app.liqi.SanliaoRepository
import com.telriza.app.luopanapi.LuopanRecord
import com.telriza.app.sanhe.RemoteRepository
import com.telriza.app.tianxing.TianxingReporter
import com.telriza.app.xuankong.XuankongApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import plate.FormatHelper
import plate.Plate
import plate.PlateChooser
import plate.UnitSystem
import prefs.PlateConfigStore

/**
 * Every input is fixed at construction, so invoke can run more than once with the same inputs.
 */
class DResultBScreenCoroutine(
    private val xiangByLabel: Map<String, LuopanRecord>,
    private val label: String,
    private val recs: List<LuopanRecord>,
    private val mainLabel: String?,
    private val houseWaterMouth: Double?,
    private val outXiangTypes: List<String>,
    private val defLabel: String,
    private val sanheRepo: RemoteRepository,
    private val tianxingRepo: TianxingReporter,
    private val xuankongRepo: XuankongApi,
    private val year: Int,
    private val school: String?,
    private val sanliaoRepo: SanliaoRepository,
) {
    /**
     * The scope must outlive this call, because the jobs are launched in it and awaited before
     * returning.
     */
    suspend operator fun invoke(scope: CoroutineScope): XiangAnalysis {
        val rep = xiangByLabel[label]
        // Facing counts only when a record exists for the label and it has a degree.
        val hasFacing = rep?.degree != null
        // With no facing, 0.0 is still stored in the result and passed to sanheRepo; a facing of
        // 350 gives an opposite degree of 170.
        val baseFacing = xiangByLabel[label]?.degree ?: 0.0
        // Degree opposite the facing
        val xiangIndegree = if (hasFacing) (baseFacing + 180.0) % 360 else null

        // Only the four water kinds pass this filter.
        val waters = recs.filter { ChartHelper.isTagged(it.tag) && labelOf(it.tag, defLabel, outXiangTypes) == label && S4.p_2.m0(it.tag, "@", it.tag) in listOf("来水", "去水", "走口", "水口") }
        val waterInfo = waters.mapNotNull { r ->
            val d = r.degree ?: return@mapNotNull null
            val kind = S4.p_2.m0(r.tag, "@", r.tag)
            // Every kind except 来水 is marked as outgoing (false), so 走口 and 水口 are grouped with
            // 去水.
            Triple(if (kind == "来水") "来水" else "去水", kind == "来水", d)
        }
        val mtDegrees = recs.filter { ChartHelper.isTagged(it.tag) && labelOf(it.tag, defLabel, outXiangTypes) == label && S4.p_2.m0(it.tag, "@", it.tag) == "山峰" }.mapNotNull { it.degree }
        // Only the first matching record in recs order counts; the result is null if there is none
        // or its degree is missing.
        val primaryWater = recs.firstOrNull { ChartHelper.isTagged(it.tag) && labelOf(it.tag, defLabel, outXiangTypes) == label && S4.p_2.m0(it.tag, "@", it.tag) == "来水" }?.degree
        val dragonEntry = recs.firstOrNull { ChartHelper.isTagged(it.tag) && labelOf(it.tag, defLabel, outXiangTypes) == label && S4.p_2.m0(it.tag, "@", it.tag) == "入首龙" }?.degree

        // The level is read once per call, so all three plates share it.
        val level = PlateConfigStore.current()
        val homeUnit = PlateChooser.plateFor(UnitSystem.SHUI, level)
        val mountainUnit = PlateChooser.plateFor(UnitSystem.FENG, level)
        val otherUnit = PlateChooser.plateFor(UnitSystem.OTHER, level)

        // One degree can yield several names; duplicates stay here for the reports and are removed
        // only for the summary.
        val mtStrings = mtDegrees.flatMap { FormatHelper.namesAt(mountainUnit, it) }
        // Each water resolved to the centre degrees of its earth-plate mountains
        val waterDegreesStrings = waterInfo.flatMap { water ->
            FormatHelper.namesAt(Plate.DI, water.third).mapNotNull { dg ->
                MountainDegrees.centerOf(dg)?.let { dval -> Triple(water.first, water.second, dval.toDouble()) }
            }
        }

        // Summary parts follow a fixed order: direction, dragon, incoming, outgoing, peaks. They
        // are joined with an ideographic space, and empty groups are left out.
        val facingNones = ArrayList<String>()
        if (hasFacing) facingNones += directionName(baseFacing)

        val waterCome = waterInfo.filter { it.second }.map { FormatHelper.nameAt(homeUnit, it.third) }
        // distinct keeps the order of first appearance.
        val waterCome2 = waterCome.distinct()
        val waterGo = waterInfo.filter { !it.second }.map { FormatHelper.nameAt(homeUnit, it.third) }
        val waterGo2 = waterGo.distinct()
        val mtStr = mtStrings.distinct()

        val dragonStr = dragonEntry?.let { FormatHelper.nameAt(otherUnit, it) }
        dragonStr?.let { facingNones += "入首龙:$it" }
        if (waterCome2.isNotEmpty()) facingNones += "来水:${waterCome2.joinToString("、")}"
        if (waterGo2.isNotEmpty()) facingNones += "去水:${waterGo2.joinToString("、")}"
        if (mtStr.isNotEmpty()) facingNones += "山峰:${mtStr.joinToString("、")}"
        val summary = facingNones.joinToString("\u3000")

        val hwm = houseWaterMouth
        // This job runs even without a facing.
        val sanheJob = scope.async { sanheRepo.analyze(hwm, baseFacing, primaryWater, dragonEntry) }
        val waterJob = scope.async {
            // With no facing there is no opposite degree, so the water report is skipped.
            val q = xiangIndegree ?: return@async null
            tianxingRepo.waterReport(q, waterDegreesStrings)
        }
        val mountainJob = scope.async { if (hasFacing) tianxingRepo.mountainReport(baseFacing, mtStrings) else null }
        val peakJob = scope.async { if (hasFacing) tianxingRepo.peakReport(baseFacing, mtStrings) else null }
        val dragonJob = scope.async { if (hasFacing) tianxingRepo.dragonReport(baseFacing, dragonEntry, mtStrings) else null }
        val xuankongJob = scope.async {
            if (!hasFacing) return@async null
            xuankongRepo.chart(baseFacing, year, xiangIndegree, school, hwm)
        }
        val mainDef = label == mainLabel
        val facingDir = if (hasFacing) sectorName(baseFacing) else ""
        val sun = if (hasFacing) sectorName((baseFacing + 180.0) % 360) else ""
        // The dragon sector is used only for the main label; otherwise it is an empty string.
        val face = (if (mainDef) dragonEntry?.let { sectorName(it) } else null) ?: ""
        val sanliaoJob = scope.async { sanliaoRepo.analyze(facingDir, sun, face, mtDegrees, waterDegreesStrings) }

        val xiangHasMain = label == mainLabel
        val xiangMainLabel = label
        val xiangHwm = houseWaterMouth
        // Awaiting in sequence does not serialise the jobs, since all have already started.
        return XiangAnalysis(
            xiangHasMain, xiangMainLabel, baseFacing, summary, waterInfo, xiangHwm, primaryWater, dragonEntry,
            sanheJob.await(), waterJob.await(), mountainJob.await(), peakJob.await(), dragonJob.await(),
            xuankongJob.await(), sanliaoJob.await(),
        )
    }
}
