/*
 * Drives two stakeout workflows from live RTK fixes. StakeMath turns a captured fix and the
 * targets kept in StakeState or MeasureState into guidance values, and the composables re-read the
 * shared RtkSolution on every recomposition and move between pages through NavActions. In the
 * sit-facing flow, C1 stores the sit degree and the distance. SetPointScreen then captures start
 * point A and derives target B, C2, C3 and C4 guide the user to B, and StakeDoneScreen reports the
 * magnetic bearing from A to the placed point. The azimuth flow stores a magnetic azimuth,
 * captures a base point, guides the user sideways onto the base-bearing line and reports the
 * measured bearing. Each step depends on state written by the step before it.
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telriza.app.geo.GeoMath
import com.telriza.app.geo.MagneticDeclination
import com.telriza.app.liqi.findSector
import com.telriza.app.liqi.formatFullLabel
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRecord
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MeasureState as SaveSource
import com.telriza.app.luopanapi.Project
import com.telriza.app.settings.AccuracySettings
import com.telriza.app.ui.RtkViewModel
import com.telriza.app.ui2.ProjectStakeRecordsLoader
import com.telriza.app.ui2.SelectionState
import com.telriza.app.ui2.ToleranceHintCard
import gnss.RtkFixState
import gnss.RtkSolution
import java.util.Locale
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import com.telriza.app.ui2.MeasureState as StakeState

// ── 放线:坐向放线(C1 → C → C2 → C3 → C4 → 完成)与方位放线(C1' → 前往基准点 → 采集目标点 → 完成) ──

/** 放线引导计算:到目标的距离与方位、到位判定 */
object StakeMath {
    /** 远距离引导(C2)与近距离引导(C3)的分界:1 米以内按厘米播报(StakeDistanceVoice 的区间) */
    const val NEAR_M = 1.0

    /** 当前点 → 目标点的引导;到位 = 距离不超过放线精度(厘米,AccuracySettings) */
    internal fun guide(cur: Pair<Double, Double>?, target: Pair<Double, Double>?, axisBearing: Double?, accuracyCm: Double): StakeGuide {
        // A missing current point or target gives a non-live guide with zeros and an empty
        // direction. GuideCard shows this as waiting, and every button gated on arrived stays
        // disabled.
        if (cur == null || target == null) return StakeGuide(false, 0.0, 0.0, 0.0, "", false)
        // Great-circle distance in metres is scaled to centimetres so it compares directly with
        // the accuracy setting. For example, 0.015 m becomes 1.5 cm, which counts as arrived when
        // the accuracy is 2 cm.
        val remainCm = GeoMath.haversineDistance(cur.first, cur.second, target.first, target.second) * 100.0
        // Initial true bearing from the current point toward the target. dirName turns it into one
        // of eight compass words for the card.
        val bearing = GeoMath.initialBearing(cur.first, cur.second, target.first, target.second)
        // 朝向差:前往目标的方位与放线轴线方位之差(-180..180)
        val delta = if (axisBearing == null) 0.0 else signedDiff(bearing, axisBearing)
        // Arrival uses <=, so a distance exactly equal to the accuracy already counts as arrived.
        return StakeGuide(true, remainCm, delta, bearing, dirName(bearing), remainCm <= accuracyCm)
    }

    /** 自 (lat, lon) 沿真方位 bearing 前进 distM 米所到的点(球面大圆) */
    fun destination(lat: Double, lon: Double, bearing: Double, distM: Double): Pair<Double, Double> {
        // Works in radians. rD is the angular distance: the metres divided by the sphere radius of
        // 6371000 m used here.
        val rLat = Math.toRadians(lat); val rLon = Math.toRadians(lon)
        val rBr = Math.toRadians(bearing); val rD = distM / 6371000.0
        // Spherical destination latitude, asin(sinφ·cosδ + cosφ·sinδ·cosθ). With bearing 0 this
        // reduces to φ + δ, so a due-north move changes only the latitude.
        val pLat = asin(sin(rLat) * cos(rD) + cos(rLat) * sin(rD) * cos(rBr))
        // Longitude offset via atan2. At the equator with bearing 90, sinφ is 0, so the latitude
        // stays 0 and the longitude grows by δ.
        val pLon = rLon + atan2(sin(rBr) * sin(rD) * cos(rLat), cos(rD) - sin(rLat) * sin(pLat))
        return Math.toDegrees(pLat) to Math.toDegrees(pLon)
    }

    /** 方位放线:当前点相对「基准点 + 目标真方位」直线的偏离(厘米,右正)与沿线距离(米) */
    internal fun azGuide(base: Pair<Double, Double>?, targetTrueBearing: Double?, cur: Pair<Double, Double>?, accuracyCm: Double): AzGuide {
        // If the base, the target bearing or the current point is missing, the result is non-live
        // and onLine is false.
        if (base == null || targetTrueBearing == null || cur == null) return AzGuide(false, 0.0, 0.0, "", false)
        // Straight-line distance in metres from the base point to where the user stands now.
        val d = GeoMath.haversineDistance(base.first, base.second, cur.first, cur.second)
        // Angle between the base→current direction and the target line, signed into -180..180 and
        // converted to radians for sin and cos. signedDiff adds 540 before the second modulo so
        // negative gaps land in range: 10 − 350 → (−340 + 540) % 360 − 180 = 20.
        val diff = Math.toRadians(signedDiff(GeoMath.initialBearing(base.first, base.second, cur.first, cur.second), targetTrueBearing))
        // Perpendicular offset d·sin(diff) in cm, positive when the point lies clockwise of the
        // line (to the right looking along the bearing). For example, d = 10 m and diff = +0.5°
        // give about 8.7 cm to the right.
        val offCm = if (d == 0.0) 0.0 else d * sin(diff) * 100.0
        // Along-line distance d·cos(diff), negative when the point is behind the base. At d = 0
        // both values are forced to 0 rather than taken from a bearing from the base to itself.
        val alongM = if (d == 0.0) 0.0 else d * cos(diff)
        // Inside the accuracy band the side always reads 居中, whatever the sign of the offset.
        val side = if (abs(offCm) <= accuracyCm) "居中" else if (offCm > 0) "偏右" else "偏左"
        // On-line needs a positive along-line distance as well as an offset within accuracy, so
        // standing on the base itself (along = 0) never counts.
        return AzGuide(true, offCm, alongM, side, alongM > 0 && abs(offCm) <= accuracyCm)
    }

    /** a - b 折算到 -180..180 */
    fun signedDiff(a: Double, b: Double): Double = ((a - b) % 360.0 + 540.0) % 360.0 - 180.0

    /**
     * Normalises the bearing into 0..360 and shifts it by 22.5 so each name covers a 45° sector
     * centred on its direction; index 8 wraps back to 北. For example, 350° → (350 + 22.5)/45 =
     * 8.27 → 8 % 8 = 0 → 北, and 30° → 1.17 → 东北.
     */
    fun dirName(bearing: Double): String =
        listOf("北", "东北", "东", "东南", "南", "西南", "西", "西北")[(((bearing % 360.0 + 360.0) % 360.0 + 22.5) / 45.0).toInt() % 8]

    /** 磁偏角(东正) */
    fun declination(lat: Double, lon: Double): Double =
        MagneticDeclination.`magneticDeclination$default`(MagneticDeclination.INSTANCE, lat, lon, 0.0, 4)

    /** 坐向放线起始点 A:记录 A,按坐山度数 + 桩位 + 磁偏角求真方位,沿方位 distM 米得目标点 B */
    fun setStartPoint(fix: CapturedFix, side: String) {
        // A and its quality are saved first. If no sit degree is set, the function stops after
        // this and leaves targetTrueBearing and targetB as they were.
        StakeState.rawA = fix.lat to fix.lon
        StakeState.qualA = fix.quality
        val zuo = StakeState.targetZuoDeg ?: return
        // 桩位:向 0,坐 180,左 90,右 270
        val face = when (side) { "face" -> 0.0; "sit" -> 180.0; "left" -> 90.0; else -> 270.0 }
        // The sit degree is magnetic, so adding the declination at A (east positive) gives a true
        // bearing before normalizeBearing. Example: zuo 350, side sit, declination −5 → 350 + 180
        // − 5 = 525 before normalising.
        StakeState.targetTrueBearing = GeoMath.normalizeBearing(zuo + face + declination(fix.lat, fix.lon))
        // B lies distM metres from A along that true bearing. The !! relies on the property having
        // been assigned on the line above.
        StakeState.targetB = destination(fix.lat, fix.lon, StakeState.targetTrueBearing!!, StakeState.distM)
    }

    /** 磁北度数的文字:度数、所在山与分金 */
    fun degreeLabel(deg: Double): String =
        String.format(Locale.US, "%.1f°", deg) + (findSector(deg)?.let { " · " + it.formatFullLabel() } ?: "")
}

/** 当前 RTK 解 */
@Composable
internal fun rtkSolution(): RtkSolution? {
    // viewModel() resolves the RtkViewModel from the current owner, and collectAsState recomposes
    // the caller on each new solution.
    val vm: RtkViewModel = viewModel()
    return vm.solution.collectAsState().value
}

/**
 * Returns null for a missing or unusable solution. Callers gate their capture buttons on a
 * non-null result before using !!.
 */
internal fun RtkSolution?.capture(): CapturedFix? =
    if (this != null && isUsable) CapturedFix(latitude!!, longitude!!, altitude, fix, satellites, hdop) else null

/**
 * Locale.US keeps a dot as the decimal separator whatever the device locale.
 */
private fun fmt(v: Double, digits: Int) = String.format(Locale.US, "%.${digits}f", v)

@Composable
internal fun StakePage(title: String, nav: NavActions, content: @Composable ColumnScope.() -> Unit) {
    // The header stays outside the scrolling column, so it remains fixed while the content below
    // scrolls.
    Column(Modifier.fillMaxSize().background(AppPalette.bg)) {
        PageHeader(title, onBack = nav.pop, trailing = null)
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            content = content,
        )
    }
}

@Composable
internal fun StakeCard(content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier.fillMaxWidth().background(AppPalette.surface, RoundedCornerShape(12.dp)).padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        content = content,
    )
}

/** RTK 状态:解的类型与坐标;未连接时给出连接入口 */
@Composable
internal fun FixCard(s: RtkSolution?, nav: NavActions) {
    // RtkCueEffects is attached to the shared RTK view model each time a FixCard is composed.
    RtkCueEffects(viewModel())
    StakeCard {
        // An unusable solution is handled the same as no connection and offers a shortcut to the
        // RTK connect page.
        if (s == null || !s.isUsable) {
            Text("RTK 未连接或无定位", color = AppPalette.red, fontSize = 14.sp)
            OutlinedButton(onClick = { nav.push(PageId.RTK_CONNECT) }) { Text("连接RTK") }
        } else {
            // Only RTK_FIXED gets the OK colour; every other usable fix state shows the warning
            // colour.
            val col = if (s.fix == RtkFixState.RTK_FIXED) AppPalette.stateOk else AppPalette.stateWarn
            Text(s.fix.label + " · " + (s.satellites ?: 0) + " 颗卫星", color = col, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            Text(fmt(s.latitude!!, 8) + ", " + fmt(s.longitude!!, 8), color = AppPalette.ink2, fontSize = 13.sp)
        }
    }
}

@Composable
internal fun StakeNumberField(label: String, value: String, onChange: (String) -> Unit) {
    OutlinedTextField(
        value, onChange, Modifier.fillMaxWidth(), label = { Text(label) }, singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
    )
}

@Composable
private fun GuideCard(g: StakeGuide) {
    StakeCard {
        // A non-live guide means there is no usable fix yet or no target point B has been
        // computed.
        if (!g.live) {
            Text("等待定位 / 目标点", color = AppPalette.ink3)
        } else {
            // From 100 cm upward the distance is shown in metres, and below that in centimetres.
            // For example, 250 cm reads 2.50 m and 42.3 cm reads 42.3 cm.
            val dist = if (g.remainCm >= 100.0) fmt(g.remainCm / 100.0, 2) + " m" else fmt(g.remainCm, 1) + " cm"
            Text("距目标 $dist", color = AppPalette.ink, fontSize = 24.sp, fontWeight = FontWeight.SemiBold)
            Text("方位 " + fmt(g.curBearing, 1) + "° · 向" + g.dir + "走", color = AppPalette.ink2, fontSize = 15.sp)
            // delta is the signed gap between the bearing to B and the stored axis true bearing.
            Text("偏离轴线 " + fmt(g.delta, 1) + "°", color = AppPalette.ink3, fontSize = 13.sp)
            Text(
                if (g.arrived) "✓ 已满足放线精度(" + AccuracySettings.formatCurrentAccuracy() + ")"
                else "继续靠近至距离目标 " + AccuracySettings.formatCurrentAccuracy(),
                color = if (g.arrived) AppPalette.stateOk else AppPalette.stateWarn, fontSize = 13.sp,
            )
        }
    }
}

@Composable
private fun currentGuide(s: RtkSolution?): StakeGuide {
    // Rebuilt on every recomposition from the latest solution and from StakeState.targetB and
    // targetTrueBearing, so the guide follows each new fix.
    val cur = s.capture()?.let { it.lat to it.lon }
    return StakeMath.guide(cur, StakeState.targetB, StakeState.targetTrueBearing, AccuracySettings.getAccuracyCm())
}

/** 项目放线·选记录:选项目,再选一条罗盘记录作为放线度数 */
@Composable
fun StakeProjectScreen(nav: NavActions) {
    // The repository instance is kept for as long as this screen stays in composition.
    val repo = remember { LuopanRepository() }
    var projects by remember { mutableStateOf<List<Project>>(emptyList()) }
    var project by remember { mutableStateOf<Project?>(null) }
    val records = remember { mutableStateOf<List<LuopanRecord>>(emptyList()) }
    val loading = remember { mutableStateOf(false) }
    val recordsErr = remember { mutableStateOf<String?>(null) }
    val recordsErrCode = remember { mutableStateOf(0) }
    val selectedRecord = remember { mutableStateOf<LuopanRecord?>(null) }
    val buildings = remember { mutableStateOf<List<BuildingDto>>(emptyList()) }
    val selectedBuilding = remember { mutableStateOf<BuildingDto?>(null) }
    var err by remember { mutableStateOf<String?>(null) }
    // Projects load once, when the screen first enters composition.
    LaunchedEffect(Unit) {
        val r = repo.listAll()
        // On failure the project list stays empty and the repository message is shown, or a
        // default text when that message is blank.
        if (r.isSuccess) projects = r.data.orEmpty() else err = r.message.ifBlank { "加载项目失败" }
    }
    // Re-runs whenever a project is picked. The loader fills the records, buildings, selection and
    // error states passed to it.
    LaunchedEffect(project) {
        val p = project ?: return@LaunchedEffect
        ProjectStakeRecordsLoader.load(repo, p, loading, recordsErr, recordsErrCode, selectedRecord, buildings, selectedBuilding, records)
    }
    StakePage(PageId.C_PROJECT.title, nav) {
        (err ?: recordsErr.value)?.let { Text(it, color = AppPalette.red) }
        val p = project
        if (p == null) {
            Text("选择项目", color = AppPalette.ink3)
            if (projects.isEmpty() && err == null) Text("暂无项目", color = AppPalette.ink4)
            projects.forEach { pr ->
                StakeCard { Text(pr.name, Modifier.fillMaxWidth().clickable { project = pr }, color = AppPalette.ink, fontSize = 16.sp) }
            }
        } else {
            Text(p.name + " · 选择记录", color = AppPalette.ink3)
            // 选中(或唯一)的建筑只列它的记录
            val list = records.value.filter { it.degree != null && (selectedBuilding.value == null || it.buildingId == selectedBuilding.value!!.id) }
            // While loading, the empty-list message is suppressed.
            if (loading.value) Text("加载中…", color = AppPalette.ink4)
            else if (list.isEmpty()) Text("该项目没有带度数的记录", color = AppPalette.ink4)
            // Building chips appear only when there is more than one building. Tapping the
            // selected chip clears the filter.
            if (buildings.value.size > 1) Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                buildings.value.forEach { b ->
                    if (selectedBuilding.value == b) Button(onClick = { selectedBuilding.value = null }) { Text(b.name) }
                    else OutlinedButton(onClick = { selectedBuilding.value = b }) { Text(b.name) }
                }
            }
            list.forEach { rec ->
                StakeCard {
                    // The !! on degree is covered by the degree filter used to build the list.
                    Text(rec.name + " · " + StakeMath.degreeLabel(rec.degree!!), color = AppPalette.ink, fontSize = 15.sp)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Sit-facing stake from a record stores the project and the record's
                        // building in SelectionState. It then writes the axis and the record's
                        // degree to SurveyState, calls clear, and opens the start-point page.
                        Button(onClick = {
                            SelectionState.setProject(p); SelectionState.setBuildingId(rec.buildingId)
                            SurveyState.axis = "sit-face"; SurveyState.targetZuoDeg = rec.degree; SurveyState.clear()
                            nav.push(PageId.C_SETPT)
                        }) { Text("坐向放线") }
                        // Azimuth stake uses the record's degree as the magnetic target azimuth
                        // and resets MeasureState. It then goes straight to the base-point step,
                        // skipping the C1' input page.
                        OutlinedButton(onClick = {
                            SelectionState.setProject(p); SelectionState.setBuildingId(rec.buildingId)
                            MeasureState.setTargetAzMagDeg(rec.degree); MeasureState.reset()
                            nav.push(PageId.C1P_S1)
                        }) { Text("方位放线") }
                    }
                }
            }
        }
    }
}

/** C1 坐向放线·输入:坐山度数与放线距离 */
@Composable
fun C1StakeScreen(nav: NavActions) {
    // Prefills from any sit degree already stored, to one decimal, or empty when none is stored.
    var deg by remember { mutableStateOf(StakeState.targetZuoDeg?.let { fmt(it, 1) } ?: "") }
    var dist by remember { mutableStateOf(fmt(StakeState.distM, 1)) }
    // A valid degree is 0 inclusive to 360 exclusive. Unparsable or out-of-range text gives null,
    // which disables the button.
    val d = deg.toDoubleOrNull()?.takeIf { it >= 0.0 && it < 360.0 }
    // The distance must be strictly positive; zero or a negative value disables the button.
    val m = dist.toDoubleOrNull()?.takeIf { it > 0.0 }
    StakePage(PageId.C1_STAKE.title, nav) {
        StakeNumberField("坐山度数(0-360°)", deg) { deg = it }
        if (d != null) Text(StakeMath.degreeLabel(d), color = AppPalette.ink2)
        StakeNumberField("放线距离(米)", dist) { dist = it }
        // The !! on m holds because the button is enabled only when m is non-null. clear() runs
        // after the new degree and distance are written.
        Button(onClick = {
            StakeState.axis = "sit-face"; StakeState.targetZuoDeg = d; StakeState.distM = m!!; StakeState.clear()
            nav.push(PageId.C_SETPT)
        }, enabled = d != null && m != null, modifier = Modifier.fillMaxWidth()) { Text("下一步 · 确认起始点") }
    }
}

/** C 确认起始点:选桩位,在起始点打点,推算目标点 */
@Composable
fun SetPointScreen(nav: NavActions) {
    val s = rtkSolution()
    // The stake position defaults to face. Tapping the already selected chip does nothing.
    var side by remember { mutableStateOf("face") }
    StakePage(PageId.C_SETPT.title, nav) {
        StakeCard {
            Text("坐山 " + (StakeState.targetZuoDeg?.let { StakeMath.degreeLabel(it) } ?: "未设置"), color = AppPalette.ink)
            Text("放线距离 " + fmt(StakeState.distM, 1) + " m", color = AppPalette.ink3)
        }
        FixCard(s, nav)
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            listOf("face" to "向", "sit" to "坐", "left" to "左", "right" to "右").forEach { (k, label) ->
                if (side == k) Button(onClick = {}) { Text(label) } else OutlinedButton(onClick = { side = k }) { Text(label) }
            }
        }
        // The fix is taken from the solution seen at the latest recomposition, and that is the
        // value the button stores.
        val fix = s.capture()
        // Needs both a fix and a sit degree, which are exactly what setStartPoint needs to compute
        // B.
        Button(onClick = { StakeMath.setStartPoint(fix!!, side); nav.push(PageId.C2_FAR) },
            enabled = fix != null && StakeState.targetZuoDeg != null, modifier = Modifier.fillMaxWidth()) { Text("在此打点 · 起始点") }
    }
}

/** C2 引导·远距离 */
@Composable
fun C2FarScreen(nav: NavActions) {
    val s = rtkSolution()
    val g = currentGuide(s)
    // The voice cue gets the remaining distance in metres together with the arrived and live
    // flags.
    StakeDistanceVoice(g.remainCm / 100.0, g.arrived, g.live)
    StakePage(PageId.C2_FAR.title, nav) {
        FixCard(s, nav)
        GuideCard(g)
        // Near guidance unlocks only within NEAR_M, that is, once remainCm ≤ 100.
        Button(onClick = { nav.push(PageId.C3_NEAR) }, enabled = g.live && g.remainCm <= StakeMath.NEAR_M * 100.0,
            modifier = Modifier.fillMaxWidth()) { Text("已进入 1 m 内 · 近距离引导") }
    }
}

/** C3 引导·近距离 */
@Composable
fun C3NearScreen(nav: NavActions) {
    val s = rtkSolution()
    val g = currentGuide(s)
    StakeDistanceVoice(g.remainCm / 100.0, g.arrived, g.live)
    StakePage(PageId.C3_NEAR.title, nav) {
        FixCard(s, nav)
        GuideCard(g)
        // Enabled only when the remaining distance is within the accuracy setting, so C4 can be
        // reached only in tolerance.
        Button(onClick = { nav.push(PageId.C4_ARRIVE) }, enabled = g.arrived, modifier = Modifier.fillMaxWidth()) { Text("到位 · 放桩") }
    }
}

/** C4 到位·可放桩:确认后记录放桩点 */
@Composable
fun C4ArriveScreen(nav: NavActions) {
    val s = rtkSolution()
    val g = currentGuide(s)
    StakePage(PageId.C4_ARRIVE.title, nav) {
        FixCard(s, nav)
        GuideCard(g)
        // Copies the local guide field by field into the ui2 StakeGuide type that
        // ToleranceHintCard takes.
        ToleranceHintCard(com.telriza.app.ui2.StakeGuide(g.live, g.remainCm, g.delta, g.curBearing, g.dir, g.arrived))
        val fix = s.capture()
        Button(onClick = {
            StakeState.placedB = fix!!.lat to fix.lon
            StakeState.qualPlaced = fix.quality
            nav.push(PageId.C_DONE)
        }, enabled = g.arrived && fix != null, modifier = Modifier.fillMaxWidth()) { Text("确认 · 放桩") }
    }
}

/** C 放线完成:起始点 → 放桩点的度数与分金 */
@Composable
fun StakeDoneScreen(nav: NavActions) {
    // Reads the state left by SetPointScreen and C4. If either point is missing, the page shows
    // the not-yet-staked text.
    val a = StakeState.rawA
    val b = StakeState.placedB
    StakePage(PageId.C_DONE.title, nav) {
        StakeCard {
            if (a == null || b == null) {
                Text("尚未放桩", color = AppPalette.ink3)
            } else {
                // True bearing from A to the placed point.
                val trueBr = GeoMath.initialBearing(a.first, a.second, b.first, b.second)
                // Subtracting the declination at A reverses the conversion done in setStartPoint,
                // giving a magnetic degree. For example, a true 165 with declination −5 becomes
                // 170 before normalising.
                val mag = GeoMath.normalizeBearing(trueBr - StakeMath.declination(a.first, a.second))
                Text("放线度数 " + StakeMath.degreeLabel(mag), color = AppPalette.ink, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                Text("坐山 " + (StakeState.targetZuoDeg?.let { StakeMath.degreeLabel(it) } ?: "-"), color = AppPalette.ink2)
                Text("距离 " + fmt(GeoMath.haversineDistance(a.first, a.second, b.first, b.second), 2) + " m · " +
                    (StakeState.qualPlaced?.label ?: ""), color = AppPalette.ink3)
            }
        }
        // C5 按来源保存:坐向放线
        Button(onClick = { SaveSource.setSource("stake"); nav.push(PageId.C5_SAVE) }, enabled = b != null, modifier = Modifier.fillMaxWidth()) { Text("保存到项目") }
        // Finish collapses navigation to the top page without saving anything.
        OutlinedButton(onClick = { nav.collapseToTop() }, modifier = Modifier.fillMaxWidth()) { Text("完成") }
    }
}

/** C1' 方位放线·输入:目标方位(磁北度数) */
@Composable
fun C1pStakeScreen(nav: NavActions) {
    // Prefills from the magnetic azimuth already stored in MeasureState, to one decimal.
    var deg by remember { mutableStateOf(MeasureState.getTargetAzMagDeg()?.let { fmt(it, 1) } ?: "") }
    val d = deg.toDoubleOrNull()?.takeIf { it >= 0.0 && it < 360.0 }
    StakePage(PageId.C1P_STAKE.title, nav) {
        StakeNumberField("目标方位(磁北 0-360°)", deg) { deg = it }
        if (d != null) Text(StakeMath.degreeLabel(d), color = AppPalette.ink2)
        // Stores the azimuth, then resets MeasureState before opening the base-point step.
        Button(onClick = { MeasureState.setTargetAzMagDeg(d); MeasureState.reset(); nav.push(PageId.C1P_S1) },
            enabled = d != null, modifier = Modifier.fillMaxWidth()) { Text("下一步 · 前往基准点") }
    }
}

/** C1' 前往基准点:在基准点打点 */
@Composable
fun C1pStep1Screen(nav: NavActions) {
    val s = rtkSolution()
    // The magnetic target azimuth, set either here on C1' or by the project screen.
    val az = MeasureState.getTargetAzMagDeg()
    StakePage(PageId.C1P_S1.title, nav) {
        StakeCard { Text("目标方位 " + (az?.let { StakeMath.degreeLabel(it) } ?: "未设置"), color = AppPalette.ink) }
        FixCard(s, nav)
        val fix = s.capture()
        // Base point, quality and true bearing are stored together. The true bearing is the
        // magnetic azimuth plus the declination at the base; for example, 90 + 3 = 93 before
        // normalising.
        Button(onClick = {
            MeasureState.setRawBase(fix!!.lat to fix.lon)
            MeasureState.setQualBase(s!!.system)
            MeasureState.setTargetTrueBearing(GeoMath.normalizeBearing(az!! + StakeMath.declination(fix.lat, fix.lon)))
            nav.push(PageId.C1P_S2)
        }, enabled = fix != null && az != null, modifier = Modifier.fillMaxWidth()) { Text("在此打点 · 基准点") }
    }
}

/** C1' 采集目标点:沿目标方位移动,对中后打点 */
@Composable
fun C1pStep2Screen(nav: NavActions) {
    val s = rtkSolution()
    val fix = s.capture()
    // MeasureState hands back the base as an untyped value, which is cast back to a nullable
    // coordinate pair.
    @Suppress("UNCHECKED_CAST")
    val base = MeasureState.getRawBase() as Pair<Double, Double>?
    val g = StakeMath.azGuide(base, MeasureState.getTargetTrueBearing(), fix?.let { it.lat to it.lon }, AccuracySettings.getAccuracyCm())
    // The voice cue reads the sideways offset in metres and treats on-line as arrived. It stays
    // inactive until the point is ahead of the base (alongM > 0).
    StakeDistanceVoice(abs(g.offCm) / 100.0, g.onLine, g.live && g.alongM > 0)
    StakePage(PageId.C1P_S2.title, nav) {
        FixCard(s, nav)
        StakeCard {
            if (!g.live) Text("等待定位 / 基准点", color = AppPalette.ink3)
            else {
                // Shows the side word and the absolute offset. For example, offCm −3.2 with 2 cm
                // accuracy reads 偏左 3.2 cm.
                Text(g.side + " " + fmt(abs(g.offCm), 1) + " cm", color = AppPalette.ink, fontSize = 24.sp, fontWeight = FontWeight.SemiBold)
                Text("距基准点沿线 " + fmt(g.alongM, 2) + " m", color = AppPalette.ink2)
                Text(if (g.onLine) "✓ 已对中" else "按提示左右移动对中", color = if (g.onLine) AppPalette.stateOk else AppPalette.stateWarn)
            }
        }
        // The target point is the live fix, accepted only while on-line. The done page needs both
        // this point and the base.
        Button(onClick = {
            MeasureState.setPlaced(fix!!.lat to fix.lon)
            MeasureState.setQualPlaced(s!!.system)
            nav.push(PageId.C1P_DONE)
        }, enabled = g.onLine && fix != null, modifier = Modifier.fillMaxWidth()) { Text("对中 · 采集目标点") }
    }
}

/** C1' 方位放线完成 */
@Composable
fun C1pDoneScreen(nav: NavActions) {
    // Both stored points are cast back the same way as in step 2.
    @Suppress("UNCHECKED_CAST")
    val a = MeasureState.getRawBase() as Pair<Double, Double>?
    @Suppress("UNCHECKED_CAST")
    val b = MeasureState.getPlaced() as Pair<Double, Double>?
    StakePage(PageId.C1P_DONE.title, nav) {
        StakeCard {
            if (a == null || b == null) Text("尚未采集目标点", color = AppPalette.ink3)
            else {
                // The measured magnetic bearing is the true base→target bearing minus the
                // declination at the base, the inverse of the conversion in step 1.
                val mag = GeoMath.normalizeBearing(GeoMath.initialBearing(a.first, a.second, b.first, b.second) - StakeMath.declination(a.first, a.second))
                Text("实测方位 " + StakeMath.degreeLabel(mag), color = AppPalette.ink, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                Text("目标方位 " + (MeasureState.getTargetAzMagDeg()?.let { StakeMath.degreeLabel(it) } ?: "-"), color = AppPalette.ink2)
                Text("基准点 → 目标点 " + fmt(GeoMath.haversineDistance(a.first, a.second, b.first, b.second), 2) + " m", color = AppPalette.ink3)
            }
        }
        // Marks azstake as the save source before opening the shared save page.
        Button(onClick = { SaveSource.setSource("azstake"); nav.push(PageId.C5_SAVE) }, enabled = b != null, modifier = Modifier.fillMaxWidth()) { Text("保存到项目") }
        OutlinedButton(onClick = { nav.collapseToTop() }, modifier = Modifier.fillMaxWidth()) { Text("完成") }
    }
}
