package com.telriza.app.screens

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.luopanapi.CategoryDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.PrefillProject
import com.telriza.app.luopanapi.Project as ProjectDto
import com.telriza.app.v4.V4TopBar
import common.AppConfig
import kotlinx.coroutines.launch

@Composable
fun NewBuildingScreen(nav: NavActions) {
    val repo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    // Whether the category / sub-category pickers are shown
    val categoryMode = AppConfig.showCategories

    var categories by remember { mutableStateOf<List<CategoryDto>>(emptyList()) }
    var projects by remember { mutableStateOf<List<ProjectDto>>(emptyList()) }
    var selCat by remember { mutableStateOf<String?>(null) }
    var selSub by remember { mutableStateOf<String?>(null) }
    var creatingNew by remember { mutableStateOf(false) }
    var selProjectId by remember { mutableStateOf<Long?>(null) }
    var selProjectName by remember { mutableStateOf("") }
    var newProjectName by remember { mutableStateOf("") }
    var buildingType by remember { mutableStateOf("阳宅") }
    var buildingName by remember { mutableStateOf("") }
    var projMenuOpen by remember { mutableStateOf(false) }
    var creating by remember { mutableStateOf(false) }
    var errorText by remember { mutableStateOf<String?>(null) }

    // Runs once when the screen enters composition. A failed fetch leaves the categories and
    // projects empty instead of showing an error.
    LaunchedEffect(Unit) {
        repo.fetchCategories().data?.let { categories = it }
        // The local list is used for the prefill lookup below, so the lookup does not read the
        // state value that was just assigned.
        val projs = repo.fetchAllProjects().data ?: emptyList()
        projects = projs
        // A project id handed over from another screen pre-selects that project once
        val pid = PrefillProject.getPrefillProjectId()
        // The handed-over id is cleared before the lookup, so it pre-selects at most once. A later
        // visit, or an id missing from the list, leaves the pickers untouched. Zero or negative
        // means nothing was handed over.
        if (pid > 0L) {
            PrefillProject.setPrefillProjectId(0L)
            projs.firstOrNull { it.id == pid }?.let { proj ->
                selProjectId = proj.id
                selProjectName = proj.name
                // A blank category or sub-category becomes null, which the filters below treat as
                // "全部". So a project without a category still gets selected, and the project list
                // stays unfiltered.
                selCat = proj.category.takeIf { !it.isBlank() }
                selSub = proj.subCategory.takeIf { !it.isBlank() }
            }
        }
    }

    // This is null when "全部" is selected or the name is not among the loaded categories. In both
    // cases the sub-category row is hidden.
    val catalog = categories.firstOrNull { it.name == selCat }
    // A null category or sub-category places no limit on that field. With both null, every project
    // is listed.
    val projectsInCat = projects.filter {
        (selCat == null || it.category == selCat) &&
            (selSub == null || it.subCategory == selSub)
    }
    // The lookup uses the full list, not the filtered one, so the label still resolves a project
    // chosen through the prefill.
    val selProject = projects.firstOrNull { it.id == selProjectId }

    Box(modifier = Modifier.fillMaxSize().background(AppPalette.background)) {
        Column(modifier = Modifier.fillMaxSize()) {
            V4TopBar(title = "添加建筑", onBack = nav.pop, actions = null)

            Column(modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
            ) {
                if (categoryMode) {
                    Text("总类", color = AppPalette.muted, fontSize = 13.sp)
                    Spacer(Modifier.height(6.dp))
                    Row(
                        modifier = Modifier.horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        SelectableRow("全部", selCat == null) {
                            // Changing the category also resets the sub-category, the new-project
                            // mode and the selected project. An earlier choice may not belong to
                            // the new filter.
                            selCat = null; selSub = null; creatingNew = false; selProjectId = null
                        }
                        categories.forEach { cat ->
                            SelectableRow(cat.name, selCat == cat.name) {
                                selCat = cat.name; selSub = null; creatingNew = false; selProjectId = null
                            }
                        }
                    }
                    if (catalog != null) {
                        Spacer(Modifier.height(12.dp))
                        Text("子目", color = AppPalette.muted, fontSize = 13.sp)
                        Spacer(Modifier.height(6.dp))
                        Row(
                            modifier = Modifier.horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            SelectableRow("全部", selSub == null) {
                                // Changing the sub-category clears the chosen project for the same
                                // reason: it may fall outside the new filter.
                                selSub = null; creatingNew = false; selProjectId = null
                            }
                            catalog.subs.forEach { sub ->
                                SelectableRow(sub, selSub == sub) {
                                    selSub = sub; creatingNew = false; selProjectId = null
                                }
                            }
                        }
                    }
                    Spacer(Modifier.height(14.dp))
                }

                // Project picker
                Text("项目", color = AppPalette.muted, fontSize = 13.sp)
                Spacer(Modifier.height(6.dp))
                Box {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp))
                            .background(AppPalette.surface)
                            .border(
                                1.dp,
                                if (!creatingNew && selProjectId == null) AppPalette.border else AppPalette.accent,
                                RoundedCornerShape(12.dp)
                            )
                            .clickable { projMenuOpen = true }
                            .padding(horizontal = 14.dp, vertical = 13.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            if (creatingNew) "＋ 新建项目"
                            else if (selProject != null) selProject.name
                            else "请选择项目",
                            modifier = Modifier.weight(1f),
                            color = if (creatingNew) AppPalette.accent
                            else if (selProject != null) AppPalette.ink
                            else AppPalette.hint,
                            fontSize = 15.sp
                        )
                        Text("▾", color = AppPalette.muted, fontSize = 16.sp)
                    }
                    DropdownMenu(
                        expanded = projMenuOpen,
                        onDismissRequest = { projMenuOpen = false },
                        modifier = Modifier.heightIn(max = 360.dp)
                    ) {
                        projectsInCat.forEach { proj ->
                            DropdownMenuItem(
                                text = { Text(proj.name) },
                                onClick = {
                                    selProjectId = proj.id; selProjectName = proj.name
                                    creatingNew = false; projMenuOpen = false
                                }
                            )
                        }
                        // With no matching projects, this entry only closes the menu. A project
                        // can still be created from the item below.
                        if (projectsInCat.isEmpty()) {
                            DropdownMenuItem(
                                text = { Text("该分类下暂无项目") },
                                onClick = { projMenuOpen = false }
                            )
                        }
                        HorizontalDivider()
                        // Choosing to create a new project drops any selected project, so only one
                        // of the two modes is active at a time.
                        DropdownMenuItem(
                            text = { Text("＋ 新建项目") },
                            onClick = { creatingNew = true; selProjectId = null; projMenuOpen = false }
                        )
                    }
                }
                if (creatingNew) {
                    Spacer(Modifier.height(8.dp))
                    Box(modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .background(AppPalette.surface)
                        .border(1.dp, AppPalette.border, RoundedCornerShape(12.dp))
                        .padding(horizontal = 14.dp, vertical = 12.dp)
                    ) {
                        // BasicTextField has no placeholder of its own, so this hint is drawn
                        // underneath it while the field is empty.
                        if (newProjectName.isEmpty()) {
                            Text("请输入新项目名称", color = AppPalette.hint, fontSize = 15.sp)
                        }
                        BasicTextField(
                            value = newProjectName,
                            onValueChange = { newProjectName = it },
                            modifier = Modifier.fillMaxWidth(),
                            textStyle = TextStyle(color = AppPalette.ink, fontSize = 15.sp),
                            singleLine = true
                        )
                    }
                }

                // Building type and name
                Spacer(Modifier.height(14.dp))
                Text("建筑", color = AppPalette.muted, fontSize = 13.sp)
                Spacer(Modifier.height(6.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    listOf("阳宅", "阴宅").forEach { type ->
                        SelectableRow(type, buildingType == type) { buildingType = type }
                    }
                }
                Spacer(Modifier.height(8.dp))
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppPalette.surface)
                    .border(1.dp, AppPalette.border, RoundedCornerShape(12.dp))
                    .padding(horizontal = 14.dp, vertical = 12.dp)
                ) {
                    if (buildingName.isEmpty()) {
                        Text(
                            "建筑名称(可选,如:祖宅/1号楼;留空=" + buildingType + ")",
                            color = AppPalette.hint, fontSize = 14.sp
                        )
                    }
                    BasicTextField(
                        value = buildingName,
                        onValueChange = { buildingName = it },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(color = AppPalette.ink, fontSize = 15.sp),
                        singleLine = true
                    )
                }

                // Summary path of what will be created
                Spacer(Modifier.height(14.dp))
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppPalette.surface2)
                    .padding(horizontal = 14.dp, vertical = 10.dp)
                ) {
                    val projectLabel = if (creatingNew) {
                        newProjectName.ifBlank { "项目名称" }
                    } else {
                        selProject?.name ?: "项目"
                    }
                    val buildingLabel = buildingName.ifBlank { buildingType }
                    if (categoryMode) {
                        // In new-project mode the path shows the chosen filter, or "默认" when the
                        // filter is "全部". Otherwise it shows the selected project's own category.
                        val catLabel = if (creatingNew) {
                            selCat ?: "默认"
                        } else {
                            selProject?.category ?: "总类"
                        }
                        Text(catLabel, color = AppPalette.muted, fontSize = 13.sp)
                        Text(" / ", color = AppPalette.divider)
                        val subLabel = if (creatingNew) {
                            selSub ?: "默认"
                        } else {
                            selProject?.subCategory ?: "子目"
                        }
                        // A blank sub-category is shown as "默认" rather than as an empty segment.
                        Text(subLabel.ifBlank { "默认" }, color = AppPalette.muted, fontSize = 13.sp)
                        Text(" / ", color = AppPalette.divider)
                    }
                    Text(projectLabel, color = AppPalette.textSecondary, fontSize = 13.sp)
                    Text(" / ", color = AppPalette.divider)
                    Text(buildingLabel, color = AppPalette.ink, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                }
                if (errorText != null) {
                    Spacer(Modifier.height(8.dp))
                    // The state is read through a delegate, so Kotlin cannot smart-cast it after
                    // the null check. Hence the explicit assertion.
                    Text(errorText!!, color = AppPalette.accent, fontSize = 13.sp)
                }
                Spacer(Modifier.height(12.dp))
            }

            // Bottom action bar
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppPalette.surface)
                    .padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(52.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .border(1.dp, AppPalette.divider, RoundedCornerShape(12.dp))
                        .clickable(enabled = !creating) { nav.pop() },
                    contentAlignment = Alignment.Center
                ) {
                    Text("取消", color = AppPalette.ink, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                }
                Box(
                    modifier = Modifier
                        .weight(1.6f)
                        .height(52.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(if (creating) AppPalette.muted else AppPalette.accent)
                        .clickable(enabled = !creating) {
                            // An old message is cleared first, so a message shown after this tap
                            // always belongs to this attempt.
                            errorText = null
                            // The name is trimmed first, so an entry of only spaces counts as
                            // empty and fails validation.
                            val projectName = newProjectName.trim()
                            if (creatingNew && projectName.isEmpty()) {
                                errorText = "请输入新项目名称"
                            } else if (!creatingNew && selProjectId == null) {
                                errorText = "请选择项目"
                            } else {
                                // This is set before the coroutine starts. Both buttons are
                                // disabled from this moment, so a second tap cannot start a second
                                // create while the first is running.
                                creating = true
                                scope.launch {
                                    val projectId = if (creatingNew) {
                                        repo.createProject(
                                            projectName,
                                            if (categoryMode) selCat else null,
                                            if (categoryMode) selSub else null
                                        ).data?.also { created ->
                                            projects = projects + created
                                            selProjectName = created.name
                                        }?.id
                                    } else {
                                        selProjectId
                                    }
                                    // A null id here means the create call returned no data. The
                                    // flag is cleared so the user can correct the input and tap
                                    // again.
                                    if (projectId == null) {
                                        errorText = "创建项目失败"
                                        creating = false
                                        return@launch
                                    }
                                    val result = repo.createBuilding(
                                        projectId,
                                        buildingName.ifBlank { buildingType },
                                        buildingType
                                    )
                                    // The flag is cleared before leaving or showing the error, so
                                    // the button works again after a failure.
                                    creating = false
                                    if (result.data != null) nav.pop() else errorText = "创建建筑失败"
                                }
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        if (creating) "创建中…" else "创建建筑",
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }
    }
}
