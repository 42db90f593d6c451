/*
 * Turns one outdoor form into degrees for sitting, facing, water and dragon, then runs four
 * analyses concurrently inside one coroutine scope. It packs their outcomes with a text summary.
 * The facing degree and the expanded water list are shared by several branches. If any branch
 * throws, the scope cancels the rest and the whole call fails.
 */
package com.telriza.app.liqi

import app.data.AppPrefs
import com.telriza.app.screens.degreeToSector
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun analyzeShuiCoroutine(hub: RepositoryHub, form: OutdoorForm): OutdoorResult = coroutineScope {
    val sitDeg = MountainDirections.toOutdoorDegree(form)
    val hasSit = sitDeg != null
    // sit is 0.0 when no direction is given, so callees read it only together with hasSit.
    val sit = sitDeg ?: 0.0
    // Facing is the opposite degree; for example, sit 270 gives 450 % 360 = 90.
    val zuo = if (hasSit) (sit + 180) % 360 else null

    val firstWater = form.laishuiChars.firstOrNull()?.let { MountainDirections.parseDegree(it) }
    val quDeg = form.qushuiChar?.let { MountainDirections.parseDegree(it) }
    // Blank entries and "未知" count as no dragon, so lailongDeg stays null.
    val lailong = form.lailongChar?.takeIf { it.isNotBlank() && it != "未知" }
    val lailongDeg = lailong?.let { MountainDirections.parseDegree(it) }
    // dragonRaw comes from the unfiltered lailongChar, unlike lailongDeg.
    val dragonRaw = hub.sanitizeInput(form.lailongChar)

    // Holds one entry per incoming char that parses, plus the outgoing one; entries that fail to
    // parse are dropped.
    val water = buildList<Triple<String, Boolean, Double>> {
        form.laishuiChars.forEach { ch ->
            MountainDirections.parseDegree(ch)?.let { add(Triple("来水", true, it)) }
        }
        if (quDeg != null) add(Triple("去水", false, quDeg))
    }
    // Unlike water, each entry is split with splitMountains and every piece is converted on its
    // own. This list feeds the najia and dragon branches.
    val shuiExpanded = buildList<Triple<String, Boolean, Double>> {
        form.laishuiChars.forEach { ch ->
            MountainDirections.splitMountains(ch).forEach { mIn: String ->
                MountainDirections.charToDegree(mIn)?.let { add(Triple("来水", true, it)) }
            }
        }
        form.qushuiChar?.let { qu ->
            MountainDirections.splitMountains(qu).forEach { mIn: String ->
                MountainDirections.charToDegree(mIn)?.let { add(Triple("去水", false, it)) }
            }
        }
    }

    val summary = buildList<String> {
        if (hasSit) add(degreeToSector(sit))
        if (form.laishuiChars.isNotEmpty()) add("来水:${form.laishuiChars.joinToString("、")}")
        form.qushuiChar?.let { add("去水:$it") }
        // The dragon is listed only when it parsed to a degree.
        if (lailongDeg != null) add("入首龙:${form.lailongChar}")
    }.joinToString("　")

    val year =
        java.time.Year.now().value
    val school = AppPrefs.getXuankongSchool()

    // 并行发起 4 分析（三合 / 纳甲 / 玄空 / 三僚）
    val d_sanhe = async { sanheCoroutine(hub, quDeg, sit, hasSit, firstWater, lailongDeg) }
    val d_najia = async { najiaCoroutine(hub, zuo, shuiExpanded) }
    val d_xuankong = async { xuankongCoroutine(hub, hasSit, sit, year, zuo, school, quDeg) }
    val d_sanliao =
        async {
            dragonAnalysisCoroutine(hub, hasSit, sit, dragonRaw, shuiExpanded)
        }

    // 一次性收尾
    val sanhe = d_sanhe.await()
    val najia = d_najia.await()
    val xuankong = d_xuankong.await()
    val sanliao = d_sanliao.await()
    OutdoorResult(sit, summary, water, firstWater, lailongDeg, sanhe, najia, xuankong, sanliao)
}
