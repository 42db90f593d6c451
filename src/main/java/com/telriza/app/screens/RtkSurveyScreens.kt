/*
 * Runs the area and height survey and the RTK data pages. Points collect in SurveyState.points
 * from RTK fixes, local point logs, temporary storage, project history, shares or saved surveys,
 * and SurveyCalc derives the survey kind and the result rows from them on each recomposition. The
 * save page sends the points plus origin, result and meta JSON through LuopanRepository. The
 * target is either the building already bound in SurveyState or one chosen with
 * ProjectBuildingPicker. The RTK data page binds a project and building first, and the record and
 * survey-archive pages then read that binding; a saved survey's detail can be imported back into
 * the survey or shared by phone number.
 */
package com.telriza.app.screens

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.survey.SurveyGeometry
import app.survey.SurveyPoint
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telriza.app.geo.GeoMath
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.HistoryPointDto
import com.telriza.app.luopanapi.LuopanRecord
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.Project
import com.telriza.app.luopanapi.SurveyDto
import com.telriza.app.luopanapi.SurveyShareDto
import com.telriza.app.luopanapi.surveyHistoryV2
import com.telriza.app.settings.AccuracySettings
import com.telriza.app.survey.PointLog
import com.telriza.app.survey.SurveyTempStore
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// ── 面积高差测量:打点、导入、保存、分享收件箱、导航至点;RTK数据:记录与测量存档 ──

/** 点线面测量结果 */
object SurveyCalc {
    /** 测量类型:点 / 线 / 面 / 体(≥3 点且有高度) */
    fun kind(points: List<SurveyPoint>, height: Double): String = when {
        // Zero or one point counts as a point and two as a line. Three or more give volume when
        // the height is positive, and area otherwise.
        points.size <= 1 -> "point"
        points.size == 2 -> "line"
        height > 0 -> "volume"
        else -> "area"
    }

    /**
     * Any unrecognised kind, as well as area, falls back to the area label.
     */
    fun kindLabel(kind: String): String = when (kind) { "point" -> "点"; "line" -> "线"; "volume" -> "体积"; else -> "面积" }

    /** 结果各行(标签 → 文字) */
    fun results(points: List<SurveyPoint>, height: Double): List<Pair<String, String>> {
        val out = ArrayList<Pair<String, String>>()
        // With no point or a single point, no result rows are produced.
        when {
            points.size == 2 -> {
                // Two points give segment metrics from SurveyGeometry: metres to 3 decimals, and
                // slope in both degrees and percent.
                val m = SurveyGeometry.measureSegment(points[0], points[1])
                out += "水平距离" to f(m.horizontalMeters, 3) + " m"
                out += "斜距" to f(m.slopeMeters, 3) + " m"
                out += "高差" to f(m.deltaAltMeters, 3) + " m"
                out += "坡度" to f(m.slopeDegrees, 2) + "° / " + f(m.slopePercent, 1) + "%"
            }
            points.size >= 3 -> {
                // Three or more points give the polygon area, also shown in 亩 by dividing by
                // 666.6667. For example, 1333.33 m² reads 2.000 亩.
                val area = SurveyGeometry.polygonArea(points)
                out += "面积" to f(area, 2) + " m²(" + f(area / 666.6667, 3) + " 亩)"
                out += "周长" to f(SurveyGeometry.perimeter(points), 2) + " m"
                // The height difference is the spread of altitudes, max minus min. The list is
                // non-empty in this branch, so max and min do not throw.
                val alts = points.map { it.alt }
                out += "高差" to f(alts.max() - alts.min(), 3) + " m"
                // Volume is area × entered height, a straight prism, added only when the height is
                // positive.
                if (height > 0) out += "体积" to f(area * height, 2) + " m³"
                // A self-intersecting outline adds a warning row, because the area row is then not
                // meaningful.
                if (SurveyGeometry.isSelfIntersecting(points)) out += "提示" to "边线自相交,面积不可信"
            }
        }
        return out
    }

    /**
     * Null input, unparsable JSON or a null Gson result all yield an empty list instead of
     * throwing.
     */
    fun parsePoints(json: String?): List<SurveyPoint> = try {
        Gson().fromJson<List<SurveyPoint>>(json ?: "", object : TypeToken<List<SurveyPoint>>() {}.type) ?: emptyList()
    } catch (_: Throwable) { emptyList() }

    private fun f(v: Double, d: Int) = String.format(Locale.US, "%.${d}f", v)
}

@Composable
private fun ResultsCard(points: List<SurveyPoint>, height: Double) {
    StakeCard {
        Text(SurveyCalc.kindLabel(SurveyCalc.kind(points, height)) + " · " + points.size + " 个点", color = AppPalette.ink, fontWeight = FontWeight.SemiBold)
        SurveyCalc.results(points, height).forEach { (k, v) -> Text("$k  $v", color = AppPalette.ink2, fontSize = 14.sp) }
    }
}

/** 面积高差测量:RTK 打点,结果实时计算 */
@Composable
fun SurveyMainScreen(nav: NavActions) {
    val s = rtkSolution()
    // Holds SurveyState's list itself, so adding or removing here changes the shared survey that
    // the save page reads.
    val points = SurveyState.points
    var note by remember { mutableStateOf<String?>(null) }
    StakePage(PageId.SURVEY_MAIN.title, nav) {
        FixCard(s, nav)
        note?.let { Text(it, color = AppPalette.stateOk, fontSize = 13.sp) }
        val fix = s.capture()
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A new point is named P plus the current count + 1, and its altitude becomes 0 when
            // the fix has none. Each point is also appended to PointLog.
            Button(onClick = {
                val name = "P" + (points.size + 1)
                points.add(SurveyPoint(fix!!.lat, fix.lon, fix.alt ?: 0.0, fix.quality.quality, System.currentTimeMillis(), name))
                PointLog.recordPoint(name, "面积高差", fix.lat, fix.lon, fix.alt, fix.quality.quality)
            }, enabled = fix != null) { Text("打点") }
            OutlinedButton(onClick = { nav.push(PageId.SURVEY_IMPORT) }) { Text("导入") }
            OutlinedButton(onClick = { nav.push(PageId.SURVEY_SHARES) }) { Text("分享") }
        }
        points.forEachIndexed { i, p ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each row shows the coordinates to 8 decimals, the altitude and the point's
                // source.
                Text(p.name + " " + String.format(Locale.US, "%.8f, %.8f  %.2fm", p.lat, p.lon, p.alt) + " · " + p.src,
                    Modifier.weight(1f), color = AppPalette.ink2, fontSize = 12.sp)
                // The navigation target is the point object itself, which SurveyNavScreen reads.
                Text("导航", Modifier.clickable { SurveyState.navTarget = p; nav.push(PageId.SURVEY_NAV) }, color = AppPalette.red, fontSize = 13.sp)
                // Removes by the index of this row at the time it was composed.
                Text("删除", Modifier.clickable { points.removeAt(i) }, color = AppPalette.ink3, fontSize = 13.sp)
            }
        }
        // The height text lives in SurveyState. Non-numeric text counts as 0, which keeps three or
        // more points as area rather than volume.
        StakeNumberField("高度(米,体积用)", SurveyState.heightInput) { SurveyState.heightInput = it }
        ResultsCard(points, SurveyState.heightInput.toDoubleOrNull() ?: 0.0)
        Button(onClick = { nav.push(PageId.SURVEY_SAVE) }, enabled = points.isNotEmpty(), modifier = Modifier.fillMaxWidth()) { Text("保存到项目") }
        // Stash computes the kind and results with the current height and stores the points and
        // results as JSON under a title made of the kind label and MM-dd HH:mm. It then resets the
        // survey and shows a note.
        OutlinedButton(onClick = {
            // 暂存到「临时数据」:之后可在导入里取用,或补存到项目
            val h = SurveyState.heightInput.toDoubleOrNull() ?: 0.0
            val kind = SurveyCalc.kind(points, h)
            val ts = SimpleDateFormat("MM-dd HH:mm", Locale.US).format(System.currentTimeMillis())
            SurveyTempStore.addRecord(kind, SurveyCalc.kindLabel(kind) + " " + ts, Gson().toJson(points.toList()), Gson().toJson(SurveyCalc.results(points, h).toMap()))
            SurveyState.reset()
            note = "已暂存到「临时数据」,可在 导入 里取用,或之后补存到项目"
        }, enabled = points.isNotEmpty(), modifier = Modifier.fillMaxWidth()) { Text("暂存") }
        // Clear resets the survey without storing anything.
        OutlinedButton(onClick = { SurveyState.reset() }, modifier = Modifier.fillMaxWidth()) { Text("清空重测") }
    }
}

/** 项目与建筑选择;选定后回调 */
@Composable
internal fun ProjectBuildingPicker(repo: LuopanRepository, onPicked: (Project, BuildingDto) -> Unit) {
    var projects by remember { mutableStateOf<List<Project>>(emptyList()) }
    var project by remember { mutableStateOf<Project?>(null) }
    var buildings by remember { mutableStateOf<List<BuildingDto>>(emptyList()) }
    var err by remember { mutableStateOf<String?>(null) }
    // Projects load once. On failure the list stays empty and the message, or a default text, is
    // shown.
    LaunchedEffect(Unit) {
        val r = repo.listAll()
        if (r.isSuccess) projects = r.data.orEmpty() else err = r.message.ifBlank { "加载项目失败" }
    }
    // Picking a project fetches its buildings. Going back sets project to null, which reruns this
    // effect, and it then returns at once.
    LaunchedEffect(project) {
        val p = project ?: return@LaunchedEffect
        val r = repo.fetchProject(p.id)
        if (r.isSuccess) buildings = r.data.orEmpty() else err = r.message.ifBlank { "加载建筑失败" }
    }
    err?.let { Text(it, color = AppPalette.red) }
    val p = project
    if (p == null) {
        Text("选择项目", color = AppPalette.ink3)
        projects.forEach { pr -> StakeCard { Text(pr.name, Modifier.fillMaxWidth().clickable { project = pr }, color = AppPalette.ink, fontSize = 16.sp) } }
    } else {
        Text(p.name + " · 选择建筑", color = AppPalette.ink3)
        if (buildings.isEmpty()) Text("该项目还没有建筑", color = AppPalette.ink4)
        // Tapping a building passes both the project and the building to the caller; the picker
        // keeps no building selection of its own.
        buildings.forEach { b -> StakeCard { Text(b.name, Modifier.fillMaxWidth().clickable { onPicked(p, b) }, color = AppPalette.ink, fontSize = 16.sp) } }
        OutlinedButton(onClick = { project = null }) { Text("重选项目") }
    }
}

/** 面积测量·选项目:选项目/建筑,保存当前测量 */
@Composable
fun SurveySaveScreen(nav: NavActions) {
    val repo = remember { LuopanRepository() }
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    var name by remember { mutableStateOf("") }
    var err by remember { mutableStateOf<String?>(null) }
    var saving by remember { mutableStateOf(false) }
    // Snapshot of the points taken at this recomposition; save sends this copy.
    val pts = SurveyState.points.toList()
    val h = SurveyState.heightInput.toDoubleOrNull() ?: 0.0
    val kind = SurveyCalc.kind(pts, h)
    // A positive rtkBuildingId means a building was bound on the RTK data page, so the picker is
    // skipped.
    val bound = SurveyState.rtkBuildingId > 0
    // save is a local function that captures this recomposition's pts, h, kind and name.
    fun save(projectId: Long, buildingId: Long, buildingName: String) {
        saving = true; err = null
        // 结果在主线程处理(Toast)
        scope.launch(Dispatchers.Main) {
            val gson = Gson()
            // The origin JSON is the first point's lat, lon and altitude, or an empty object when
            // there are no points.
            val origin = pts.firstOrNull()?.let { gson.toJson(mapOf("lat" to it.lat, "lon" to it.lon, "h" to it.alt)) } ?: "{}"
            // The results map is merged with the height, stored as a string.
            val result = gson.toJson(SurveyCalc.results(pts, h).toMap() + ("height" to h.toString()))
            // Meta records FIX when the last point's quality is 4 and FLOAT otherwise (including
            // when there are no points), plus a timestamp.
            val meta = gson.toJson(mapOf("fixType" to if (pts.lastOrNull()?.fixQuality == 4) "FIX" else "FLOAT", "ts" to System.currentTimeMillis()))
            // A blank name falls back to the kind label followed by 测量.
            val title = name.trim().ifBlank { SurveyCalc.kindLabel(kind) + "测量" }
            // repo.call wraps the API call into a result carrying isSuccess, data and message.
            val r = repo.call { repo.api.saveSurveyGeometry(projectId, buildingId, kind, title, gson.toJson(pts), origin, result, meta, "") }
            saving = false
            if (r.isSuccess) {
                Toast.makeText(ctx, "已保存到「" + buildingName.ifBlank { "建筑" } + "」", Toast.LENGTH_SHORT).show()
                SurveyState.points.clear(); SurveyState.heightInput = ""
                // On success the survey is cleared. A bound save returns to the survey archive
                // page; otherwise navigation goes back one page.
                if (bound) nav.popTo(PageId.RTK_SURVEYS) else nav.pop()
            } else err = r.message.ifBlank { "保存失败" }
        }
    }
    StakePage(PageId.SURVEY_SAVE.title, nav) {
        ResultsCard(pts, h)
        OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), label = { Text("名称") }, singleLine = true)
        err?.let { Text(it, color = AppPalette.red) }
        if (saving) Text("保存中…", color = AppPalette.ink3)
        if (bound) {
            Text("保存到 " + SurveyState.projectName + " · " + SurveyState.rtkBuildingName, color = AppPalette.ink2)
            Button(onClick = { save(SurveyState.rtkProjectId, SurveyState.rtkBuildingId, SurveyState.rtkBuildingName) },
                enabled = pts.isNotEmpty() && !saving, modifier = Modifier.fillMaxWidth()) { Text("保存") }
        } else {
            // The picker callback ignores picks while a save is running or when there are no
            // points.
            ProjectBuildingPicker(repo) { p, b -> if (pts.isNotEmpty() && !saving) save(p.id, b.id, b.name) }
        }
    }
}

/** 导入历史点:本机打点记录与项目里已存的测量点 */
@Composable
fun SurveyImportScreen(nav: NavActions) {
    val repo = remember { LuopanRepository() }
    // Local point-log entries are read once, when this screen first composes.
    val local = remember { PointLog.loadEntriesSince(System.currentTimeMillis()) }
    // Temporary entries are re-read after each delete so the list stays current.
    var temps by remember { mutableStateOf(SurveyTempStore.loadEntries()) }
    var history by remember { mutableStateOf<List<HistoryPointDto>>(emptyList()) }
    var added by remember { mutableIntStateOf(0) }
    LaunchedEffect(Unit) {
        // History for the bound project and building. A failure leaves the list empty without any
        // message.
        val r = repo.call { repo.surveyHistoryV2(SurveyState.rtkProjectId, SurveyState.rtkBuildingId, 30) }
        if (r.isSuccess) history = r.data.orEmpty()
    }
    // Each import marks the point as imported and bumps both SurveyState.importTick and the
    // counter shown at the top.
    fun add(p: SurveyPoint) { SurveyState.points.add(SurveyPoint.copyWithImportedSource(p)); SurveyState.importTick++; added++ }
    StakePage(PageId.SURVEY_IMPORT.title, nav) {
        if (added > 0) Text("已导入 $added 个点", color = AppPalette.stateOk)
        Text("本机打点", color = AppPalette.ink3)
        if (local.isEmpty()) Text("暂无", color = AppPalette.ink4)
        local.forEach { e ->
            Text(e.label + String.format(Locale.US, "  %.8f, %.8f", e.lat, e.lng), Modifier.fillMaxWidth().clickable {
                // A missing altitude becomes 0.
                add(SurveyPoint(e.lat, e.lng, e.alt ?: 0.0, e.kind, e.ts, e.label))
            }, color = AppPalette.ink, fontSize = 14.sp)
        }
        Text("临时数据", color = AppPalette.ink3)
        if (temps.isEmpty()) Text("暂无", color = AppPalette.ink4)
        temps.forEach { t ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Tapping a temporary entry imports all of its points; unparsable JSON imports
                // none.
                Text(t.title, Modifier.weight(1f).clickable { SurveyCalc.parsePoints(t.geomJson).forEach { add(it) } }, color = AppPalette.ink, fontSize = 14.sp)
                Text("删除", Modifier.clickable { SurveyTempStore.removeEntry(t.id); temps = SurveyTempStore.loadEntries() }, color = AppPalette.ink3, fontSize = 13.sp)
            }
        }
        Text("项目测量点", color = AppPalette.ink3)
        if (history.isEmpty()) Text("暂无", color = AppPalette.ink4)
        history.forEach { hp ->
            Text(hp.name + String.format(Locale.US, "  %.8f, %.8f", hp.lat, hp.lon), Modifier.fillMaxWidth().clickable {
                // A missing height becomes 0, and a missing quality becomes 4.
                add(SurveyPoint(hp.lat, hp.lon, hp.h ?: 0.0, hp.q ?: 4, hp.ts, hp.name))
            }, color = AppPalette.ink, fontSize = 14.sp)
        }
        Button(onClick = { nav.pop() }, modifier = Modifier.fillMaxWidth()) { Text("完成") }
    }
}

/** 导航至此点:到所选点的距离与方位 */
@Composable
fun SurveyNavScreen(nav: NavActions) {
    val s = rtkSolution()
    val t = SurveyState.navTarget
    val fix = s.capture()
    // No axis bearing is passed, so delta is 0. Arrival still uses the stake accuracy setting.
    val g = StakeMath.guide(fix?.let { it.lat to it.lon }, t?.let { it.lat to it.lon }, null, AccuracySettings.getAccuracyCm())
    StakePage(PageId.SURVEY_NAV.title, nav) {
        StakeCard { Text("目标 " + (t?.let { it.name + String.format(Locale.US, "  %.8f, %.8f", it.lat, it.lon) } ?: "未选择"), color = AppPalette.ink) }
        FixCard(s, nav)
        StakeCard {
            if (!g.live) Text("等待定位", color = AppPalette.ink3)
            else {
                // The distance is always shown in metres here, unlike GuideCard.
                Text("距离 " + String.format(Locale.US, "%.2f m", g.remainCm / 100.0), color = AppPalette.ink, fontSize = 24.sp, fontWeight = FontWeight.SemiBold)
                Text("方位 " + String.format(Locale.US, "%.1f°", g.curBearing) + " · 向" + g.dir, color = AppPalette.ink2)
                if (g.arrived) Text("✓ 已到达", color = AppPalette.stateOk)
            }
        }
    }
}

/** 收到的分享:导入到测量或删除 */
@Composable
fun SurveySharesScreen(nav: NavActions) {
    val repo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    // null means not loaded yet, so the empty message appears only after a successful load returns
    // nothing.
    var shares by remember { mutableStateOf<List<SurveyShareDto>?>(null) }
    var err by remember { mutableStateOf<String?>(null) }
    var tick by remember { mutableIntStateOf(0) }
    // Reloads whenever tick changes; a successful delete increments it.
    LaunchedEffect(tick) {
        val r = repo.call { repo.api.listSurveyShares() }
        if (r.isSuccess) shares = r.data.orEmpty() else err = r.message.ifBlank { "加载失败" }
    }
    StakePage(PageId.SURVEY_SHARES.title, nav) {
        err?.let { Text(it, color = AppPalette.red) }
        if (shares?.isEmpty() == true) Text("还没有收到分享", color = AppPalette.ink4)
        shares.orEmpty().forEach { sh ->
            StakeCard {
                Text(sh.name + " · 来自 " + sh.fromName.ifBlank { sh.fromUid }, color = AppPalette.ink, fontSize = 15.sp)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The import appends to the current survey rather than replacing it.
                    Button(onClick = {
                        SurveyState.points.addAll(SurveyCalc.parsePoints(sh.payloadJson).map { SurveyPoint.copyWithImportedSource(it) })
                        SurveyState.importTick++
                        nav.push(PageId.SURVEY_MAIN)
                    }) { Text("导入测量") }
                    OutlinedButton(onClick = {
                        scope.launch { val r = repo.call { repo.api.deleteSurveyShare(sh.id) }; if (r.isSuccess) tick++ else err = r.message.ifBlank { "删除失败" } }
                    }) { Text("删除") }
                }
            }
        }
    }
}

/** RTK数据:所选项目/建筑的罗盘记录与测量存档 */
@Composable
fun RtkDataScreen(nav: NavActions) {
    val repo = remember { LuopanRepository() }
    // Starts on the picker unless a building is already bound in SurveyState.
    var picked by remember { mutableStateOf(SurveyState.rtkBuildingId > 0) }
    StakePage(PageId.RTK_DATA.title, nav) {
        if (!picked) {
            // Binding writes the project id and name and the building id and name to SurveyState,
            // which the records, surveys and save pages read.
            ProjectBuildingPicker(repo) { p, b ->
                SurveyState.setProjectId(p.id); SurveyState.projectName = p.name
                SurveyState.setBuildingId(b.id); SurveyState.setBuildingName(b.name); picked = true
            }
        } else {
            StakeCard {
                Text(SurveyState.projectName + " · " + SurveyState.rtkBuildingName, color = AppPalette.ink, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            }
            Button(onClick = { nav.push(PageId.RTK_RECORDS) }, modifier = Modifier.fillMaxWidth()) { Text(PageId.RTK_RECORDS.title) }
            Button(onClick = { nav.push(PageId.RTK_SURVEYS) }, modifier = Modifier.fillMaxWidth()) { Text(PageId.RTK_SURVEYS.title) }
            // Clears the bound target and shows the picker again.
            OutlinedButton(onClick = { SurveyState.clearSaveTarget(); picked = false }, modifier = Modifier.fillMaxWidth()) { Text("换一个建筑") }
        }
    }
}

/** 坐山朝向方位:所选建筑的罗盘 / RTK 记录 */
@Composable
fun RtkRecordsScreen(nav: NavActions) {
    val repo = remember { LuopanRepository() }
    var records by remember { mutableStateOf<List<LuopanRecord>?>(null) }
    var err by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(Unit) {
        // Loads records for the bound project. With a positive building id only that building's
        // records are kept; otherwise all of them are.
        val r = repo.listRecords(SurveyState.rtkProjectId)
        if (r.isSuccess) records = r.data.orEmpty().filter { SurveyState.rtkBuildingId <= 0 || it.buildingId == SurveyState.rtkBuildingId }
        else err = r.message.ifBlank { "加载记录失败" }
    }
    StakePage(PageId.RTK_RECORDS.title, nav) {
        err?.let { Text(it, color = AppPalette.red) }
        if (records?.isEmpty() == true) Text("暂无记录", color = AppPalette.ink4)
        records.orEmpty().forEach { rec ->
            StakeCard {
                Text(rec.name + " · " + (rec.degree?.let { StakeMath.degreeLabel(it) } ?: "-"), color = AppPalette.ink, fontSize = 15.sp)
                // The true-bearing line appears only when the record has a bearing.
                rec.bearing?.let { Text("真方位 " + String.format(Locale.US, "%.2f°", it) + " · " + rec.measureSource, color = AppPalette.ink3, fontSize = 13.sp) }
            }
        }
    }
}

/** 点线面测量·存档:所选建筑的测量,查看详情或删除 */
@Composable
fun RtkSurveysScreen(nav: NavActions) {
    val repo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    var surveys by remember { mutableStateOf<List<SurveyDto>?>(null) }
    val err = remember { mutableStateOf<String?>(null) }
    val openErr = remember { mutableStateOf("") }
    val deleteTarget = remember { mutableStateOf<SurveyDto?>(null) }
    val tick = remember { mutableIntStateOf(0) }
    // Reruns whenever tick changes. SurveyDeleteAction is given tick, so a delete can trigger a
    // reload.
    LaunchedEffect(tick.intValue) {
        // FetchSrRecords returns an untyped result, which is cast to ApiResult<List<SurveyDto>>.
        @Suppress("UNCHECKED_CAST")
        val r = FetchSrRecords(repo) as app.data.ApiResult<List<SurveyDto>>
        if (r.isSuccess) surveys = r.data.orEmpty() else err.value = r.message.ifBlank { "加载失败" }
    }
    StakePage(PageId.RTK_SURVEYS.title, nav) {
        (err.value ?: openErr.value.ifBlank { null })?.let { Text(it, color = AppPalette.red) }
        if (surveys?.isEmpty() == true) Text("暂无测量存档", color = AppPalette.ink4)
        surveys.orEmpty().forEach { sv ->
            StakeCard {
                Text(sv.name + " · " + SurveyCalc.kindLabel(sv.type), Modifier.fillMaxWidth().clickable {
                    // Opening a survey runs LoadSurveyDetailTask in this screen's scope; its
                    // errors land in openErr, which is shown at the top.
                    scope.launch { LoadSurveyDetailTask(repo, sv, nav, openErr).run() }
                }, color = AppPalette.ink, fontSize = 15.sp)
                Text("删除", Modifier.clickable { deleteTarget.value = sv }, color = AppPalette.ink3, fontSize = 13.sp)
                // The confirmation row shows only under the survey chosen for deletion, so only
                // one is pending at a time.
                if (deleteTarget.value == sv) Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button(onClick = { scope.launch { SurveyDeleteAction(repo, sv, deleteTarget, tick, err).invoke(this) } }) { Text("确认删除") }
                    OutlinedButton(onClick = { deleteTarget.value = null }) { Text("取消") }
                }
            }
        }
        // New survey resets SurveyState before opening the main survey page.
        Button(onClick = { SurveyState.reset(); nav.push(PageId.SURVEY_MAIN) }, modifier = Modifier.fillMaxWidth()) { Text("新建测量") }
    }
}

/** 测量详情:点与结果,可导入到测量 */
@Composable
fun SurveyDetailScreen(nav: NavActions) {
    val d = SurveyState.detail
    // Points are re-parsed only when the detail object changes.
    val pts = remember(d) { SurveyCalc.parsePoints(d?.pointsJson) }
    val repo = remember { LuopanRepository() }
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    var phone by remember { mutableStateOf("") }
    val submitting = remember { mutableStateOf(false) }
    val sharePick = remember { mutableStateOf(false) }
    val pendingShare = remember { mutableStateOf<Triple<String, String, String>?>(null) }
    StakePage(PageId.SURVEY_DETAIL.title, nav) {
        // Without a detail, the content lambda returns early after the message.
        if (d == null) { Text("未选择测量", color = AppPalette.ink3); return@StakePage }
        Text(d.name, color = AppPalette.ink, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        d.createdAt?.let { Text(it, color = AppPalette.ink4, fontSize = 12.sp) }
        // Results use height 0, so three or more points always show as area here, never volume.
        ResultsCard(pts, 0.0)
        pts.forEach { p ->
            Text(p.name + String.format(Locale.US, "  %.8f, %.8f  %.2fm", p.lat, p.lon, p.alt), color = AppPalette.ink2, fontSize = 12.sp)
        }
        // The first-to-last true bearing needs at least two points.
        if (pts.size >= 2) {
            val a = pts.first(); val b = pts.last()
            Text("首末点方位 " + String.format(Locale.US, "%.1f°", GeoMath.initialBearing(a.lat, a.lon, b.lat, b.lon)), color = AppPalette.ink3, fontSize = 13.sp)
        }
        Button(onClick = {
            SurveyState.points.addAll(pts.map { SurveyPoint.copyWithImportedSource(it) }); SurveyState.importTick++
            nav.push(PageId.SURVEY_MAIN)
        }, enabled = pts.isNotEmpty(), modifier = Modifier.fillMaxWidth()) { Text("导入到测量") }
        OutlinedTextField(phone, { phone = it }, Modifier.fillMaxWidth(), label = { Text("分享给(手机号)") }, singleLine = true)
        // Sharing sends the name, the type and the points JSON ("[]" when absent) to the trimmed
        // phone number. submitting is set here and passed on with the pending share to
        // ShareSurveyTask, and it keeps the button disabled while true.
        OutlinedButton(onClick = {
            submitting.value = true
            val share = Triple(d.name, d.type, d.pointsJson ?: "[]")
            pendingShare.value = share
            scope.launch(Dispatchers.Main) { ShareSurveyTask(repo, phone.trim(), share, ctx, submitting, sharePick, pendingShare).run() }
        }, enabled = phone.isNotBlank() && !submitting.value, modifier = Modifier.fillMaxWidth()) { Text("分享") }
    }
}
