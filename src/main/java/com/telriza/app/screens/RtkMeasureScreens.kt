/*
 * Drives the RTK measuring steps and the house-sitting source pickers as Compose pages pushed
 * through NavActions. The axis and azimuth pages (B1, B4) set PointTarget and push B2, which
 * stores a captured fix in PointRegistry and pops back. B1 and B4 then copy the points into
 * CompassSelectionState or CompassSaveState, set the save source and open SaveStepScreen (via B3
 * for the axis). saveStepRecord picks its inputs by that source string, so the source must be set
 * before the save page opens. The E pages write a chosen sitting through useHouseZuo, and E2'
 * turns typed degrees into an OutdoorForm.
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.data.ApiResult
import com.telriza.app.geo.GeoDeclination
import com.telriza.app.geo.GeoMath
import com.telriza.app.liqi.OutdoorForm
import com.telriza.app.liqi.centerDegree
import com.telriza.app.liqi.findSector
import com.telriza.app.liqi.formatShortLabel
import com.telriza.app.liqi.sectorsOnMountain
import com.telriza.app.luopanapi.AddBuildingState
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRecord
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MeasureStateHolder
import com.telriza.app.luopanapi.Project
import com.telriza.app.ui.RtkViewModel
import com.telriza.app.ui2.BuildingContext
import com.telriza.app.ui2.FormStateHolder
import kotlinx.coroutines.launch
import com.telriza.app.luopanapi.MeasureState as SaveSource
import com.telriza.app.ui2.MeasureState as StakeState

/*
 * RTK 测量流程（B1–B6）与坐向来源（E1–E3、E2'）。
 * 点位：PointRegistry（轴线两端 sit/face 或 left/right，方位 base/target）；
 * 坐向结果：CompassSelectionState（A = 坐/左，B = 向/右）；方位结果：CompassSaveState；
 * 保存来源：luopanapi.MeasureState.source（measure / measure_az / stake / azstake / luopan_zuo / luopan_az / camera_az）。
 */

/** 数字字体（度数、坐标） */
val NumericFont: FontFamily = FontFamily.Monospace

/** 圆角描边小标签 */
@Composable
fun TagChip(text: String, color: Color, bg: Color, border: Color) {
    // Clip comes before background so the fill follows the 6dp corners, and the border reuses the
    // same shape.
    Box(
        Modifier.clip(RoundedCornerShape(6.dp)).background(bg).border(1.dp, border, RoundedCornerShape(6.dp))
            .padding(horizontal = 8.dp, vertical = 3.dp),
    ) { Text(text, color = color, fontSize = 12.sp) }
}

/** 返回 + 标题 + 右侧文字按钮 */
@Composable
fun TopBar(title: String, onBack: () -> Unit, action: String?) =
    PageHeader(title, onBack = onBack, trailing = action?.let { a -> { Text(a, color = AppPalette.ink2, fontSize = 16.sp, modifier = Modifier.padding(horizontal = 12.dp)) } })

/** 打点页要采的点：kind 为 "axis" 或 "az"，key 为 sit/face/left/right 或 base/target。 */
internal object PointTarget {
    // This is a single shared target: B1 and B4 set kind and key just before pushing B2, and B2
    // reads them to pick the registry slot for the fix. A later set overwrites an earlier one.
    var kind: String = "axis"
    var key: String = "sit"
}

/**
 * A key missing from this map is shown as the raw key by PointRow.
 */
private val END_NAMES = mapOf("sit" to "坐（后）", "face" to "向（前）", "left" to "左", "right" to "右", "base" to "基准点", "target" to "目标点")

/**
 * Eight decimals of a degree, for example 22.12345678, 113.87654321.
 */
private fun fmtPoint(p: DraftPoint?): String =
    if (p == null) "未采集" else "%.8f, %.8f".format(p.lat, p.lon)

/**
 * One decimal, so 180.04 shows as "180.0°", and null shows a dash.
 */
private fun fmtDeg(d: Double?): String = d?.let { "%.1f°".format(it) } ?: "—"

/** 坐山（含分金）由坐的度数定：如 180° → 午山子向 · 正针 戊午分金 */
internal fun sittingLabel(zuoDeg: Double): String =
    findSector(zuoDeg)?.let { "${it.mountain} · ${it.formatShortLabel()}" } ?: "—"

/** 方位所在的山：如 225° → 坤方 */
internal fun directionLabel(deg: Double): String = findSector(deg)?.mountain?.take(1)?.let { it + "方" } ?: "—"

/**
 * 坐向：A→B 的真北方位为向（左右轴线先加 270°），减去 B 点磁偏角得磁方位，再加 180° 为坐。
 * 返回 (磁坐度数, 真北坐方位, 磁偏角)；两点不齐时为 null。
 */
internal fun sittingFromAxis(): Triple<Double, Double, Double>? {
    // Both ends must first have been copied in by B1's calculate button. If either is missing the
    // result is null, which B3 and saveStepRecord treat as no result.
    val a = CompassSelectionState.getRawA() ?: return null
    val b = CompassSelectionState.getRawB() ?: return null
    // face starts as the true bearing from A, the back end, to B, the front end.
    var face = GeoMath.initialBearing(a.first, a.second, b.first, b.second)
    // On a left–right axis, A→B points to the house's right side. Adding 270° turns it a quarter
    // turn counter-clockwise to the facing direction: a right side at 90° gives 360°, which
    // normalizeBearing folds back into one turn.
    if (CompassSelectionState.getAxis() == "left-right") face = GeoMath.normalizeBearing(face + 270.0)
    // The declination is taken at point B only.
    val decl = GeoDeclination.declination(b.first, b.second)
    // Worked example with no wrap: face 100° and declination 5° give a magnetic facing of 95° and
    // a magnetic sitting of 275°, while the true sitting returned second is 280°.
    val magZuo = GeoMath.normalizeBearing(GeoMath.normalizeBearing(face - decl) + 180.0)
    return Triple(magZuo, GeoMath.normalizeBearing(face + 180.0), decl)
}

/** 当前 RTK 解状态一行；未连接时给出连接入口 */
@Composable
private fun RtkStatusCard(nav: NavActions, vm: RtkViewModel) {
    val connected by vm.connected.collectAsState()
    val solution by vm.solution.collectAsState()
    // Every page that shows this card also starts RtkCueEffects, so the cues follow whichever
    // measuring page is on screen.
    RtkCueEffects(vm)
    TitleWithSubtitle("RTK", if (connected) "已连接" else "未连接")
    // The third argument is true only for an RTK fixed solution.
    LabeledValueRow("解类型", solution?.fix?.label ?: "—", solution?.fix == gnss.RtkFixState.RTK_FIXED)
    // Without a connection, the card offers a push to the RTK connect page.
    if (!connected) OutlinedButton(onClick = { nav.push(PageId.RTK_CONNECT) }) { Text("连接 RTK") }
}

@Composable
private fun StepPage(nav: NavActions, title: String, subtitle: String?, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxSize().background(AppPalette.bg)) {
        // The header's back action pops this page.
        PageHeader(title, subtitle, nav.pop, trailing = null)
        // Only the content scrolls; the header above it stays in place.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) { content() }
    }
}

@Composable
private fun PointRow(key: String, point: DraftPoint?, onCapture: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(END_NAMES[key] ?: key, color = AppPalette.ink, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Text(fmtPoint(point), color = AppPalette.ink3, fontSize = 12.sp, fontFamily = NumericFont)
        }
        // The button reads 打点 before a capture and 重测 once a point exists, followed by the end's
        // name.
        OutlinedButton(onClick = onCapture) { Text(if (point == null) "打点 · ${END_NAMES[key] ?: key}" else "重测 · ${END_NAMES[key] ?: key}") }
    }
}

// ─── B1 坐向·选轴线 ─────────────────────────────
@Composable
fun B1AxisScreen(nav: NavActions) {
    val vm: RtkViewModel = viewModel()
    // Starts from the axis already in PointRegistry, or sit-face if none. The choice stays local
    // until a capture writes it to the registry or the calculate button copies it to
    // CompassSelectionState.
    var axis by remember { mutableStateOf(PointRegistry.axis ?: "sit-face") }
    StepPage(nav, "坐向测量", BuildingContext.buildingName.ifBlank { null }) {
        RtkStatusCard(nav, vm)
        TitleWithSubtitle("轴线", "沿房屋的坐—向或左—右在两端各打一点")
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            SelectableRow("坐—向", axis == "sit-face") { axis = "sit-face" }
            SelectableRow("左—右", axis == "left-right") { axis = "left-right" }
        }
        // a point of the other axis does not count: switching axis starts a new measurement
        val pts = if (PointRegistry.axis == axis) PointRegistry.axisPts else emptyMap()
        // A is the back end (坐 / 左), B the front end (向 / 右)
        val (aKey, bKey) = if (axis == "sit-face") "sit" to "face" else "left" to "right"
        listOf(aKey, bKey).forEach { key ->
            PointRow(key, pts[key]) {
                PointTarget.kind = "axis"; PointTarget.key = key
                // PointTarget is set before the push so B2 knows the slot. When the registry holds
                // the other axis, resetAxis runs before the registry switches to this one.
                if (PointRegistry.axis != axis) PointRegistry.resetAxis()
                PointRegistry.axis = axis
                nav.push(PageId.B2_POINT)
            }
        }
        // Enabled only when the registry is on the displayed axis and firstMissingAxisPoint finds
        // no gap. The click then reads both ends with getValue.
        val ready = PointRegistry.axis == axis && PointRegistry.firstMissingAxisPoint() == null
        // The raw coordinates and fix qualities go into CompassSelectionState, which
        // sittingFromAxis and saveStepRecord read later.
        Button(onClick = {
            val a = PointRegistry.axisPts.getValue(aKey)
            val b = PointRegistry.axisPts.getValue(bKey)
            CompassSelectionState.setAxis(axis)
            CompassSelectionState.setRawA(Pair(a.lat, a.lon))
            CompassSelectionState.setRawB(Pair(b.lat, b.lon))
            CompassSelectionState.setQualA(a.qual)
            CompassSelectionState.setQualB(b.qual)
            nav.push(PageId.B3_RESULT)
        }, enabled = ready, modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) { Text("计算坐向") }
    }
}

// ─── B2 单次打点 ─────────────────────────────
@Composable
fun B2PointScreen(nav: NavActions) {
    val vm: RtkViewModel = viewModel()
    val solution by vm.solution.collectAsState()
    // A local copy lets the null checks below smart-cast, which a delegated property does not
    // allow.
    val s = solution
    StepPage(nav, "单次打点", END_NAMES[PointTarget.key]) {
        RtkStatusCard(nav, vm)
        LabeledValueRow("纬度", s?.latitude?.let { "%.8f".format(it) } ?: "—")
        LabeledValueRow("经度", s?.longitude?.let { "%.8f".format(it) } ?: "—")
        LabeledValueRow("卫星", s?.satellites?.toString() ?: "—")
        LabeledValueRow("HDOP", s?.hdop?.toString() ?: "—")
        // The warning appears only for a usable solution that is not fixed; capture is still
        // allowed.
        if (s != null && s.isUsable && s.fix != gnss.RtkFixState.RTK_FIXED) {
            Text("当前不是固定解，点位精度不足", color = AppPalette.red, fontSize = 13.sp)
        }
        // Enabled only while the solution is usable. For kind az the fix goes into the azimuth
        // map; otherwise it goes into the axis map under the registry's axis, or sit-face when
        // that is unset. The page then pops back to its caller.
        Button(onClick = {
            val p = DraftPoint(s!!.latitude!!, s.longitude!!, s.system)
            if (PointTarget.kind == "az") PointRegistry.putAzPoint(PointTarget.key, p)
            else PointRegistry.putAxisPoint(PointRegistry.axis ?: "sit-face", PointTarget.key, p)
            nav.pop()
        }, enabled = s?.isUsable == true, modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) { Text("采集此点") }
    }
}

// ─── B3 罗盘度数 + 分金 ─────────────────────────────
@Composable
fun B3ResultScreen(nav: NavActions) {
    // Recomputed at each composition from CompassSelectionState, so it reflects the ends copied by
    // B1.
    val r = sittingFromAxis()
    StepPage(nav, "坐向结果", "罗盘度数 + 分金") {
        if (r == null) {
            Text("请先在轴线两端打点", color = AppPalette.ink3, fontSize = 14.sp)
            // Returning from the StepPage lambda skips the rest of the content, but the header is
            // still drawn.
            return@StepPage
        }
        val (zuo, trueZuo, decl) = r
        // r is non-null only when both raw ends exist, so these reads follow from the check above.
        val a = CompassSelectionState.getRawA()!!
        val b = CompassSelectionState.getRawB()!!
        Text(fmtDeg(zuo), color = AppPalette.ink, fontSize = 34.sp, fontWeight = FontWeight.Bold, fontFamily = NumericFont)
        Text(sittingLabel(zuo), color = AppPalette.red, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        LabeledValueRow("真北坐向", fmtDeg(trueZuo))
        LabeledValueRow("磁偏角", fmtDeg(decl))
        // Grid convergence is computed at point A, while the declination comes from B.
        LabeledValueRow("收敛角", fmtDeg(GeoMath.gridConvergence(a.first, a.second)))
        // The axis length is the haversine distance between the two ends, in metres.
        LabeledValueRow("轴线长", "%.2f m".format(GeoMath.haversineDistance(a.first, a.second, b.first, b.second)))
        // Only A's fix quality is shown, mapped back through the GGA quality code.
        LabeledValueRow("解类型", CompassSelectionState.getQualA()?.let { gnss.RtkFixState.fromGgaQuality(it.code).label } ?: "—")
        // The source is set before the push because SaveStepScreen reads it once, and
        // saveStepRecord takes its measure branch from it.
        Button(onClick = {
            SaveSource.setSource("measure")
            nav.push(PageId.B5_SAVE)
        }, modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) { Text("保存到项目") }
        // Retake clears the axis points and pops back to B1, which pushed this page.
        OutlinedButton(onClick = { PointRegistry.resetAxis(); nav.pop() }, modifier = Modifier.fillMaxWidth()) { Text("重测") }
    }
}

// ─── B4 方位·基准 + 目标 ─────────────────────────────
@Composable
fun B4AzimuthScreen(nav: NavActions) {
    val vm: RtkViewModel = viewModel()
    StepPage(nav, "方位测量", "基准点 + 目标点") {
        RtkStatusCard(nav, vm)
        // Each row sets PointTarget to the az kind before B2 opens, so the capture lands in the
        // azimuth map.
        listOf("base", "target").forEach { key ->
            PointRow(key, PointRegistry.azPts[key]) {
                PointTarget.kind = "az"; PointTarget.key = key
                nav.push(PageId.B2_POINT)
            }
        }
        val base = PointRegistry.azPts["base"]
        val target = PointRegistry.azPts["target"]
        // Results appear only once both points exist.
        if (base != null && target != null) {
            // Example: a true azimuth of 120° with a declination of -3° at the base gives a
            // magnetic azimuth of 123°.
            val trueAz = GeoMath.initialBearing(base.lat, base.lon, target.lat, target.lon)
            val decl = GeoDeclination.declination(base.lat, base.lon)
            val mag = GeoMath.normalizeBearing(trueAz - decl)
            Text(fmtDeg(mag), color = AppPalette.ink, fontSize = 34.sp, fontWeight = FontWeight.Bold, fontFamily = NumericFont)
            Text(directionLabel(mag), color = AppPalette.red, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            LabeledValueRow("真北方位", fmtDeg(trueAz))
            LabeledValueRow("磁偏角", fmtDeg(decl))
            LabeledValueRow("距离", "%.2f m".format(GeoMath.haversineDistance(base.lat, base.lon, target.lat, target.lon)))
            // The click copies the points, qualities and all three angles into CompassSaveState,
            // because saveStepRecord's measure_az branch reads them there rather than from
            // PointRegistry.
            Button(onClick = {
                CompassSaveState.setRBase(Pair(base.lat, base.lon))
                CompassSaveState.setRTgt(Pair(target.lat, target.lon))
                CompassSaveState.setQualBase(base.qual)
                CompassSaveState.setQualTgt(target.qual)
                CompassSaveState.setAzMagDeg(mag)
                CompassSaveState.setAzTrueBearing(trueAz)
                CompassSaveState.setAzDecl(decl)
                SaveSource.setSource("measure_az")
                nav.push(PageId.B5_SAVE)
            }, modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) { Text("保存到项目") }
        }
    }
}

/**
 * 把本次结果（按 [source] 取对应的状态）作为一条记录存到项目 [projectId] 的建筑 [buildingId]（≤0 为不带建筑）。
 * 记录的 type 为 [type]（如 坐向 / 方位），luopan_deg 为磁方位（坐向为坐的度数）。
 */
internal suspend fun saveStepRecord(
    repo: LuopanRepository, source: String, projectId: Long, buildingId: Long?, type: String, note: String?,
): ApiResult<*> {
    // A building id of zero or below is sent as null, so 0 and null both mean no building.
    val bid = buildingId?.takeIf { it > 0L }
    val r = when (source) {
        "measure" -> {
            val a = CompassSelectionState.getRawA()
            val b = CompassSelectionState.getRawB()
            // In the full call, azTrue carries the magnetic sitting from sittingFromAxis, trueAz
            // the true sitting and decl the declination. Convergence is taken at A, and the
            // quality is A's.
            val z = sittingFromAxis()
            // If either end or the computation is missing, the record is still saved, but without
            // angles, points or distance.
            if (a == null || b == null || z == null) repo.updateProject(projectId, type, "测量", bid, note = note)
            else repo.updateProject(
                projectId, type, "测量", bid, azTrue = z.first, trueAz = z.second, decl = z.third,
                convergence = GeoMath.gridConvergence(a.first, a.second), mountain = findSector(z.first)?.mountain,
                bLat = a.first, bLon = a.second, tLat = b.first, tLon = b.second,
                qual = CompassSelectionState.getQualA()?.code,
                dist = GeoMath.haversineDistance(a.first, a.second, b.first, b.second), note = note,
            )
        }
        "measure_az" -> {
            // Distance is sent only when both points were stored. The mountain is the first
            // character of the magnetic azimuth's mountain name.
            val rb = CompassSaveState.getRBase()
            val rt = CompassSaveState.getRTgt()
            val dist = if (rb != null && rt != null) GeoMath.haversineDistance(rb.first, rb.second, rt.first, rt.second) else null
            repo.updateProject(
                projectId, type, "测量", bid, azTrue = CompassSaveState.getAzMagDeg(), trueAz = CompassSaveState.getAzTrueBearing(),
                decl = CompassSaveState.getAzDecl(), mountain = CompassSaveState.getAzMagDeg()?.let { findSector(it)?.mountain?.take(1) },
                bLat = rb?.first, bLon = rb?.second, tLat = rt?.first, tLon = rt?.second,
                qual = CompassSaveState.getQualBase()?.code, dist = dist, note = note,
            )
        }
        "stake" -> {
            val a = StakeState.rawA
            // The placed point is preferred over the planned target B, and the placed quality over
            // A's.
            val pb = StakeState.placedB ?: StakeState.targetB
            repo.updateProject(
                projectId, type, "坐向放线", bid, azTrue = StakeState.targetZuoDeg, trueAz = StakeState.targetTrueBearing,
                decl = a?.let { GeoDeclination.declination(it.first, it.second) },
                mountain = StakeState.targetZuoDeg?.let { findSector(it)?.mountain },
                bLat = a?.first, bLon = a?.second, tLat = pb?.first, tLon = pb?.second,
                qual = (StakeState.qualPlaced ?: StakeState.qualA)?.quality, dist = StakeState.distM, note = note,
            )
        }
        "azstake" -> {
            // The azimuth stake values come from MeasureState getters. Distance is computed only
            // when both the base and the placed point exist.
            val base = MeasureState.getRawBase() as Pair<Double, Double>?
            val placed = MeasureState.getPlaced() as Pair<Double, Double>?
            repo.updateProject(
                projectId, type, "方位放线", bid, azTrue = MeasureState.getTargetAzMagDeg(), trueAz = MeasureState.getTargetTrueBearing(),
                decl = base?.let { GeoDeclination.declination(it.first, it.second) },
                mountain = MeasureState.getTargetAzMagDeg()?.let { findSector(it)?.mountain?.take(1) },
                bLat = base?.first, bLon = base?.second, tLat = placed?.first, tLon = placed?.second,
                qual = (MeasureState.getQualPlaced() ?: MeasureState.getQualBase())?.code,
                dist = if (base != null && placed != null) GeoMath.haversineDistance(base.first, base.second, placed.first, placed.second) else null, note = note,
            )
        }
        "camera_az" -> {
            val rt = CompassSaveState.getRTgt()
            // Camera saves carry only the magnetic degree and the target point.
            repo.updateProject(projectId, type, "相机", bid, azTrue = CompassSaveState.getAzMagDeg(), tLat = rt?.first, tLon = rt?.second, note = note)
        }
        // luopan_zuo / luopan_az: the compass reading and where it was taken
        else -> repo.updateProject(
            projectId, type, "圆盘", bid, azTrue = FormStateHolder.prefillDeg?.toDouble(),
            tLat = FormStateHolder.saveLat, tLon = FormStateHolder.saveLon, note = note,
        )
    }
    // a pending photo (camera / compass saves) goes with the new record; a failed upload does not fail the save
    val photo = MeasureStateHolder.getPendingPhoto()
    // Upload also needs the returned record id to be above zero.
    if (r.isSuccess() && photo != null && (source == "camera_az" || source.startsWith("luopan"))) {
        r.data?.id?.takeIf { it > 0L }?.let { runCatching { repo.uploadRecordPhoto(it, photo, "${System.currentTimeMillis()}.jpg") } }
        // The pending photo is cleared whether or not the upload ran or succeeded, so this
        // function does not send it again.
        MeasureStateHolder.setPendingPhoto(null)
    }
    return r
}

/** 放线来源的保存之后显示放线记录（C6），其余显示测量记录（B6）。 */
private fun isStakeSource(source: String) = source == "stake" || source == "azstake"

// ─── B5 / C5 保存到项目 ─────────────────────────────
@Composable
fun SaveStepScreen(nav: NavActions) {
    // One repository per page instance, kept across recompositions.
    val repo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    // Read once when the page opens, so a later change to the shared source does not affect this
    // page.
    val source = remember { SaveSource.getSource() ?: "measure" }
    var projects by remember { mutableStateOf<List<Project>?>(null) }
    var buildings by remember { mutableStateOf<List<BuildingDto>>(emptyList()) }
    // Coming from a building uses its project and building ids. Otherwise the current project and
    // building are preselected when their ids are above zero.
    var projectId by remember {
        mutableStateOf(if (BuildingContext.fromBuilding) BuildingContext.projectId else AddBuildingState.currentId.takeIf { it > 0L })
    }
    var buildingId by remember {
        mutableStateOf(if (BuildingContext.fromBuilding) BuildingContext.buildingId else AddBuildingState.currentBuildingId.takeIf { it > 0L })
    }
    // Example: stake and luopan_zuo default to 坐向, while measure_az, azstake and camera_az default
    // to 方位.
    val defaultType = if (source == "measure" || source == "stake" || source == "luopan_zuo") "坐向" else "方位"
    var type by remember { mutableStateOf(defaultType) }
    var note by remember { mutableStateOf("") }
    var saving by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    // Loads the project list once. On failure the list stays null, so 加载中… remains on screen along
    // with the error.
    LaunchedEffect(Unit) {
        val r = repo.listAll()
        if (r.isSuccess()) projects = r.data.orEmpty() else error = r.errorMessage ?: "加载项目失败"
    }
    // Reruns whenever projectId changes. With no project, or no data from fetchProject, the
    // building list becomes empty.
    LaunchedEffect(projectId) {
        buildings = projectId?.let { repo.fetchProject(it).data }.orEmpty()
    }
    StepPage(nav, if (isStakeSource(source)) "放线保存" else "保存到项目", null) {
        TitleWithSubtitle("项目", "保存到哪个项目")
        val list = projects
        when {
            list == null -> Text("加载中…", color = AppPalette.ink3, fontSize = 13.sp)
            list.isEmpty() -> OutlinedButton(onClick = { nav.push(PageId.NEW_PROJ_MEASURE) }) { Text("新建项目") }
            else -> list.forEach { p ->
                SelectableRow(p.name.ifBlank { "未命名项目" }, p.id == projectId) {
                    // Switching project clears the building, so a building picked under the
                    // previous project is not sent with the new one.
                    if (projectId != p.id) { projectId = p.id; buildingId = null }
                }
            }
        }
        if (buildings.isNotEmpty()) {
            TitleWithSubtitle("建筑", "可不选")
            // Tapping the chosen building again deselects it.
            buildings.forEach { b ->
                SelectableRow(b.name.ifBlank { b.category }, b.id == buildingId) { buildingId = if (buildingId == b.id) null else b.id }
            }
        }
        OutlinedTextField(type, { type = it }, label = { Text("记录名称") }, singleLine = true, modifier = Modifier.fillMaxWidth())
        OutlinedTextField(note, { note = it }, label = { Text("备注") }, modifier = Modifier.fillMaxWidth())
        error?.let { Text(it, color = AppPalette.red, fontSize = 13.sp) }
        // Checks run in order: a project must be chosen, then the name must not be blank. Only
        // then is saving set, which disables the button until the request returns.
        Button(onClick = {
            val pid = projectId
            if (pid == null) { error = "请先选择项目"; return@Button }
            if (type.isBlank()) { error = "请填写记录名称"; return@Button }
            saving = true
            scope.launch {
                // Name and note are trimmed, and a blank note is sent as null.
                val r = saveStepRecord(repo, source, pid, buildingId, type.trim(), note.trim().ifBlank { null })
                // saving is cleared on both outcomes, so a failed save can be retried.
                saving = false
                if (!r.isSuccess()) { error = r.errorMessage ?: "保存失败"; return@launch }
                // The chosen project is passed to AddBuildingState.selectProject. The building is
                // stored as currentBuildingId (0 for none), which RecordStepScreen filters by.
                projects?.firstOrNull { it.id == pid }?.let { AddBuildingState.selectProject(it) }
                AddBuildingState.currentBuildingId = buildingId ?: 0L
                BuildingContext.clear()
                nav.push(if (isStakeSource(source)) PageId.C6_RECORD else PageId.B6_RECORD)
            }
        }, enabled = !saving, modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) { Text(if (saving) "保存中…" else "保存") }
    }
}

@Composable
private fun RecordCard(rec: LuopanRecord) {
    // The surface fill is clipped to the 12dp corners, and the outer vertical padding spaces the
    // cards apart outside the fill.
    Column(
        Modifier.fillMaxWidth().padding(vertical = 6.dp).clip(RoundedCornerShape(12.dp)).background(AppPalette.surface).padding(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // An empty measure source shows as 记录.
            TagChip(rec.measureSource.ifBlank { "记录" }, AppPalette.red, AppPalette.surface, AppPalette.red)
            Spacer(Modifier.padding(4.dp))
            Text(rec.name, color = AppPalette.ink, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        }
        LabeledValueRow("罗盘度数", fmtDeg(rec.degree))
        LabeledValueRow("山向", rec.xiang ?: "—")
        LabeledValueRow("真北方位", fmtDeg(rec.bearing))
        LabeledValueRow("磁偏角", fmtDeg(rec.decl))
        // The A and B rows appear only when that point's latitude is present.
        if (rec.aLatitude != null) LabeledValueRow("A 点", "%.8f, %.8f".format(rec.aLatitude, rec.aLongitude))
        if (rec.bLatitude != null) LabeledValueRow("B 点", "%.8f, %.8f".format(rec.bLatitude, rec.bLongitude))
        rec.distance?.let { LabeledValueRow("距离", "%.2f m".format(it)) }
        // The stored fix code is turned back into a label through the GGA quality mapping.
        rec.fixCode?.let { LabeledValueRow("解类型", gnss.RtkFixState.fromGgaQuality(it).label) }
        rec.note?.let { LabeledValueRow("备注", it) }
        rec.createdAt?.let { LabeledValueRow("时间", it) }
    }
}

// ─── B6 / C6 测量记录 ─────────────────────────────
@Composable
fun RecordStepScreen(nav: NavActions) {
    val repo = remember { LuopanRepository() }
    // Project and building are read from AddBuildingState, where SaveStepScreen leaves them after
    // a save.
    val projectId = AddBuildingState.currentId
    val buildingId = AddBuildingState.currentBuildingId
    var records by remember { mutableStateOf<List<LuopanRecord>?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
    // The load is keyed on projectId only, so a change to buildingId alone does not refetch.
    LaunchedEffect(projectId) {
        val r = repo.listRecords(projectId)
        // newest first; only the building the record was saved to, when one was chosen
        if (r.isSuccess()) records = r.data.orEmpty().filter { buildingId <= 0L || it.buildingId == buildingId }.sortedByDescending { it.id }
        else error = r.errorMessage ?: "加载失败"
    }
    StepPage(nav, "测量记录", AddBuildingState.currentName.ifBlank { null }) {
        error?.let { Text(it, color = AppPalette.red, fontSize = 13.sp) }
        val list = records
        when {
            list == null -> Text("加载中…", color = AppPalette.ink3, fontSize = 13.sp)
            list.isEmpty() -> Text("还没有记录", color = AppPalette.ink3, fontSize = 13.sp)
            else -> list.forEach { RecordCard(it) }
        }
        // Opens the project detail page, F4.
        Button(onClick = { nav.push(PageId.F4_DETAIL) }, modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) { Text("查看项目") }
        OutlinedButton(onClick = { nav.collapseToTop() }, modifier = Modifier.fillMaxWidth()) { Text("完成") }
    }
}

/** 选定的房屋坐向写入 MeasureState（坐度数、山向、来源），返回上一页。 */
private fun useHouseZuo(nav: NavActions, deg: Double, source: String) {
    // Callers pass rtk, manual or deg as the source. The pop happens after all three writes, so
    // the page below reads a complete set.
    MeasureState.setHouseZuoDeg(deg)
    MeasureState.setHouseZuoLabel(sittingLabel(deg))
    MeasureState.setHouseZuoSource(source)
    nav.pop()
}

@Composable
private fun SourceSwitch(active: String, nav: NavActions) {
    Box(Modifier.clickable {
        // the three sources replace one another on the stack
        val next = when (active) { "rtk" -> PageId.E2_MANUAL; "manual" -> PageId.E3_DEGREE; else -> PageId.E1_HISTORY }
        // The cycle runs RTK history → manual 24 mountains → degree entry → RTK history, and any
        // tag other than rtk or manual goes to E1. Popping before pushing keeps the stack depth
        // the same.
        nav.pop(); nav.push(next)
    }) { SourceTabs(active) }
}

// ─── E1 RTK 历史 ─────────────────────────────
@Composable
fun E1HistoryScreen(nav: NavActions) {
    val repo = remember { LuopanRepository() }
    val projectId = AddBuildingState.currentId
    var records by remember { mutableStateOf<List<LuopanRecord>?>(null) }
    var filter by remember { mutableStateOf("全部") }
    var selected by remember { mutableStateOf<LuopanRecord?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(projectId) {
        // Without a current project no request is made and the list is empty, but the 请先选择项目
        // branch below is what shows.
        if (projectId <= 0L) { records = emptyList(); return@LaunchedEffect }
        val r = repo.listRecords(projectId)
        // Only records with both a degree and an A latitude are offered, so each listed record has
        // a degree for the label fallback below.
        if (r.isSuccess()) records = r.data.orEmpty().filter { it.degree != null && it.aLatitude != null }
        else error = r.errorMessage ?: "加载失败"
    }
    Column(Modifier.fillMaxSize().background(AppPalette.surface)) {
        SectionHeader("坐山朝向 · 选用 RTK 历史", "从此前保存的测量结果中选用", onClick = { nav.pop() })
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
            SourceSwitch("rtk", nav)
            Row(Modifier.padding(vertical = 10.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                listOf("全部", "坐向", "方位").forEach { f ->
                    Box(Modifier.clickable { filter = f }) {
                        if (f == filter) TagChip(f, Color.White, AppPalette.gold, AppPalette.gold)
                        else TagChip(f, AppPalette.ink3, AppPalette.surface, AppPalette.line)
                    }
                }
            }
            Text("当前项目 · ${AddBuildingState.currentName}", color = AppPalette.ink2, fontSize = 13.sp)
            // Matching is by substring of the record name: 坐向 keeps names containing 坐向, and 全部
            // keeps every record.
            val list = records?.filter { filter == "全部" || it.name.contains(filter) }
            when {
                // Branches are checked in order: a missing project shows before an error, and an
                // error before the loading text.
                projectId <= 0L -> Text("请先选择项目", color = AppPalette.ink3, fontSize = 13.sp)
                error != null -> Text(error.orEmpty(), color = AppPalette.red, fontSize = 13.sp)
                list == null -> Text("加载中…", color = AppPalette.ink3, fontSize = 13.sp)
                list.isEmpty() -> Text("还没有 RTK 测量记录", color = AppPalette.ink3, fontSize = 13.sp)
                else -> list.forEach { rec ->
                    Box(Modifier.padding(vertical = 4.dp).clickable { selected = rec }) {
                        // The title is 方位 when the name contains it, otherwise 坐向. The value
                        // prefers the stored xiang over a label computed from the degree.
                        ResultCard(
                            selected = selected?.id == rec.id,
                            title = if (rec.name.contains("方位")) "方位" else "坐向",
                            value = rec.xiang ?: sittingLabel(rec.degree!!),
                            note = rec.note ?: rec.measureSource,
                            sub = "${fmtDeg(rec.degree)}" + (rec.distance?.let { " · 距 %.2f m".format(it) } ?: "") + (rec.createdAt?.let { " · $it" } ?: ""),
                        )
                    }
                }
            }
        }
        // Confirm does nothing until a record is chosen. The chosen record's degree is then stored
        // as the house sitting with source rtk.
        ConfirmCancelButtons(
            confirmText = selected?.let { "✓ 确定 · ${it.xiang ?: fmtDeg(it.degree)}" } ?: "✓ 确定",
            onConfirm = { selected?.degree?.let { useHouseZuo(nav, it, "rtk") } },
            onCancel = { nav.pop() },
        )
    }
}

/** 二十四山（坐山朝向），自 0° 起：壬山丙向、子山午向 … */
internal val MOUNTAINS_24: List<String> = (0 until 24).mapNotNull { i -> findSector(i * 15.0)?.mountain }

// ─── E2 手动 24 山 ─────────────────────────────
@Composable
fun E2ManualScreen(nav: NavActions) {
    // fenjinIdx -1 means no fenjin has been picked yet.
    var mountain by remember { mutableStateOf<String?>(null) }
    var fenjinIdx by remember { mutableIntStateOf(-1) }
    // sectorsOnMountain lists the fenjin cells of the chosen mountain. With no mountain the list
    // is empty.
    val fenjin = mountain?.let { sectorsOnMountain(it) }.orEmpty()
    // no fenjin chosen: the mountain's 正针 cell, the middle one
    val deg = mountain?.let { (fenjin.getOrNull(fenjinIdx) ?: fenjin[2]).let { f -> f.centerDegree() } }
    Column(Modifier.fillMaxSize().background(AppPalette.surface)) {
        SectionHeader("手动 24 山", "选坐山，再选分金", onClick = { nav.pop() })
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
            SourceSwitch("manual", nav)
            Spacer(Modifier.height(12.dp))
            // MOUNTAINS_24 has one entry for each 15° step that findSector resolves, laid out four
            // to a row.
            MOUNTAINS_24.chunked(4).forEach { row ->
                Row(Modifier.padding(vertical = 3.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Choosing a mountain resets the fenjin, since the index referred to the
                    // previous mountain's list.
                    row.forEach { m -> SelectableRow(m, m == mountain) { mountain = m; fenjinIdx = -1 } }
                }
            }
            if (fenjin.isNotEmpty()) {
                TitleWithSubtitle("分金", "可不选")
                fenjin.forEachIndexed { i, f -> SelectableRow(f.formatShortLabel(), i == fenjinIdx) { fenjinIdx = i } }
            }
            // The shown sitting is the centre of the chosen fenjin cell, or of index 2 when
            // getOrNull(-1) finds none.
            deg?.let { Text("坐 ${fmtDeg(it)}", color = AppPalette.ink, fontSize = 18.sp, fontFamily = NumericFont) }
        }
        // Confirm needs a computed degree, so it does nothing until a mountain is chosen.
        ConfirmCancelButtons(
            confirmText = mountain?.let { "✓ 确定 · $it" } ?: "✓ 确定",
            onConfirm = { deg?.let { useHouseZuo(nav, it, "manual") } },
            onCancel = { nav.pop() },
        )
    }
}

/** 0–360 的度数；其余为 null */
internal fun parseZuoDegree(text: String): Double? = text.toDoubleOrNull()?.takeIf { it >= 0.0 && it < 360.0 }

// ─── E3 度数填写 ─────────────────────────────
@Composable
fun E3DegreeScreen(nav: NavActions) {
    // Raw keypad text. parseZuoDegree accepts 0 up to but not including 360, so "360" or a second
    // dot gives null.
    var text by remember { mutableStateOf("") }
    val deg = parseZuoDegree(text)
    Column(Modifier.fillMaxSize().background(AppPalette.surface)) {
        SectionHeader("度数填写", "填坐山的罗盘度数 · 自动匹配山向分金", onClick = { nav.pop() })
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
            SourceSwitch("deg", nav)
            Spacer(Modifier.height(16.dp))
            // An empty entry displays as 0°, but deg stays null, so confirm does nothing until a
            // value is typed.
            Text(text.ifEmpty { "0" } + "°", color = AppPalette.ink, fontSize = 30.sp, fontWeight = FontWeight.Bold, fontFamily = NumericFont)
            Text(deg?.let { sittingLabel(it) } ?: "请输入 0 到 360 之间的度数", color = AppPalette.ink2, fontSize = 14.sp)
            Spacer(Modifier.height(14.dp))
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", "⌫").chunked(3).forEach { row ->
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        row.forEach { k ->
                            KeypadKey(label = k, modifier = Modifier.weight(1f).clickable {
                                // Backspace removes one character. Other keys append only while
                                // the text is shorter than six characters, so "123.45" takes no
                                // further digit.
                                text = if (k == "⌫") text.dropLast(1) else if (text.length < 6) text + k else text
                            })
                        }
                    }
                }
            }
        }
        // The confirmed degree is stored with source deg.
        ConfirmCancelButtons(
            confirmText = deg?.let { "✓ 确定 · ${fmtDeg(it)}" } ?: "✓ 确定",
            onConfirm = { deg?.let { useHouseZuo(nav, it, "deg") } },
            onCancel = { nav.pop() },
        )
    }
}

// ─── E2' 全屏多字段（理气分析输入） ─────────────────────────────
@Composable
fun E2pFullScreen(nav: NavActions) {
    // Field 0 is the sitting. Fields 1 to 4 become lailongChar, laishuiChars, qushuiChar and
    // peakChars in the form.
    val labels = listOf("坐 向", "来 龙", "来 水", "走 口", "山 峰")
    // One state per field, created once and kept across recompositions.
    val values = remember { labels.map { mutableStateOf("") } }
    // A valid typed sitting wins; otherwise the sitting stored earlier through MeasureState, for
    // example by useHouseZuo, is used.
    val zuo = parseZuoDegree(values[0].value) ?: MeasureState.getHouseZuoDeg()
    Column(Modifier.fillMaxSize()) {
        TopBar("24 山 / 度数 · 全屏", onBack = nav.pop, action = null)
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
            Text("理气分析输入 · 一行一字段 · 按需填写度数", color = AppPalette.ink2, fontSize = 13.sp)
            labels.forEachIndexed { i, label ->
                val d = parseZuoDegree(values[i].value) ?: if (i == 0) zuo else null
                Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(
                        values[i].value, { values[i].value = it }, label = { Text(label) }, singleLine = true,
                        placeholder = { if (i == 0 && zuo != null) Text(fmtDeg(zuo)) }, modifier = Modifier.weight(1f),
                    )
                    Text(d?.let { if (i == 0) sittingLabel(it) else directionLabel(it) } ?: "", color = AppPalette.red, fontSize = 14.sp, modifier = Modifier.padding(start = 8.dp))
                }
            }
        }
        // Without a sitting, typed or stored, the confirm button does nothing.
        ConfirmCancelButtons(
            confirmText = "开始理气分析",
            onConfirm = {
                if (zuo != null) {
                    // Each call turns a field's degree into the first character of its mountain
                    // name. Empty, invalid or unmatched input gives null.
                    fun ch(i: Int) = parseZuoDegree(values[i].value)?.let { findSector(it)?.mountain?.take(1) }
                    // laishuiChars is a one-item list or null, while peakChars is an empty list
                    // when no peak degree is given.
                    AppState.form = OutdoorForm(
                        name = "理气分析", manualDeg = zuo, lailongChar = ch(1), laishuiChars = ch(2)?.let { listOf(it) },
                        qushuiChar = ch(3), peakChars = listOfNotNull(ch(4)),
                    )
                    // The earlier result and the viewingSaved flag are reset before the result
                    // page opens on the new form.
                    AppState.outdoorResult = null
                    AppState.viewingSaved = false
                    nav.push(PageId.LIQI_QUERY_RESULT)
                }
            },
            onCancel = { nav.pop() },
        )
    }
}
