/*
 * Saves a Lu Ban ruler reading in three pages pushed in order: project, building, then door
 * position. The pages pass their choices through shared singletons rather than navigation
 * arguments. The project page stores the project's id and name in RulerSession.buildingId and
 * buildingName. The building page loads that project's buildings and stores the pick in
 * BuildingSelection. The door page reads both, plus the reading in RulerMemory, and sends one
 * record through LuopanRepository.updateProject. Each page depends on the one before it having
 * run, and a successful save pops all three pages at once.
 */
package com.telriza.app.screens

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ruler.DoorType
import app.ruler.LuBanRuler
import app.state.BuildingSelection
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.Project
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ruler.RulerMemory
import ruler.RulerSession

/**
 * Shared scaffold for the three pages: a 52dp header with a back chevron that calls nav.pop and a
 * centred title, then a scrolling body. Because verticalScroll comes before padding, the 16dp
 * inset scrolls along with the content.
 */
@Composable
private fun LuSavePage(title: String, nav: NavActions, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxSize().background(GxPalette.bg())) {
        Box(Modifier.fillMaxWidth().height(52.dp).padding(horizontal = 8.dp)) {
            Box(
                Modifier.align(Alignment.CenterStart).size(44.dp).clip(RoundedCornerShape(12.dp)).clickable { nav.pop() },
                contentAlignment = Alignment.Center,
            ) { Text("‹", color = GxPalette.ink(), fontSize = 26.sp) }
            Text(
                title, Modifier.align(Alignment.Center), color = GxPalette.ink(), fontSize = 19.sp,
                fontWeight = FontWeight.Bold, fontFamily = titleFontFamily(),
            )
        }
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) { content() }
    }
}

/**
 * Full-width pick row: when selected it gets an accent background and white text. clickable sits
 * after clip and before padding, so the whole padded area reacts to taps and the ripple stays
 * inside the rounded shape.
 */
@Composable
private fun LuChoice(label: String, selected: Boolean = false, onClick: () -> Unit) {
    Text(
        label,
        Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp))
            .background(if (selected) GxPalette.accent() else GxPalette.card()).clickable { onClick() }
            .padding(horizontal = 14.dp, vertical = 12.dp),
        color = if (selected) Color.White else GxPalette.ink(), fontSize = 15.sp,
    )
}

/** 鲁班尺·选项目：选中的项目记入 [RulerSession]，再去选建筑 */
@Composable
fun LuSaveProjScreen(nav: NavActions) {
    // Remembered so that recomposition does not build a new repository each time.
    val repo = remember { LuopanRepository() }
    var projects by remember { mutableStateOf<List<Project>>(emptyList()) }
    var message by remember { mutableStateOf("") }
    // Keyed on Unit, so the fetch runs once each time the page enters composition and is cancelled
    // if the page leaves first.
    LaunchedEffect(Unit) {
        val r = repo.fetchAllProjects()
        // On failure projects stays empty, so the error text and the empty-list hint both show.
        if (r.isSuccess) projects = r.data ?: emptyList() else message = r.errorMessage ?: "项目加载失败"
    }
    LuSavePage(PageId.LU_SAVE_PROJ.title, nav) {
        if (message.isNotEmpty()) Text(message, color = GxPalette.accent(), fontSize = 13.sp)
        if (projects.isEmpty()) Text("暂无项目，请先在项目中心新建项目", color = GxPalette.sub(), fontSize = 14.sp)
        projects.forEach { p ->
            LuChoice(p.name) {
                // The project's id goes into RulerSession.buildingId, and the building page passes
                // that value to getProjectDetail.
                RulerSession.buildingId = p.id
                RulerSession.buildingName = p.name
                // Picking a project clears buildingIdZero and the note before the next page opens.
                RulerSession.buildingIdZero = 0L
                RulerSession.buildingNote = ""
                // Pushed rather than replaced, so the door page's three pops land back on the page
                // below the project list.
                nav.push(PageId.LU_SAVE_BUILDING)
            }
        }
    }
}

/** 鲁班尺·选建筑：所选项目下的建筑，选中的记入 [BuildingSelection]，再去选门位 */
@Composable
fun LuSaveBuildingScreen(nav: NavActions) {
    val repo = remember { LuopanRepository() }
    var buildings by remember { mutableStateOf<List<BuildingDto>>(emptyList()) }
    var message by remember { mutableStateOf("") }
    LaunchedEffect(Unit) {
        // Uses whatever RulerSession.buildingId holds at entry, so this page is only meaningful
        // after the project page has set it.
        val r = repo.getProjectDetail(RulerSession.buildingId)
        // A success with no data, or with null buildings, is treated as an empty list.
        if (r.isSuccess) buildings = r.data?.buildings ?: emptyList() else message = r.errorMessage ?: "建筑加载失败"
    }
    LuSavePage(PageId.LU_SAVE_BUILDING.title, nav) {
        // The project name, shown as a subtitle.
        Text(RulerSession.buildingName, color = GxPalette.sub(), fontSize = 13.sp)
        if (message.isNotEmpty()) Text(message, color = GxPalette.accent(), fontSize = 13.sp)
        if (buildings.isEmpty()) Text("该项目还没有建筑", color = GxPalette.sub(), fontSize = 14.sp)
        buildings.forEach { b ->
            LuChoice(b.name) {
                // The door page reads these for its header and for the building id it sends with
                // the record.
                BuildingSelection.buildingId = b.id
                BuildingSelection.buildingName = b.name
                nav.push(PageId.LU_SAVE_DOOR)
            }
        }
    }
}

/** 门光尺量门，丁兰尺量神位、墓碑 */
private fun doorPositions(type: DoorType) =
    if (type == DoorType.MEN) listOf("大门", "房门", "窗户") else listOf("神位", "神台", "墓碑")

/**
 * 鲁班尺·选门位：把尺上读数（厘米）作为所选门位的高或宽，连同尺型与吉凶存为该建筑的一条记录，
 * 成功后回到鲁班尺。
 */
@Composable
fun LuSaveDoorScreen(nav: NavActions) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val repo = remember { LuopanRepository() }
    // These are read from RulerMemory on every recomposition, not remembered, so the page shows
    // whatever reading is current.
    val type = RulerMemory.type
    val length = RulerMemory.offset
    val m = LuBanRuler.measure(length, type, RulerMemory.cun)
    // The ruler name is sent as the record's source and also labels the reading.
    val ruler = if (type == DoorType.MEN) "鲁班尺" else "丁兰尺"
    // Starts at the first preset for the type and is remembered, so the user's edits survive
    // recomposition.
    var door by remember { mutableStateOf(doorPositions(type).first()) }
    // true stores the reading as doorH and false as doorW, and only one of the two is sent.
    var isHeight by remember { mutableStateOf(true) }
    var message by remember { mutableStateOf("") }
    var saving by remember { mutableStateOf(false) }
    LuSavePage(PageId.LU_SAVE_DOOR.title, nav) {
        Text(RulerSession.buildingName + " · " + BuildingSelection.buildingName, color = GxPalette.sub(), fontSize = 13.sp)
        // For example, a MEN reading of 88.46 shows as "鲁班尺  88.5 厘米  label · tag（吉）", with 吉 when
        // m.ok is true and 慎 otherwise.
        Text(
            ruler + "  " + "%.1f".format(length) + " 厘米  " + m.label + " · " + m.tag + "（" + (if (m.ok) "吉" else "慎") + "）",
            color = GxPalette.ink(), fontSize = 17.sp, fontWeight = FontWeight.Bold,
        )
        // Tapping a preset overwrites the text field. A typed position highlights a preset only
        // when its text matches one exactly.
        doorPositions(type).forEach { d -> LuChoice(d, d == door) { door = d } }
        OutlinedTextField(door, { door = it }, Modifier.fillMaxWidth(), label = { Text("门位") })
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Box(Modifier.weight(1f)) { LuChoice("高", isHeight) { isHeight = true } }
            Box(Modifier.weight(1f)) { LuChoice("宽", !isHeight) { isHeight = false } }
        }
        if (message.isNotEmpty()) Text(message, color = GxPalette.accent(), fontSize = 13.sp)
        // The button is enabled only while the position text is not blank.
        SheetButton(if (saving) "保存中…" else "保存", door.isNotBlank()) {
            // Checked again inside the handler, so a second tap cannot start another save while
            // the first one is running.
            if (saving || door.isBlank()) return@SheetButton
            saving = true
            scope.launch {
                val value = length.toDouble()
                // Argument order: the project id from RulerSession, the trimmed position as the
                // record kind, the ruler name as the source, then the building id.
                val r = repo.updateProject(
                    RulerSession.buildingId, door.trim(), ruler, BuildingSelection.buildingId,
                    doorH = if (isHeight) value else null, doorW = if (isHeight) null else value,
                    note = m.label + " · " + m.tag,
                )
                // the toast and navigation run on the main thread whatever thread the call resumed on
                withContext(Dispatchers.Main) {
                // Cleared on both outcomes, so the button works again after a failure.
                saving = false
                if (r.isSuccess) {
                    Toast.makeText(context, "已保存 ${door.trim()} · ${if (isHeight) "高" else "宽"} ${"%.1f".format(length)} 厘米", Toast.LENGTH_SHORT).show()
                    // back through the door, building and project pages to the ruler
                    nav.pop()
                    nav.pop()
                    nav.pop()
                } else {
                    // Falls back to a generic text when the server gives no message. The page
                    // stays open so the user can retry.
                    message = r.errorMessage ?: "保存失败"
                }
                }
            }
        }
    }
}
