/*
 * The d_hub (场景中心) file facade as the decompiled callers of com.telriza.app.screens.V4ScreensDHubKt
 * name it: the static ints R8 left behind, the small state helpers and the label rules of the
 * 屋向/方位 records, which the ui2 facade holds.
 */
@file:JvmName("V4ScreensDHubKt")

package com.telriza.app.screens

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import app.data.GsonProvider
import com.google.gson.JsonParser
import com.telriza.app.liqi.findSector
import com.telriza.app.luopanapi.AddBuildingState
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRecord
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.Project
import com.telriza.app.luopanapi.RecordPhotoDto
import com.telriza.app.ui2.FormStateHolder
import com.telriza.app.ui2.RecordStore
import com.telriza.app.ui2.XiangCatalog
import com.telriza.app.ui2.flattenSittingNames
import com.telriza.app.v4.openNewBuilding
import kotlinx.coroutines.launch

@JvmField var defaultIndex: Int = 0
@JvmField var initFlag: Int = 0
@JvmField var DEFAULT_INT: Int = 0
@JvmField var ZERO: Int = 0
@JvmField var NONE: Int = 0
@JvmField var flags: Int = 0
@JvmField var stableMarker: Int = 0
@JvmField var marker: Int = 0

/**
 * Both setters write state.value, so any composable that read that state redraws. The two readers
 * below return the value unchanged.
 */
fun setBooleanState(state: MutableState<Boolean>, value: Boolean) { state.value = value }
fun writeFlagState(state: MutableState<Boolean>, value: Boolean) { state.value = value }
fun readBooleanState(state: MutableState<Boolean>): Boolean = state.value
fun readBoolean2(state: MutableState<Boolean>): Boolean = state.value

/**
 * Forwards to the ui2 rule, which also labels the building chips on the project detail page.
 */
fun resolveDisplayName(building: BuildingDto): String = com.telriza.app.ui2.resolveDisplayName(building)

/** Record types sort as the facing catalogue lists them. */
fun classifyHouseFacing(type: String?): Int = com.telriza.app.ui2.classifyXiang(type)

/**
 * Forwards to ui2.flattenSittingNames: the direction names that may be measured under the given
 * facing label.
 */
fun flattenPeaks(xiangLabel: String): List<String> = com.telriza.app.ui2.flattenSittingNames(xiangLabel)

/** The direction a "kind@label" record names: its kind. */
fun toDirectionName(type: String): String = type.substringBefore("@")

// ───────────────────────── the project screens of the PageId graph ─────────────────────────

/** A facing record is named by its facing alone (屋向); a direction record as kind@facing (来水@屋向). */
fun isFacingRecord(record: LuopanRecord): Boolean = !record.name.contains("@")

/** The facing a record belongs to: itself for a facing record, the part after "@" for a direction. */
fun facingOf(record: LuopanRecord): String = record.name.substringAfter("@")

/** "123.5° 丙山壬向" for a record with a degree; the mountain is the 24-mountain sector of the degree. */
fun degreeText(degree: Double?, mountain: String?): String =
    if (degree == null) "未录度数" else String.format("%.1f°", degree) + (mountain?.let { " $it" } ?: "")

/** The degree a person typed, 0 ≤ d < 360, or null for anything else. */
fun parseDegree(text: String): Double? = text.trim().toDoubleOrNull()?.takeIf { it >= 0.0 && it < 360.0 }

/**
 * Shared top bar. The title takes all width left after the back text, so the actions sit at the
 * right edge.
 */
@Composable
private fun HubTopBar(title: String, onBack: (() -> Unit)?, actions: @Composable RowScope.() -> Unit = {}) {
    Row(
        Modifier.fillMaxWidth().background(AppPalette.surface).padding(horizontal = 12.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Shown only when a back action is given; ProjectCenterScreen passes null because it is a
        // top-level page.
        if (onBack != null) Text("‹ 返回", color = AppPalette.ink3, fontSize = 15.sp, modifier = Modifier.clickable { onBack() }.padding(end = 12.dp))
        Text(title, color = AppPalette.ink, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
        actions()
    }
}

@Composable
private fun HubAction(label: String, onClick: () -> Unit) {
    Text(label, color = AppPalette.red, fontSize = 15.sp, modifier = Modifier.clickable { onClick() }.padding(horizontal = 8.dp))
}

/**
 * The card is clickable only when onClick is given. The inner padding comes after clickable, so
 * the whole bordered area takes the tap.
 */
@Composable
private fun HubCard(onClick: (() -> Unit)? = null, content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 5.dp)
            .background(AppPalette.surface, RoundedCornerShape(10.dp))
            .border(1.dp, AppPalette.hair, RoundedCornerShape(10.dp))
            .let { if (onClick != null) it.clickable { onClick() } else it }
            .padding(12.dp),
        content = content,
    )
}

@Composable
private fun HubMessage(text: String) {
    Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
        Text(text, color = AppPalette.ink3, fontSize = 14.sp)
    }
}

@Composable
private fun HubLoginPrompt(nav: NavActions) {
    Column(Modifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("登录后管理你的项目", color = AppPalette.ink3, fontSize = 14.sp)
        Spacer(Modifier.height(12.dp))
        // requestLogin belongs to NavActions; this prompt only triggers it.
        Text("去登录", color = AppPalette.red, fontSize = 16.sp, modifier = Modifier.clickable { nav.requestLogin() }.padding(8.dp))
    }
}

/**
 * The outer 4dp padding comes before the background, so it forms a gap between pills rather than
 * part of the coloured shape.
 */
@Composable
private fun HubChip(label: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        label,
        color = if (selected) AppPalette.onRed else AppPalette.ink2,
        fontSize = 14.sp,
        modifier = Modifier.padding(4.dp)
            .background(if (selected) AppPalette.red else AppPalette.surface2, RoundedCornerShape(16.dp))
            .clickable { onClick() }
            .padding(horizontal = 12.dp, vertical = 6.dp),
    )
}

/** F3 项目中心: the user's projects from the server; a project opens its detail page. */
@Composable
fun ProjectCenterScreen(nav: NavActions) {
    Column(Modifier.fillMaxSize().background(AppPalette.bg)) {
        HubTopBar("项目中心", null) {
            HubAction("地图") { nav.push(PageId.PROJ_MAP) }
            HubAction("＋ 项目") { nav.push(PageId.NEW_PROJ_MEASURE) }
        }
        // Returns before the repository or loader is created, so no request is made while logged
        // out.
        if (!nav.loggedIn) {
            HubLoginPrompt(nav)
            return@Column
        }
        val repo = remember { LuopanRepository() }
        var projects by remember { mutableStateOf<List<Project>?>(null) }
        var error by remember { mutableStateOf<String?>(null) }
        // Keyed on Unit, so the list loads once each time the screen enters composition. This page
        // has no reload counter.
        LaunchedEffect(Unit) {
            val r = repo.listAll()
            // A success with null data counts as an empty list. A failure with no message shows
            // 加载失败.
            if (r.isSuccess()) projects = r.data.orEmpty() else error = r.errorMessage ?: "加载失败"
        }
        val list = projects
        // The branch order matters. An error wins over everything else, and null means the request
        // is still running, so an empty list is only reported after a success.
        when {
            error != null -> HubMessage(error ?: "")
            list == null -> HubMessage("加载中…")
            list.isEmpty() -> HubMessage("还没有项目，点右上『＋ 项目』添加")
            else -> LazyColumn(Modifier.fillMaxSize()) {
                // Keying on project id keeps each row's state tied to its project when the list
                // changes.
                items(list, key = { it.id }) { p ->
                    HubCard(onClick = {
                        AddBuildingState.selectProject(p)
                        nav.push(PageId.F4_DETAIL)
                    }) {
                        Text(p.name, color = AppPalette.ink, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                        // Blank parts are dropped before joining. For example, type 住宅 with a
                        // blank detail gives just 住宅, and two blanks give no subtitle line.
                        val sub = listOf(p.type, p.detail).filter { it.isNotBlank() }.joinToString(" · ")
                        if (sub.isNotBlank()) Text(sub, color = AppPalette.ink3, fontSize = 13.sp)
                        p.note?.takeIf { it.isNotBlank() }?.let { Text(it, color = AppPalette.ink4, fontSize = 13.sp) }
                    }
                }
            }
        }
    }
}

/**
 * F4 项目详情 / d_hub 场景中心: the picked project's buildings and its records. A building narrows the
 * records to it; records are added (坐向, 方位), their note edited, their photos opened, or deleted.
 */
@Composable
fun ProjectDetailScreen(nav: NavActions) {
    val repo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    // Incremented after a note save or a delete. This re-runs the LaunchedEffect below and fetches
    // the project again.
    var tick by remember { mutableIntStateOf(0) }
    var project by remember { mutableStateOf<Project?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
    // Starts from the shared building selection, so coming back keeps the same filter. 0 means all
    // buildings.
    var buildingId by remember { mutableStateOf(AddBuildingState.currentBuildingId) }
    var noteTarget by remember { mutableStateOf<LuopanRecord?>(null) }
    var deleteTarget by remember { mutableStateOf<LuopanRecord?>(null) }
    // Loads AddBuildingState.currentId. A success also clears any earlier error, so a stale
    // message disappears after the next good reload.
    LaunchedEffect(tick) {
        val r = repo.getProjectDetail(AddBuildingState.currentId)
        if (r.isSuccess()) { project = r.data; error = null } else error = r.errorMessage ?: "加载失败"
    }
    Column(Modifier.fillMaxSize().background(AppPalette.bg)) {
        // Until the project loads, the title falls back to the name stored when the project was
        // picked.
        HubTopBar(project?.name ?: AddBuildingState.currentName, nav.pop) {
            HubAction("项目页") { nav.push(PageId.PROJECT_PAGE) }
            HubAction("＋ 建筑") { nav.openNewBuilding() }
        }
        val p = project
        // Only the first load shows a full-page message. Once a project has loaded, it stays on
        // screen, and a later failure appears as the red line below.
        if (p == null) {
            HubMessage(error ?: "加载中…")
            return@Column
        }
        error?.let { Text(it, color = AppPalette.red, fontSize = 13.sp, modifier = Modifier.padding(12.dp)) }
        val buildings = p.buildings.orEmpty()
        // With buildingId 0 every record is shown; otherwise only records whose buildingId equals
        // the chosen building.
        val records = p.records.orEmpty().filter { buildingId == 0L || it.buildingId == buildingId }
        LazyColumn(Modifier.fillMaxSize()) {
            item {
                Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp)) {
                    // Writes both the local filter and AddBuildingState. DegreeEntry reads the
                    // shared id, so a new record is saved under whichever building chip is
                    // selected.
                    HubChip("全部", buildingId == 0L) { buildingId = 0L; AddBuildingState.currentBuildingId = 0L }
                    buildings.forEach { b ->
                        HubChip(resolveDisplayName(b), buildingId == b.id) {
                            buildingId = b.id
                            AddBuildingState.currentBuildingId = b.id
                            // The chosen building's category is kept in AddBuildingState as well.
                            AddBuildingState.currentBuildingCategory = b.category
                        }
                    }
                }
                Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    HubChip("＋ 坐向", false) { nav.push(PageId.D_ADDXIANG_PARAM) }
                    HubChip("＋ 方位", false) { nav.push(PageId.D_ADDPARAM) }
                    HubChip("屋向数据", false) { nav.push(PageId.D_CATLIST) }
                }
                // Placed inside the header item, so the building and add chips stay visible when
                // the filter leaves no records.
                if (records.isEmpty()) HubMessage("还没有记录")
            }
            items(records, key = { it.id }) { r ->
                HubCard {
                    Text(r.name, color = AppPalette.ink, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    Text(degreeText(r.degree, r.xiang), color = AppPalette.ink2, fontSize = 14.sp)
                    r.note?.takeIf { it.isNotBlank() }?.let { Text("备注：$it", color = AppPalette.ink3, fontSize = 13.sp) }
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        // RecordStore must be set before the push, because RecordPhotosScreen
                        // finds the record and its title only through it.
                        HubAction("照片 ${r.photos.orEmpty().size}") {
                            RecordStore.recordId = r.id
                            RecordStore.title = r.name
                            nav.push(PageId.D_RECORD_PHOTOS)
                        }
                        HubAction("备注") { noteTarget = r }
                        HubAction("删除") { deleteTarget = r }
                    }
                }
            }
        }
    }
    // remember is keyed on the record id, so opening the dialog for another record starts from
    // that record's saved note.
    noteTarget?.let { r ->
        var note by remember(r.id) { mutableStateOf(r.note.orEmpty()) }
        AlertDialog(
            onDismissRequest = { noteTarget = null },
            title = { Text("备注") },
            text = { OutlinedTextField(note, { note = it }, label = { Text("备注") }) },
            confirmButton = {
                TextButton(onClick = {
                    scope.launch {
                        val res = repo.updateRecordNote(r.id, note.trim())
                        // On success the page reloads and the dialog closes. On failure the dialog
                        // stays open with the typed note, and the message appears on the page
                        // behind it.
                        if (res.isSuccess()) { tick++; noteTarget = null } else error = res.errorMessage ?: "保存失败"
                    }
                }) { Text("保存") }
            },
            dismissButton = { TextButton(onClick = { noteTarget = null }) { Text("取消") } },
        )
    }
    // Unlike the note dialog, this one closes after the request whether it succeeded or failed.
    deleteTarget?.let { r ->
        AlertDialog(
            onDismissRequest = { deleteTarget = null },
            title = { Text("删除记录") },
            text = { Text("「${r.name}」将被删除。") },
            confirmButton = {
                TextButton(onClick = {
                    scope.launch {
                        val res = repo.deleteRecord(r.id)
                        if (res.isSuccess()) tick++ else error = res.errorMessage ?: "删除失败"
                        deleteTarget = null
                    }
                }) { Text("删除") }
            },
            dismissButton = { TextButton(onClick = { deleteTarget = null }) { Text("取消") } },
        )
    }
}

/** d_catlist 屋向数据: the project's facings, each with the direction records measured under it. */
@Composable
fun CategoryListScreen(nav: NavActions) {
    val repo = remember { LuopanRepository() }
    var records by remember { mutableStateOf<List<LuopanRecord>?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(Unit) {
        // Fetches every record of the project, whatever building chip was chosen on the detail
        // page.
        val r = repo.listRecords(AddBuildingState.currentId)
        if (r.isSuccess()) records = r.data.orEmpty() else error = r.errorMessage ?: "加载失败"
    }
    Column(Modifier.fillMaxSize().background(AppPalette.bg)) {
        HubTopBar("屋向数据", nav.pop) { HubAction("＋ 坐向") { nav.push(PageId.D_ADDXIANG_PARAM) } }
        val list = records
        when {
            list == null -> HubMessage(error ?: "加载中…")
            // Direction records alone do not fill this page. With no facing record, the page says
            // 还没有坐向.
            list.none(::isFacingRecord) -> HubMessage("还没有坐向")
            else -> LazyColumn(Modifier.fillMaxSize()) {
                // Only facing records get a card, ordered by their rank from classifyHouseFacing
                // rather than by name.
                items(list.filter(::isFacingRecord).sortedBy { classifyHouseFacing(it.name) }, key = { it.id }) { f ->
                    HubCard {
                        Text("${f.name}　${degreeText(f.degree, f.xiang)}", color = AppPalette.ink, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                        // A direction is listed under a facing when the part after @ equals that
                        // facing's name. For example, 来水@屋向 appears under 屋向. A direction whose
                        // facing has no facing record shows nowhere.
                        list.filter { !isFacingRecord(it) && facingOf(it) == f.name }.forEach { d ->
                            Text("${toDirectionName(d.name)}　${degreeText(d.degree, d.xiang)}", color = AppPalette.ink2, fontSize = 14.sp)
                        }
                        HubAction("＋ 方位") {
                            // Setting the facing first lets AddParamScreen offer the names for
                            // this facing, and lets the saved type end in @ plus this name.
                            FormStateHolder.xiangLabel = f.name
                            nav.push(PageId.D_ADDPARAM)
                        }
                    }
                }
            }
        }
    }
}

/** d_addxiang 屋向·参数: which facing the new 坐向 record is (屋向, 门向 …; 墓向 and 碑向 for yin sites). */
@Composable
fun AddXiangParamScreen(nav: NavActions) {
    var label by remember { mutableStateOf(FormStateHolder.xiangLabel) }
    Column(Modifier.fillMaxSize().background(AppPalette.bg)) {
        HubTopBar("屋向·参数", nav.pop)
        HubCard {
            Text("朝向类别", color = AppPalette.ink3, fontSize = 13.sp)
            // The first three built-in facings fill one row and the rest fill a second.
            Row { XiangCatalog.builtinXiang.take(3).forEach { HubChip(it, it == label) { label = it } } }
            Row { XiangCatalog.builtinXiang.drop(3).forEach { HubChip(it, it == label) { label = it } } }
        }
        // Stores the chosen label and the kind 坐向 for the degree step. The record type saved there
        // is this label alone.
        HubCard(onClick = {
            FormStateHolder.xiangLabel = label
            FormStateHolder.addKind = "坐向"
            nav.push(PageId.D_ADDXIANG_DEG)
        }) { Text("下一步：填写度数", color = AppPalette.red, fontSize = 16.sp) }
    }
}

/** d_addparam 方位·参数: which direction (来水, 山峰 …) is measured under the current facing. */
@Composable
fun AddParamScreen(nav: NavActions) {
    // Derived from the current facing label each time the screen composes.
    val names = flattenSittingNames(FormStateHolder.xiangLabel)
    // Keeps the last chosen direction if this facing also offers it; otherwise the first name is
    // preselected.
    var type by remember { mutableStateOf(FormStateHolder.addType.takeIf { it in names } ?: names.first()) }
    Column(Modifier.fillMaxSize().background(AppPalette.bg)) {
        HubTopBar("方位·参数", nav.pop)
        HubCard {
            Text("所属朝向：${FormStateHolder.xiangLabel}", color = AppPalette.ink3, fontSize = 13.sp)
            // Four chips per row. For example, ten names give rows of 4, 4 and 2.
            names.chunked(4).forEach { row -> Row { row.forEach { HubChip(it, it == type) { type = it } } } }
        }
        HubCard(onClick = {
            FormStateHolder.addType = type
            FormStateHolder.addKind = "方位"
            nav.push(PageId.D_ADDDEG)
        }) { Text("下一步：填写度数", color = AppPalette.red, fontSize = 16.sp) }
    }
}

/**
 * Facing records are saved under the bare facing label, such as 屋向.
 */
@Composable
fun AddXiangDegreeScreen(nav: NavActions) = DegreeEntry(nav, "屋向·度数", FormStateHolder.xiangLabel)

/**
 * Direction records are saved as type@facing. With addType 来水 and facing 屋向 this gives 来水@屋向,
 * which isFacingRecord and facingOf later split again.
 */
@Composable
fun AddDegreeScreen(nav: NavActions) = DegreeEntry(nav, "方位·度数", FormStateHolder.addType + "@" + FormStateHolder.xiangLabel)

/** Saves one hand-read record (source 手动) of the given type on the current project and building. */
@Composable
private fun DegreeEntry(nav: NavActions, title: String, type: String) {
    val repo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    var text by remember { mutableStateOf("") }
    var note by remember { mutableStateOf("") }
    var saving by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    // Re-parsed on every keystroke. It is null for empty text, non-numbers and values outside 0 ≤
    // d < 360, and then no mountain is shown and saving is refused.
    val degree = parseDegree(text)
    // a facing is read toward the front, so its mountain (子山午向) is the sector of the back, degree + 180;
    // a direction lies in the mountain of its own degree
    val facing = !type.contains("@")
    // For a facing, the lookup uses the back bearing and keeps the full mountain text. Typing 10
    // looks up findSector(190.0). For a direction, typing 10 looks up findSector(10.0) and keeps
    // only its first character.
    val mountain = degree?.let { d -> findSector(if (facing) d + 180.0 else d)?.mountain?.let { if (facing) it else it.take(1) } }
    Column(Modifier.fillMaxSize().background(AppPalette.bg)) {
        HubTopBar(title, nav.pop)
        HubCard {
            Text(type, color = AppPalette.ink, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            OutlinedTextField(text, { text = it }, label = { Text("罗盘度数（0–360）") }, singleLine = true)
            if (mountain != null) Text(mountain, color = AppPalette.ink2, fontSize = 14.sp)
            OutlinedTextField(note, { note = it }, label = { Text("备注") })
            error?.let { Text(it, color = AppPalette.red, fontSize = 13.sp) }
        }
        HubCard(onClick = {
            if (saving) return@HubCard
            if (degree == null) { error = "请输入 0 到 360 之间的度数"; return@HubCard }
            saving = true
            scope.launch {
                // Posts to the current project with source 手动. A building id of 0 is sent as null,
                // an empty note as null, and the typed degree goes in as azTrue.
                val r = repo.updateProject(
                    AddBuildingState.currentId, type, "手动",
                    AddBuildingState.currentBuildingId.takeIf { it > 0L },
                    azTrue = degree, mountain = mountain, note = note.trim().ifBlank { null },
                )
                // Cleared before the result is checked, so after a failure the user can tap save
                // again.
                saving = false
                // The two pops leave both the degree page and the parameter page before it,
                // returning to the page that started the add.
                if (r.isSuccess()) { nav.pop(); nav.pop() } else error = r.errorMessage ?: "保存失败"
            }
        }) { Text(if (saving) "保存中…" else "保存", color = AppPalette.red, fontSize = 16.sp) }
    }
}

/** d_record_photos 现场照片: the pictures of RecordStore's record; picked pictures are uploaded, any deleted. */
@Composable
fun RecordPhotosScreen(nav: NavActions) {
    val repo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    var tick by remember { mutableIntStateOf(0) }
    var photos by remember { mutableStateOf<List<RecordPhotoDto>?>(null) }
    var busy by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    // There is no photo query by record here. The project's records are fetched, and the photos of
    // the one whose id is RecordStore.recordId are shown; an unknown id gives an empty list.
    LaunchedEffect(tick) {
        val r = repo.listRecords(AddBuildingState.currentId)
        if (r.isSuccess()) photos = r.data.orEmpty().firstOrNull { it.id == RecordStore.recordId }?.photos.orEmpty()
        else error = r.errorMessage ?: "加载失败"
    }
    val pick = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri == null) return@rememberLauncherForActivityResult
        // The whole picked file is read into memory before the upload. If the stream cannot be
        // opened, the pick is dropped without a message.
        val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return@rememberLauncherForActivityResult
        busy = true
        scope.launch {
            // The file name is built from the current time in milliseconds and always ends in
            // .jpg, whatever type was picked.
            val r = repo.uploadRecordPhoto(RecordStore.recordId, bytes, "${System.currentTimeMillis()}.jpg")
            busy = false
            if (r.isSuccess()) tick++ else error = r.errorMessage ?: "上传失败"
        }
    }
    Column(Modifier.fillMaxSize().background(AppPalette.bg)) {
        HubTopBar("现场照片 · ${RecordStore.title}", nav.pop) {
            // While an upload runs, the label changes and taps are ignored.
            HubAction(if (busy) "上传中…" else "＋ 照片") { if (!busy) pick.launch("image/*") }
        }
        error?.let { Text(it, color = AppPalette.red, fontSize = 13.sp, modifier = Modifier.padding(12.dp)) }
        val list = photos
        when {
            list == null -> HubMessage("加载中…")
            list.isEmpty() -> HubMessage("还没有照片")
            else -> LazyColumn(Modifier.fillMaxSize()) {
                items(list, key = { it.id }) { ph ->
                    HubCard {
                        // The thumbnail is shown when it has a URL; otherwise the full photo URL
                        // is used.
                        AsyncImage(model = ph.thumbUrl.ifBlank { ph.photoUrl }, contentDescription = "现场照片", modifier = Modifier.fillMaxWidth().height(180.dp))
                        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                            HubAction("删除") {
                                scope.launch {
                                    // A photo is deleted straight away with no confirmation, and
                                    // the list reloads on success.
                                    val r = repo.deleteRecordPhoto(ph.id)
                                    if (r.isSuccess()) tick++ else error = r.errorMessage ?: "删除失败"
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * 项目总览·地图: the projects that carry a position, handed to the bundled map page
 * (map-webview/index.html through MapWebViewFactory), which draws them at their longitude and
 * latitude inside the box that holds them all; a project's marker or row opens that place in the
 * phone's map app.
 */
@Composable
fun ProjMapScreen(nav: NavActions) {
    val repo = remember { LuopanRepository() }
    val context = LocalContext.current
    var projects by remember { mutableStateOf<List<Project>?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(Unit) {
        val r = repo.listAll()
        // Only projects with both latitude and longitude are kept, so every later step can rely on
        // both being set.
        if (r.isSuccess()) projects = r.data.orEmpty().filter { it.lat != null && it.lon != null } else error = r.errorMessage ?: "加载失败"
    }
    // Builds a geo URI with the name as the label, for example geo:30.1,120.2?q=30.1,120.2(A).
    // runCatching makes the tap do nothing when no app can open it.
    val open = { p: Project ->
        val geo = Uri.parse("geo:${p.lat},${p.lon}?q=${p.lat},${p.lon}(${Uri.encode(p.name)})")
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, geo)) }
        Unit
    }
    // the page posts {type:"project", id} when a marker is tapped
    val bridge = remember {
        // Created once, but it reads projects when a message arrives, so it always matches against
        // the latest loaded list.
        JsBridge { json ->
            val msg = runCatching { JsonParser.parseString(json).asJsonObject }.getOrNull()
            // Text that is not a JSON object, or any type other than project, is ignored. An id
            // that matches no project does nothing.
            if (msg?.get("type")?.asString == "project") projects?.firstOrNull { it.id == msg.get("id").asLong }?.let(open)
        }
    }
    // Shared with MapWebViewFactory. The projects are pushed to the page only while this holds a
    // view.
    val web = remember { mutableStateOf<WebView?>(null) }
    val pageError = remember { mutableStateOf<Int?>(null) }
    // A counter that keys the effect below, so the projects are sent again after every page load.
    val pageLoads = remember { mutableStateOf(0) }
    // once the page has loaded: setProjects([{id, name, lat, lng, x, y}]), x and y placed by mapPoints
    LaunchedEffect(pageLoads.value, projects) {
        val list = projects ?: return@LaunchedEffect
        // The !! holds because the load kept only projects with both coordinates. Each pair is
        // passed as (lon, lat).
        val points = mapPoints(list.map { it.lon!! to it.lat!! })
        // zip pairs each project with the point computed at the same index.
        val json = GsonProvider.gson.toJson(list.zip(points).map { (p, xy) ->
            mapOf("id" to p.id, "name" to p.name, "lat" to p.lat, "lng" to p.lon, "x" to xy.first, "y" to xy.second)
        })
        web.value?.evaluateJavascript("setProjects($json)", null)
    }
    Column(Modifier.fillMaxSize().background(AppPalette.bg)) {
        HubTopBar("项目总览·地图", nav.pop)
        val list = projects
        when {
            list == null -> HubMessage(error ?: "加载中…")
            list.isEmpty() -> HubMessage("还没有带坐标的项目")
            else -> {
                // The failure code is shown above the map, and the map view and the list below
                // still appear.
                pageError.value?.let { HubMessage("地图页加载失败（$it）") }
                AndroidView(
                    factory = MapWebViewFactory(bridge, pageError, pageLoads, web),
                    modifier = Modifier.fillMaxWidth().height(260.dp),
                )
                LazyColumn(Modifier.fillMaxSize()) {
                    items(list, key = { it.id }) { p ->
                        HubCard(onClick = { open(p) }) {
                            Text(p.name, color = AppPalette.ink, fontSize = 16.sp)
                            Text(String.format("%.5f, %.5f", p.lat, p.lon), color = AppPalette.ink3, fontSize = 13.sp)
                        }
                    }
                }
            }
        }
    }
}

/** Places (lon, lat) pairs in a unit square, north up; a single place, or one line of them, sits in the middle. */
fun mapPoints(places: List<Pair<Double, Double>>): List<Pair<Float, Float>> {
    if (places.isEmpty()) return emptyList()
    val minX = places.minOf { it.first }; val maxX = places.maxOf { it.first }
    val minY = places.minOf { it.second }; val maxY = places.maxOf { it.second }
    // Maps lo to 0.1 and hi to 0.9, leaving a 10% margin on each side. A span under 1e-9 puts
    // every value at 0.5.
    fun unit(v: Double, lo: Double, hi: Double) = if (hi - lo < 1e-9) 0.5f else (0.1 + 0.8 * (v - lo) / (hi - lo)).toFloat()
    // y is flipped so a larger latitude sits nearer the top. For lons 120 and 121 with lats 30 and
    // 31, (120,30) becomes (0.1, 0.9) and (121,31) becomes (0.9, 0.1).
    return places.map { (x, y) -> unit(x, minX, maxX) to 1f - unit(y, minY, maxY) }
}

// The names the decompiled route dispatchers call the same screens by.
@Composable fun projectCenterScreen(nav: NavActions) = ProjectCenterScreen(nav)
/**
 * Lower-case and prefixed aliases that only forward to the screens above.
 */
@Composable fun dHubScreen(nav: NavActions) = ProjectDetailScreen(nav)
@Composable fun DCatListScreen(nav: NavActions) = CategoryListScreen(nav)
