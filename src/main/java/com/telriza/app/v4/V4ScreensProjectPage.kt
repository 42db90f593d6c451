/*
 * Renders the project page and its overlays: the project header, the list of buildings, a
 * bottom-sheet menu, a batch-selection bar and confirmation dialogs for editing, deleting and
 * moving. ProjectPageScreen owns all the state. It loads the project detail, and the categories
 * when the feature flag allows, inside a LaunchedEffect keyed on reloadTick. Every successful
 * edit, delete or move increments that counter to fetch the data again. The smaller composables
 * hold no data of their own except MoveTargetDialog, which fetches its own project list, and
 * EditProjectDialog, which keeps draft fields. They report user choices back through callbacks,
 * and the screen turns those into repository calls inside its coroutine scope.
 */
package com.telriza.app.v4

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.CategoryDto
import com.telriza.app.luopanapi.CurrentProject
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.Project
import compass.LuopanMath
import compass.Ring
import app.data.AppPrefs
import kotlinx.coroutines.launch

/** 批量模式底部操作条。 */
@Composable
fun BatchActionBar(count: Int, onSelect: () -> Unit, onCancel: () -> Unit) {
    // The row ends with a navigation-bar inset so the buttons stay above the system navigation
    // area. The 0.dp rounded border draws a plain rectangular hairline around the whole bar.
    Row(
        Modifier.fillMaxWidth()
            .background(V4Colors.Surface)
            .border(1.dp, V4Colors.Hairline, RoundedCornerShape(0.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .navigationBarsPadding(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("已选 $count", color = V4Colors.TextSecondary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.weight(1f))
        // Both buttons are disabled while nothing is selected, so neither callback can fire with
        // an empty selection. The colours switch to the muted Line/TextHint set to show this.
        val enabled = count > 0
        // The outlined pill calls onSelect. ProjectPageScreen wires onSelect to open
        // MoveTargetDialog.
        Box(
            Modifier.clip(RoundedCornerShape(999.dp))
                .border(1.dp, if (enabled) V4Colors.TextSecondary else V4Colors.Line, RoundedCornerShape(999.dp))
                .clickable(enabled = enabled) { onSelect() }
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            Text(
                "移动", color = if (enabled) V4Colors.TextPrimary else V4Colors.TextHint,
                fontSize = 14.sp, fontWeight = FontWeight.SemiBold
            )
        }
        Spacer(Modifier.width(10.dp))
        // The filled pill calls onCancel. ProjectPageScreen wires onCancel to show
        // DeleteBuildingsDialog, not to leave batch mode.
        Box(
            Modifier.clip(RoundedCornerShape(999.dp))
                .background(if (enabled) V4Colors.Accent else V4Colors.Line)
                .clickable(enabled = enabled) { onCancel() }
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            Text("删除", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

/**
 * A pill-shaped choice chip used by EditProjectDialog. When selected it fills with the accent
 * colour and white semibold text, and otherwise it shows an outline only. The caller decides which
 * chip is selected and what a click changes.
 */
@Composable
fun SelectableOption(text: String, selected: Boolean, onClick: () -> Unit) {
    Box(
        Modifier
            .clip(RoundedCornerShape(999.dp))
            .background(if (selected) V4Colors.Accent else V4Colors.Surface)
            .border(1.dp, if (selected) V4Colors.Accent else V4Colors.Line, RoundedCornerShape(999.dp))
            .clickable { onClick() }
            .padding(horizontal = 14.dp, vertical = 7.dp)
    ) {
        Text(
            text,
            color = if (selected) Color.White else V4Colors.TextSecondary,
            fontSize = 13.sp,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium
        )
    }
}

/** 移动到其他项目。拉取所有项目,排除当前。 */
@Composable
fun MoveTargetDialog(currentProjectId: Long, onMove: (Long) -> Unit, onDismiss: () -> Unit) {
    // The dialog creates its own repository and does not share the screen's, so it can be shown
    // without passing one in.
    val repo = remember { LuopanRepository() }
    var loading by remember { mutableStateOf(true) }
    var projects by remember { mutableStateOf<List<Project>>(emptyList()) }
    // Keyed on Unit, the fetch runs once per time the dialog enters composition. Reopening the
    // dialog fetches the list again.
    LaunchedEffect(Unit) {
        val res = repo.listAll()
        // The current project is filtered out so a building cannot be "moved" into the project it
        // already belongs to. On a failed fetch the list stays empty, so the user sees the "no
        // other projects" message rather than an error.
        if (res.isSuccess) projects = (res.data ?: emptyList()).filter { it.id != currentProjectId }
        loading = false
    }
    // Tapping the translucent backdrop anywhere outside the panel dismisses the dialog without
    // moving anything.
    Box(
        Modifier.fillMaxSize().background(Color(0x80000000)).clickable { onDismiss() },
        contentAlignment = Alignment.Center
    ) {
        Column(
            Modifier.fillMaxWidth(0.88f)
                .clip(RoundedCornerShape(16.dp))
                .background(V4Colors.Surface)
                .clickable(enabled = false) { }
                .padding(20.dp)
        ) {
            Text("移动到其他项目", color = V4Colors.TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(12.dp))
            // There are three exclusive states: still loading, loaded with nothing to offer, and a
            // scrollable list. A failed request also ends in the second state, because loading is
            // cleared in every case.
            if (loading) {
                Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                    Text("加载中…", color = V4Colors.TextMuted, fontSize = 13.sp)
                }
            } else if (projects.isEmpty()) {
                Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                    Text("没有可移动到的其他项目", color = V4Colors.TextMuted, fontSize = 13.sp)
                }
            } else {
                Column(
                    Modifier.fillMaxWidth().heightIn(max = 340.dp).verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Each row calls onMove with the target project's id. The dialog does not
                    // close itself; the caller hides it.
                    for (p in projects) {
                        Row(
                            Modifier.fillMaxWidth()
                                .clip(RoundedCornerShape(12.dp))
                                .border(1.dp, V4Colors.Hairline, RoundedCornerShape(12.dp))
                                .clickable { onMove(p.id) }
                                .padding(13.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Box(
                                Modifier.size(36.dp).clip(RoundedCornerShape(10.dp)).background(V4Colors.AccentSoft),
                                contentAlignment = Alignment.Center
                            ) {
                                // The badge shows the first character of the name. An empty name
                                // gives an empty badge.
                                Text(
                                    p.name.take(1), color = V4Colors.Accent, fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold, fontFamily = V4Fonts.Title
                                )
                            }
                            Spacer(Modifier.width(11.dp))
                            Column(Modifier.weight(1f)) {
                                Text(p.name, color = V4Colors.TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                                // Blank category or subcategory parts are dropped before joining.
                                // The secondary line appears only when at least one is present, so
                                // a project with both blank shows only its name.
                                val sub = listOf(p.category, p.subCategory).filter { !it.isBlank() }.joinToString(" · ")
                                if (!sub.isBlank()) Text(sub, color = V4Colors.TextMuted, fontSize = 12.sp)
                            }
                            Text("›", color = V4Colors.TextHint, fontSize = 18.sp)
                        }
                    }
                }
            }
            Spacer(Modifier.height(14.dp))
            Box(
                Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .border(1.dp, V4Colors.Line, RoundedCornerShape(10.dp))
                    .clickable { onDismiss() }
                    .padding(vertical = 11.dp),
                contentAlignment = Alignment.Center
            ) {
                Text("取消", color = V4Colors.TextSecondary, fontSize = 15.sp)
            }
        }
    }
}

/**
 * A confirmation dialog for batch-deleting buildings. The count is display-only, and the actual
 * ids are read by the caller when onConfirm fires. A backdrop tap or the cancel button calls
 * onDismiss.
 */
@Composable
fun DeleteBuildingsDialog(count: Int, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    Box(
        Modifier.fillMaxSize().background(Color(0x80000000)).clickable { onDismiss() },
        contentAlignment = Alignment.Center
    ) {
        Column(
            Modifier.fillMaxWidth(0.85f)
                .clip(RoundedCornerShape(18.dp))
                .background(V4Colors.Surface)
                .clickable(enabled = false) { }
                .padding(22.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("删除所选建筑?", color = V4Colors.TextPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(6.dp))
            Text(
                "将删除所选 $count 个建筑及其下记录，不可恢复。",
                color = V4Colors.TextMuted, fontSize = 13.sp, textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(6.dp))
            // The dialog only states the keep-one-building rule. No check here stops the last
            // building from being selected; any refusal comes back as a failed deleteBuilding
            // call, which the screen counts.
            Text(
                "(项目至少保留一个建筑,最后一个无法删除)",
                color = V4Colors.TextHint, fontSize = 12.sp, textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(18.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                Box(
                    Modifier.weight(1f)
                        .clip(RoundedCornerShape(12.dp))
                        .border(1.dp, V4Colors.Line, RoundedCornerShape(12.dp))
                        .clickable { onDismiss() }
                        .padding(vertical = 13.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text("取消", color = V4Colors.TextSecondary, fontSize = 15.sp)
                }
                Box(
                    Modifier.weight(1f)
                        .clip(RoundedCornerShape(12.dp))
                        .background(V4Colors.Accent)
                        .clickable { onConfirm() }
                        .padding(vertical = 13.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text("删除", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }
    }
}

/** 单个建筑行;批量模式下点击切换勾选,否则进入建筑。 */
@Composable
fun BuildingItem(
    index: Int,
    building: BuildingDto,
    lijiAt: Color,
    selected: Boolean,
    checked: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    // 优先取「屋向」记录,否则取第一条已测坐向的记录;度数加 180° 换算为坐向
    val facing: Pair<String, String>? = building.records?.let { records ->
        val measured = records.filter { it.degree != null && isFacingType(it.type) }
        // A record of type 屋向 wins over any other measured facing record. Otherwise the first
        // measured one in list order is used. Records without a degree or with a type rejected by
        // isFacingType are ignored, and if none remain, facing is null.
        val record = measured.firstOrNull { it.type == "屋向" } ?: measured.firstOrNull()
        record?.let { r ->
            r.degree?.let { degree ->
                val position = LuopanMath.locate(Ring.DI, degree + 180.0)
                // A non-blank label saved on the record overrides the label that LuopanMath.locate
                // derives. The second part of the pair is always built from the located mountain
                // and degree text.
                val label = r.label?.takeUnless { it.isBlank() } ?: position.label
                label to "${position.mountain} · ${position.degreeText}"
            }
        }
    }
    // The accent border appears only when both flags are true, meaning batch mode is on and this
    // row is ticked.
    Row(
        Modifier.fillMaxWidth()
            .padding(bottom = 11.dp)
            .clip(RoundedCornerShape(15.dp))
            .background(V4Colors.Surface)
            .border(
                1.dp,
                if (selected && checked) V4Colors.Accent else V4Colors.Hairline,
                RoundedCornerShape(15.dp)
            )
            .clickable { if (selected) onLongClick() else onClick() }
            .padding(13.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // In batch mode the index badge is replaced by a checkbox square, and the trailing chevron
        // is hidden.
        if (selected) {
            Box(
                Modifier.size(22.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(if (checked) V4Colors.Accent else V4Colors.Surface)
                    .border(1.dp, if (checked) V4Colors.Accent else V4Colors.Line, RoundedCornerShape(6.dp)),
                contentAlignment = Alignment.Center
            ) {
                if (checked) Text("✓", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.width(11.dp))
        } else {
            // The number badge tints its background with the same colour as its digits at 12%
            // alpha. The index is shown exactly as passed, and the screen passes a 1-based
            // position.
            Box(
                Modifier.size(26.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(lijiAt.copy(alpha = 0.12f)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    index.toString(), color = lijiAt, fontSize = 13.sp,
                    fontWeight = FontWeight.Bold, fontFamily = V4Fonts.Digits
                )
            }
            Spacer(Modifier.width(11.dp))
        }
        Column(Modifier.weight(1f)) {
            // A name that is empty or whitespace-only falls back to the building's category as the
            // title.
            val trimmed = building.name.trim().toString()
            val title = if (trimmed.isBlank()) building.category else trimmed
            Text(
                title, color = V4Colors.TextPrimary, fontSize = 17.sp,
                fontWeight = FontWeight.Bold, fontFamily = V4Fonts.Title
            )
            Spacer(Modifier.height(3.dp))
            // When no usable facing record exists, a muted 未测坐向 placeholder replaces the facing
            // line.
            if (facing != null) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(7.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        facing.first, color = V4Colors.TextPrimary, fontSize = 14.5.sp,
                        fontWeight = FontWeight.SemiBold, fontFamily = V4Fonts.Title
                    )
                    Text("·", color = V4Colors.Line, fontSize = 13.sp)
                    Text(facing.second, color = V4Colors.TextMuted, fontSize = 13.5.sp, fontFamily = V4Fonts.Title)
                }
            } else {
                Text("未测坐向", color = V4Colors.TextHint, fontSize = 13.sp)
            }
        }
        if (!selected) Text("›", color = V4Colors.TextHint, fontSize = 20.sp)
    }
}

/**
 * A confirmation dialog for deleting the whole project. It only reports the choice. The screen
 * performs the delete and closes the dialog.
 */
@Composable
fun DeleteProjectDialog(name: String, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    Box(
        Modifier.fillMaxSize().background(Color(0x80000000)).clickable { onDismiss() },
        contentAlignment = Alignment.Center
    ) {
        Column(
            Modifier.fillMaxWidth(0.85f)
                .clip(RoundedCornerShape(18.dp))
                .background(V4Colors.Surface)
                .clickable(enabled = false) { }
                .padding(22.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("删除项目?", color = V4Colors.TextPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(6.dp))
            Text("「$name」", color = V4Colors.Accent, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(8.dp))
            Text(
                "此操作不可恢复，将删除该项目及其下全部建筑与记录。",
                color = V4Colors.TextMuted, fontSize = 13.sp, textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(18.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                Box(
                    Modifier.weight(1f)
                        .clip(RoundedCornerShape(12.dp))
                        .border(1.dp, V4Colors.Line, RoundedCornerShape(12.dp))
                        .clickable { onDismiss() }
                        .padding(vertical = 13.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text("取消", color = V4Colors.TextSecondary, fontSize = 15.sp)
                }
                Box(
                    Modifier.weight(1f)
                        .clip(RoundedCornerShape(12.dp))
                        .background(V4Colors.Accent)
                        .clickable { onConfirm() }
                        .padding(vertical = 13.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text("删除", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }
    }
}

/** 项目级菜单项。 */
@Composable
fun MenuRow(title: String, subtitle: String, onClick: () -> Unit, danger: Boolean = false) {
    // One tappable row of the project menu. With danger set, the title, subtitle and chevron all
    // take the accent colour, the latter two at reduced alpha.
    Row(
        Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable { onClick() }
            .padding(horizontal = 6.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            Text(
                title, color = if (danger) V4Colors.Accent else V4Colors.TextPrimary,
                fontSize = 16.sp, fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.height(2.dp))
            Text(
                subtitle, color = if (danger) V4Colors.Accent.copy(alpha = 0.7f) else V4Colors.TextMuted,
                fontSize = 12.sp
            )
        }
        Text(
            "›", color = if (danger) V4Colors.Accent.copy(alpha = 0.6f) else V4Colors.TextHint,
            fontSize = 18.sp
        )
    }
}

/** 编辑项目信息:改名 + 选/改类目。 */
@Composable
fun EditProjectDialog(
    project: Project?,
    isNew: Boolean,
    categories: List<CategoryDto>,
    onSave: (name: String, category: String, subCategory: String) -> Unit,
    onDismiss: () -> Unit
) {
    // The draft fields are seeded from project only on first composition. Because remember has no
    // key, later changes to project do not overwrite what the user is editing while the dialog is
    // open.
    var name by remember { mutableStateOf(project?.name ?: "") }
    var category by remember { mutableStateOf(project?.category ?: "") }
    var subCategory by remember { mutableStateOf(project?.subCategory ?: "") }
    // The subcategory list is recomputed on every recomposition from the currently chosen
    // category. An empty or unknown category gives no subcategories, which hides the 子目 row.
    val subs = categories.firstOrNull { it.name == category }?.subs ?: emptyList()

    Box(
        Modifier.fillMaxSize().background(Color(0x80000000)).clickable { onDismiss() },
        contentAlignment = Alignment.Center
    ) {
        Column(
            Modifier.fillMaxWidth(0.88f)
                .clip(RoundedCornerShape(16.dp))
                .background(V4Colors.Surface)
                .clickable(enabled = false) { }
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text("编辑项目信息", color = V4Colors.TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)

            Text("项目名称", color = V4Colors.TextMuted, fontSize = 12.sp)
            Box(
                Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(V4Colors.InputBackground)
                    .border(1.dp, V4Colors.Line, RoundedCornerShape(10.dp))
                    .padding(horizontal = 12.dp, vertical = 10.dp)
            ) {
                if (name.isEmpty()) Text("项目名称", color = V4Colors.TextHint, fontSize = 15.sp)
                BasicTextField(
                    value = name, onValueChange = { name = it },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(color = V4Colors.TextPrimary, fontSize = 15.sp)
                )
            }

            // 类目选择(总类 + 子目联动)
            if (isNew && categories.isNotEmpty()) {
                Text("总类", color = V4Colors.TextMuted, fontSize = 12.sp)
                Row(
                    Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    for (c in categories) {
                        // Picking a category clears the subcategory, so a sub from the previous
                        // category can never be saved together with a new one.
                        SelectableOption(text = c.name, selected = c.name == category) {
                            category = c.name; subCategory = ""
                        }
                    }
                }
                // The 子目 row exists only when the chosen category has subcategories. Each shown
                // list starts with a 无 chip mapped to an empty subCategory.
                if (subs.isNotEmpty()) {
                    Text("子目", color = V4Colors.TextMuted, fontSize = 12.sp)
                    Row(
                        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // 无 counts as selected for any blank subCategory, including the initial
                        // empty value.
                        SelectableOption(text = "无", selected = subCategory.isBlank()) { subCategory = "" }
                        for (s in subs) {
                            SelectableOption(text = s, selected = s == subCategory) { subCategory = s }
                        }
                    }
                }
            }

            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                Box(
                    Modifier.weight(1f)
                        .clip(RoundedCornerShape(10.dp))
                        .border(1.dp, V4Colors.Line, RoundedCornerShape(10.dp))
                        .clickable { onDismiss() }
                        .padding(vertical = 11.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text("取消", color = V4Colors.TextSecondary, fontSize = 15.sp)
                }
                // Only the name is validated, as non-blank. Category and subcategory may be saved
                // empty. The name is passed untrimmed.
                val canSave = !name.isBlank()
                // While the name is blank, the save button is greyed and its click is disabled.
                // The dialog does not close on save; the caller hides it after the repository call
                // succeeds.
                Box(
                    Modifier.weight(1f)
                        .clip(RoundedCornerShape(10.dp))
                        .background(if (canSave) V4Colors.Accent else V4Colors.Line)
                        .clickable(enabled = canSave) { onSave(name, category, subCategory) }
                        .padding(vertical = 11.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text("保存", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }
    }
}

/** 项目菜单底部弹层;删除项以强调色显示。 */
@Composable
fun ProjectSettingsSection(
    onEditInfo: () -> Unit,
    onBatch: () -> Unit,
    onClasses: () -> Unit,
    onRecords: () -> Unit,
    onDelete: () -> Unit,
    onCancel: () -> Unit,
    classCount: Int,
    recordCount: Int
) {
    // The sheet is anchored to the bottom of the screen. A backdrop tap calls onCancel, which the
    // screen uses only to close the menu.
    Box(
        Modifier.fillMaxSize().background(Color(0x80000000)).clickable { onCancel() },
        contentAlignment = Alignment.BottomCenter
    ) {
        Column(
            Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .background(V4Colors.Surface)
                .clickable(enabled = false) { }
                .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 28.dp)
        ) {
            // A small grab-handle bar centered above the menu items.
            Box(
                Modifier.size(40.dp, 4.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(V4Colors.Line)
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(Modifier.height(14.dp))
            MenuRow(title = "编辑项目信息", subtitle = "改名 / 更改类目", onClick = onEditInfo)
            MenuRow(title = "批量管理建筑", subtitle = "多选 → 删除 / 移动到其他项目", onClick = onBatch)
            // The subtitle shows the count only when it is positive. With zero it explains where
            // such records come from instead. The same pattern follows for the 排盘记录 row.
            MenuRow(
                title = "日课记录",
                subtitle = if (classCount > 0)
                    "本项目及其下建筑共 $classCount 课"
                else "在「中观择日」保存日课时归档到本项目",
                onClick = onClasses
            )
            MenuRow(
                title = "排盘记录",
                subtitle = if (recordCount > 0)
                    "本项目共 $recordCount 条排盘案例"
                else "在「中观国学」保存排盘案例时归档到本项目",
                onClick = onRecords
            )
            Spacer(Modifier.height(6.dp))
            Box(Modifier.fillMaxWidth().height(1.dp).background(V4Colors.Hairline))
            Spacer(Modifier.height(6.dp))
            MenuRow(title = "删除项目", subtitle = "删除该项目及其下全部建筑与记录", onClick = onDelete, danger = true)
        }
    }
}

/**
 * 项目页:顶栏(返回 / 项目名 / 菜单,批量模式下为取消)、项目信息、建筑列表;
 * 批量模式下底部显示操作条;菜单与各确认对话框叠加在页面之上。
 */
@Composable
fun ProjectPageScreen(nav: V4Nav) {
    // Without a login the screen shows the login prompt and returns before creating any state or
    // starting a fetch.
    if (!nav.isLoggedIn) {
        LoginRequired(nav)
        return
    }
    val repo = remember { LuopanRepository() }
    // Incrementing this counter is the only way the page reloads. The LaunchedEffect below is
    // keyed on it.
    var reloadTick by remember { mutableIntStateOf(0) }
    var loading by remember { mutableStateOf(true) }
    var error by remember { mutableStateOf<String?>(null) }
    var errCode by remember { mutableIntStateOf(0) }
    var project by remember { mutableStateOf<Project?>(null) }
    var buildings by remember { mutableStateOf<List<BuildingDto>>(emptyList()) }
    var showMenu by remember { mutableStateOf(false) }
    var showDeleteProject by remember { mutableStateOf(false) }
    var showEditInfo by remember { mutableStateOf(false) }
    var categories by remember { mutableStateOf<List<CategoryDto>>(emptyList()) }
    val classifyEnabled = AppPrefs.isProjectClassifyEnabled()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // 批量
    var batchMode by remember { mutableStateOf(false) }
    // A snapshot-state list, so adding or removing ids recomposes the rows' checkboxes and the
    // bar's count. It holds building ids.
    val selectedIds = remember { mutableStateListOf<Long>() }
    var showBatchDeleteConfirm by remember { mutableStateOf(false) }
    var showMoveSheet by remember { mutableStateOf(false) }

    // Each run resets loading and the error state first. The whole content area therefore shows
    // LoadingView during every reload, not only the first.
    LaunchedEffect(reloadTick) {
        loading = true
        error = null
        errCode = 0
        // An id of 0 is treated as "no project chosen". The request is skipped and an error
        // message is shown.
        if (CurrentProject.id == 0L) {
            error = "未选择项目"
            loading = false
            return@LaunchedEffect
        }
        // On success both project and buildings are replaced. A null building list becomes empty.
        // On failure the previous project and buildings are kept, but the error view hides them.
        val r = repo.getProjectDetail(CurrentProject.id)
        if (r.isSuccess) {
            project = r.data
            buildings = r.data?.buildings ?: emptyList()
        } else {
            errCode = r.code
            error = r.message ?: "加载失败"
        }
        // Categories are fetched only when classification is enabled. The same flag is what lets
        // EditProjectDialog show its category picker.
        if (!classifyEnabled) {
            loading = false
            return@LaunchedEffect
        }
        // The category fetch still runs after a failed detail load. A failed category fetch leaves
        // the previous list in place.
        val c = repo.loadCategories()
        if (c.isSuccess) categories = c.data ?: emptyList()
        loading = false
    }

    Column(Modifier.fillMaxSize()) {
        Box(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp)) {
            Box(
                Modifier.align(Alignment.CenterStart)
                    .size(40.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { nav.back() },
                contentAlignment = Alignment.Center
            ) {
                Text("‹", color = V4Colors.TextPrimary, fontSize = 26.sp)
            }
            // Until the project loads, or if the load fails, the title falls back to the name
            // stored in CurrentProject.
            Text(
                project?.name ?: CurrentProject.name,
                modifier = Modifier.align(Alignment.Center),
                color = V4Colors.TextPrimary, fontSize = 19.sp, fontWeight = FontWeight.Bold
            )
            // In batch mode the menu button becomes a cancel button. It clears the selection so no
            // stale ids survive into the next batch session.
            if (batchMode) {
                Box(
                    Modifier.align(Alignment.CenterEnd)
                        .clip(RoundedCornerShape(999.dp))
                        .clickable { selectedIds.clear(); batchMode = false }
                        .padding(horizontal = 14.dp, vertical = 7.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text("取消", color = V4Colors.TextSecondary, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                }
            } else {
                Box(
                    Modifier.align(Alignment.CenterEnd)
                        .size(40.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .clickable { showMenu = true },
                    contentAlignment = Alignment.Center
                ) {
                    Text("⋯", color = V4Colors.TextSecondary, fontSize = 24.sp)
                }
            }
        }
        when {
            // The loading state takes priority over an error, and the error view takes priority
            // over the content. errCode is passed along with the message.
            loading -> LoadingView()
            error != null -> ErrorView(error!!, errCode, nav)
            else -> {
                // Copied into a local val so the null check below can smart-cast, because project
                // is a delegated var.
                val current = project
                Column(
                    Modifier.weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp)
                ) {
                    if (current != null) {
                        Spacer(Modifier.height(4.dp))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Box(
                                Modifier.size(52.dp).clip(RoundedCornerShape(15.dp)).background(V4Colors.AccentSoft),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    current.name.take(1), color = V4Colors.Accent, fontSize = 25.sp,
                                    fontWeight = FontWeight.Bold, fontFamily = V4Fonts.Title
                                )
                            }
                            Spacer(Modifier.width(13.dp))
                            Column(Modifier.weight(1f)) {
                                Text(
                                    current.name, color = V4Colors.TextPrimary, fontSize = 24.sp,
                                    fontWeight = FontWeight.Bold, fontFamily = V4Fonts.Title, maxLines = 2
                                )
                                Spacer(Modifier.height(5.dp))
                                // The metadata line joins the date and the category text, skipping
                                // whichever is blank. The line is hidden entirely if both are
                                // blank.
                                val categoryText = listOf(current.category, current.subCategory)
                                    .filter { !it.isBlank() }.joinToString(" · ")
                                // 日期只取前 10 位(yyyy-MM-dd)
                                val date = (current.createdAt ?: current.updatedAt)
                                    ?.let { if (it.length >= 10) it.substring(0, 10) else it } ?: ""
                                // A timestamp of 10 or more characters is cut to its first 10, and
                                // a shorter one is kept whole. A missing createdAt falls back to
                                // updatedAt, and if both are missing the date is empty.
                                val meta = listOf(date, categoryText).filter { !it.isBlank() }.joinToString("   ·   ")
                                if (!meta.isBlank()) {
                                    Text(
                                        meta, color = V4Colors.TextMuted, fontSize = 13.sp, lineHeight = 19.sp
                                    )
                                }
                            }
                        }
                    }
                    Spacer(Modifier.height(16.dp))
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text("建筑 ", color = V4Colors.TextSecondary, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                        Text(
                            buildings.size.toString(), color = V4Colors.TextPrimary, fontSize = 14.sp,
                            fontWeight = FontWeight.Bold, fontFamily = V4Fonts.Digits
                        )
                        Text(" 栋", color = V4Colors.TextSecondary, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                        Spacer(Modifier.weight(1f))
                        Box(
                            Modifier.clip(RoundedCornerShape(999.dp))
                                .background(V4Colors.Accent)
                                .clickable { nav.openNewBuilding() }
                                .padding(horizontal = 14.dp, vertical = 8.dp)
                        ) {
                            Text("＋ 新增建筑", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                        }
                    }
                    Spacer(Modifier.height(12.dp))
                    if (buildings.isEmpty()) {
                        Box(Modifier.fillMaxWidth().padding(vertical = 50.dp), contentAlignment = Alignment.Center) {
                            Text(
                                "该项目下还没有建筑\n点上方「新增建筑」开始录入",
                                color = V4Colors.TextHint, fontSize = 14.sp
                            )
                        }
                    } else {
                        // Rows whose category is 阴宅 use the secondary text colour for their number
                        // badge, and all others use the accent colour.
                        buildings.forEachIndexed { i, b ->
                            val accent = if (b.category == "阴宅") V4Colors.TextSecondary else V4Colors.Accent
                            // Arguments are positional: 1-based index, building, badge colour,
                            // batch flag as selected, membership in selectedIds as checked. Then
                            // come the open-building action for normal taps and the toggle that
                            // BuildingItem calls when tapped in batch mode.
                            BuildingItem(
                                i + 1, b, accent, batchMode, selectedIds.contains(b.id),
                                { nav.openBuilding(b) },
                                { if (selectedIds.contains(b.id)) selectedIds.remove(b.id) else selectedIds.add(b.id) }
                            )
                        }
                    }
                    Spacer(Modifier.height(20.dp))
                }
            }
        }
        // The bar is the last child of the column, below the scrolling content, so it stays pinned
        // to the bottom while the list scrolls.
        if (batchMode) {
            BatchActionBar(
                count = selectedIds.size,
                onSelect = { showMoveSheet = true },
                onCancel = { showBatchDeleteConfirm = true }
            )
        }
    }

    // Every menu action closes the menu before doing anything else, so at most one overlay is
    // visible at a time. Entering batch mode also clears any earlier selection.
    if (showMenu) {
        ProjectSettingsSection(
            onEditInfo = { showMenu = false; showEditInfo = true },
            onBatch = { showMenu = false; selectedIds.clear(); batchMode = true },
            onClasses = { showMenu = false; nav.openClassRecords(project) },
            onRecords = { showMenu = false; nav.openCaseRecords(project) },
            onDelete = { showMenu = false; showDeleteProject = true },
            onCancel = { showMenu = false },
            classCount = project?.classCount ?: 0,
            recordCount = project?.recordCount ?: 0
        )
    }
    // The dialog stays open while the delete request runs and closes when the result arrives. On
    // success the page navigates back, and on failure it stays with a toast.
    if (showDeleteProject) {
        DeleteProjectDialog(
            name = project?.name ?: CurrentProject.name,
            onDismiss = { showDeleteProject = false },
            onConfirm = {
                scope.launch {
                    // The delete uses CurrentProject.id, not project?.id, so it can run even if
                    // the detail never loaded.
                    val r = repo.deleteProject(CurrentProject.id)
                    showDeleteProject = false
                    if (r.isSuccess) nav.back()
                    else Toast.makeText(context, r.message ?: "删除失败", Toast.LENGTH_SHORT).show()
                }
            }
        )
    }
    // isNew is bound to the classification flag, not to whether the project is new. With the flag
    // off, only the name can be edited.
    if (showEditInfo) {
        EditProjectDialog(
            project = project, isNew = classifyEnabled, categories = categories,
            onSave = { name, cat, sub ->
                scope.launch {
                    // With no loaded project the save does nothing and the dialog stays open.
                    val id = project?.id ?: return@launch
                    // The dialog closes and the page reloads only after the server accepts the
                    // change. On failure the dialog stays open with the user's edits, and a toast
                    // shows the message.
                    val r = repo.saveProject(id, name, cat, sub)
                    if (r.isSuccess) {
                        showEditInfo = false
                        reloadTick++
                    } else Toast.makeText(context, r.message ?: "保存失败", Toast.LENGTH_SHORT).show()
                }
            },
            onDismiss = { showEditInfo = false }
        )
    }
    // The ids are copied before the dialog closes and the coroutine starts. The selection is
    // cleared later in the coroutine, and the copy keeps the loop independent of that.
    if (showBatchDeleteConfirm) {
        DeleteBuildingsDialog(
            count = selectedIds.size,
            onDismiss = { showBatchDeleteConfirm = false },
            onConfirm = {
                val ids = selectedIds.toList()
                showBatchDeleteConfirm = false
                scope.launch {
                    // Buildings are deleted one request at a time, and a failure does not stop the
                    // rest. For example, with 3 selected and 1 refused, 2 are removed and the
                    // toast reports 删除失败 1 个. Batch mode ends and the page reloads whatever the
                    // outcome.
                    var failed = 0
                    for (id in ids) if (!repo.deleteBuilding(id).isSuccess) failed++
                    selectedIds.clear()
                    batchMode = false
                    reloadTick++
                    if (failed > 0) Toast.makeText(context, "删除失败 $failed 个", Toast.LENGTH_SHORT).show()
                }
            }
        )
    }
    // The move uses the same snapshot-then-loop pattern as the batch delete. The current project
    // id is passed so the dialog can leave it out of the targets.
    if (showMoveSheet) {
        MoveTargetDialog(
            currentProjectId = CurrentProject.id,
            onMove = { targetId ->
                val ids = selectedIds.toList()
                showMoveSheet = false
                scope.launch {
                    // Each building is moved separately to the chosen target, and failures are
                    // only counted. After the loop the selection is cleared, batch mode ends and
                    // the list reloads, so the moved buildings disappear from this page.
                    var failed = 0
                    for (id in ids) if (!repo.moveBuilding(id, targetId).isSuccess) failed++
                    selectedIds.clear()
                    batchMode = false
                    reloadTick++
                    if (failed > 0) Toast.makeText(context, "移动失败 $failed 个", Toast.LENGTH_SHORT).show()
                }
            },
            onDismiss = { showMoveSheet = false }
        )
    }
}
