/*
 * Renders the measurement editing screen. It loads a pending project once and keeps the mountain,
 * cun value and measure list as Compose state. On every recomposition it tallies good, middle and
 * bad ratings over every positive dimension. The top bar offers back navigation, a full project
 * share and a menu for a summary share or toggling edit mode. measureItems draws the list and
 * reports user actions through callbacks that only set state fields. Each dialog at the bottom
 * shows while its field is non-null or true, writes its result into measures, cun or mountain,
 * then clears that field.
 */
package com.telriza.app.v4

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.tfdm.DefaultRulerTable
import com.telriza.app.tfdm.DimensionSystem
import com.telriza.app.tfdm.LuckyRange
import com.telriza.app.tfdm.Measure
import com.telriza.app.tfdm.PendingProject
import com.telriza.app.tfdm.ProjectJson
import com.telriza.app.tfdm.RulerCalculator
import com.telriza.app.tfdm.RulerTableCache
import com.telriza.app.tfdm.TfdmStorage
import kotlinx.coroutines.launch

/** 测量编辑页：统计吉、中、凶数量，并管理测量项与各对话框 */
@Composable
fun TfdmEditScreen(nav: Nav) {
    // 待打开的工程只读取一次，读取后清空
    val project = remember {
        // Read inside remember, so the handoff object is consumed on the first composition only;
        // later recompositions reuse the parsed value instead of reading the field again.
        val json = PendingProject.json
        val parsed = if (json != null) ProjectJson.parse(json) else null
        // Clearing the shared field means a screen opened later without a new handoff starts blank
        // rather than reopening this project.
        PendingProject.json = null
        parsed
    }
    // With no pending project, the state starts with an empty mountain, a cun of 3.2 and no
    // measures.
    var mountain by remember { mutableStateOf(project?.mountain ?: "") }
    var cun by remember { mutableStateOf(project?.cun ?: 3.2f) }
    var measures by remember { mutableStateOf(project?.measures ?: emptyList()) }

    val context = LocalContext.current
    // Remembered, so one repository instance serves every share from this screen for as long as it
    // stays composed.
    val shareRepo = remember { LuopanRepository() }
    // The scope is tied to this composition, so a share still running is cancelled when the screen
    // leaves.
    val shareScope = rememberCoroutineScope()

    // 尺表：先用缓存或默认表，再刷新
    LaunchedEffect(Unit) {
        // The table is filled from the disk cache, or from the built-in table, only when storage
        // is still empty; an already loaded table is kept. Refresh is attempted either way.
        if (TfdmStorage.table == null) {
            TfdmStorage.table = RulerTableCache.load(context) ?: DefaultRulerTable.table
        }
        TfdmStorage.refresh(context)
    }
    // Read on every recomposition, falling back to the built-in table, so the list always has a
    // table even before the effect above has run.
    val table = TfdmStorage.table ?: DefaultRulerTable.table

    var sharing by remember { mutableStateOf(false) }
    var infoDialog by remember { mutableStateOf<Pair<String, String>?>(null) }
    var showCunDialog by remember { mutableStateOf(false) }
    var editMode by remember { mutableStateOf(false) }
    var topMenuOpen by remember { mutableStateOf(false) }
    var showMountainPicker by remember { mutableStateOf(false) }
    var editCm by remember { mutableStateOf<Measure?>(null) }
    var addingKind by remember { mutableStateOf<DimensionSystem?>(null) }
    var menuFor by remember { mutableStateOf<Measure?>(null) }
    var renaming by remember { mutableStateOf<Measure?>(null) }
    var confirm by remember { mutableStateOf<Pair<String, () -> Unit>?>(null) }

    // Split by kind here because the tallies, the summary share and the list all take the two
    // groups separately.
    val tian = measures.filter { it.kind == DimensionSystem.TIANFU }
    val di = measures.filter { it.kind == DimensionSystem.DIMU }
    var nJi = 0
    var nZhong = 0
    var nXiong = 0
    // 天府取一个尺寸，地母取两个尺寸
    val values = tian.map { it.width to DimensionSystem.TIANFU } +
        di.flatMap { listOf(it.width to DimensionSystem.DIMU, it.height to DimensionSystem.DIMU) }
    // Each entry in values is counted once. Example: one TIANFU measure of width 50 and one DIMU
    // measure of width 80 and height 0 give three pairs. The zero height is skipped, leaving at
    // most two tallied.
    for ((value, kind) in values) {
        if (value > 0.0) {
            // The rating depends on the mountain and the cun value as well as the size, so
            // changing either one through its dialog recomputes all three counts.
            val result = RulerCalculator.calc(mountain, kind, value, cun.toDouble())
            // Primary and secondary results are merged into one range; a null merge is left out of
            // every count.
            when (combineRating(result.primary, result.secondary)) {
                LuckyRange.GOOD -> nJi++
                LuckyRange.ZHONG -> nZhong++
                LuckyRange.BAD -> nXiong++
                null -> Unit
            }
        }
    }

    Column(Modifier.fillMaxSize().background(Palette.background)) {

        // ── 顶栏 ─────────────────────────────────────────────
        Row(
            Modifier.fillMaxWidth().height(58.dp).padding(start = 8.dp, end = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Back button; it only calls nav.back() and does not save the current measures.
            Box(
                Modifier.size(40.dp).clip(RoundedCornerShape(12.dp)).clickable { nav.back() },
                contentAlignment = Alignment.Center
            ) {
                Text("", color = Palette.ink, fontSize = 27.sp)
            }
            Column(
                Modifier.weight(1f).padding(horizontal = 6.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    "",
                    color = Palette.ink,
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = titleFontFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(
                    "",
                    Modifier.padding(top = 1.dp),
                    color = TB_SUB,
                    fontSize = 11.sp,
                    fontFamily = titleFontFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(7.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Share button. sharing is set to true before the coroutine starts, and the click
                // is disabled while it is true, so a second tap cannot start a parallel upload.
                Box(
                    Modifier
                        .clip(RoundedCornerShape(999.dp))
                        .background(TB_RED)
                        .clickable(enabled = !sharing) {
                            sharing = true
                            shareScope.launch {
                                try {
                                    // The current mountain, cun and measures are captured when the
                                    // tap happens; edits made during the upload are not included.
                                    shareProject(context, shareRepo, nav, mountain, cun, measures)
                                } finally {
                                    // In finally, so the button re-enables even if the share
                                    // throws or the coroutine is cancelled.
                                    sharing = false
                                }
                            }
                        }
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    Text(
                        "",
                        color = Color.White,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = buttonFontFamily
                    )
                }
                // The outer Box wraps the icon and the DropdownMenu together, so the menu opens
                // anchored to the icon.
                Box {
                    Box(
                        Modifier
                            .size(36.dp)
                            .clip(RoundedCornerShape(11.dp))
                            .background(Color.White)
                            .border(1.5.dp, Color(0xFFD6CEB9), RoundedCornerShape(11.dp))
                            .clickable { topMenuOpen = true },
                        contentAlignment = Alignment.Center
                    ) {
                        Text("", color = TB_INK2, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                    }
                    DropdownMenu(
                        expanded = topMenuOpen,
                        onDismissRequest = { topMenuOpen = false },
                        shape = RoundedCornerShape(14.dp),
                        containerColor = Color.White
                    ) {
                        // The summary share reuses the groups and counts computed in this
                        // composition rather than calculating them again.
                        DropdownMenuItem(
                            text = { Text("") },
                            onClick = {
                                topMenuOpen = false
                                shareSummary(
                                    context, shareScope, shareRepo, mountain, cun,
                                    tian, di, nJi, nZhong, nXiong
                                )
                            }
                        )
                        // The label and the action both follow editMode, and editMode is passed on
                        // to measureItems.
                        DropdownMenuItem(
                            text = { Text(if (editMode) "" else "") },
                            onClick = {
                                topMenuOpen = false
                                editMode = !editMode
                            }
                        )
                    }
                }
            }
        }
        Box(Modifier.fillMaxWidth().height(1.dp).background(Palette.divider))

        // ── 列表 ─────────────────────────────────────────────
        LazyColumn(
            Modifier.weight(1f).fillMaxWidth(),
            contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 28.dp),
            verticalArrangement = Arrangement.spacedBy(9.dp)
        ) {
            // measureItems gets read-only state plus callbacks; the callbacks only set the fields
            // that open the dialogs below, except onMeasuresChange, which replaces the whole list.
            measureItems(
                tian, di, mountain, cun, nJi, nZhong, nXiong, table, editMode, measures,
                onPickMountain = { showMountainPicker = true },
                onPickCun = { showCunDialog = true },
                onInfo = { infoDialog = it },
                onMeasuresChange = { measures = it },
                onConfirm = { confirm = it },
                onMenu = { menuFor = it },
                onAdd = { addingKind = it }
            )
        }
    }

    // ── 对话框 ───────────────────────────────────────────────
    infoDialog?.let { (title, message) ->
        InfoDialog(title, message, { infoDialog = null })
    }
    // A confirmed value replaces cun and closes the dialog; dismissing leaves cun unchanged.
    if (showCunDialog) {
        CunDialog(
            cun,
            {
                cun = it
                showCunDialog = false
            },
            { showCunDialog = false }
        )
    }
    // confirm pairs a message with the action to run; the action runs before the dialog is
    // cleared, and cancelling drops it without running it.
    confirm?.let { (message, action) ->
        ConfirmDialog(
            message,
            0,
            { confirm = null },
            {
                action()
                confirm = null
            },
            "",
            ""
        )
    }
    // The current mountain is passed in so the picker can show the existing choice.
    if (showMountainPicker) {
        MountainPickerDialog(
            { showMountainPicker = false },
            {
                mountain = it
                showMountainPicker = false
            },
            mountain
        )
    }
    // Every element equal to m gets the new width and height, so two identical entries are both
    // changed. Other fields of the measure are kept through copy.
    editCm?.let { m ->
        EditMeasureDialog(m, { editCm = null }) { width, height ->
            measures = measures.map { if (it == m) it.copy(width = width, height = height) else it }
            editCm = null
        }
    }
    // A new measure of the chosen kind is appended at the end of the list.
    addingKind?.let { kind ->
        AddMeasureDialog(kind, { addingKind = null }) { name, width, height ->
            measures = measures + Measure(name = name, kind = kind, width = width, height = height)
            addingKind = null
        }
    }
    // Action menu for one measure. Confirm opens the size editor and dismiss opens rename; each
    // sets the next dialog field before clearing menuFor.
    menuFor?.let { m ->
        AlertDialog(
            onDismissRequest = { menuFor = null },
            confirmButton = {
                TextButton(onClick = {
                    editCm = m
                    menuFor = null
                }) { Text("") }
            },
            dismissButton = {
                TextButton(onClick = {
                    renaming = m
                    menuFor = null
                }) { Text("") }
            },
            title = { Text(m.name) },
            text = { Text("") }
        )
    }
    // Name state is remembered inside this block, so it is discarded when the dialog closes and
    // the next rename starts from that measure's current name.
    renaming?.let { m ->
        var name by remember { mutableStateOf(m.name) }
        AlertDialog(
            onDismissRequest = { renaming = null },
            confirmButton = {
                TextButton(onClick = {
                    measures = measures.map { if (it == m) it.copy(name = name) else it }
                    renaming = null
                }) { Text("") }
            },
            dismissButton = {
                TextButton(onClick = { renaming = null }) { Text("") }
            },
            title = { Text("") },
            text = {
                OutlinedTextField(value = name, onValueChange = { name = it }, singleLine = true)
            }
        )
    }
}
