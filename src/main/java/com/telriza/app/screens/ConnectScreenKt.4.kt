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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.AppPrefs
import com.telriza.app.luopanapi.CategoryDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.isLimitReached
import com.telriza.app.v4.V4TopBar
import com.telriza.app.member.MembershipManager
import kotlinx.coroutines.launch

/**
 * Form for creating a project. Category fields appear only when AppPrefs reports categories. The
 * screen navigates back on success, opens the limit dialog when the project limit is hit, and
 * otherwise shows the server message.
 */
@Composable
fun NewProjectScreen(nav: NavActions, title: String, submitLabel: String) {
    // Remembered, so one repository instance serves every recomposition and every coroutine on
    // this screen.
    val repo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    val location = rememberLocationSource().location.collectAsState()

    var categories by remember { mutableStateOf<List<CategoryDto>>(emptyList()) }
    var catLoading by remember { mutableStateOf(true) }
    // Runs once each time the screen enters composition. On failure the list stays empty, and
    // loading still ends, so the field shows "请选择" instead of the loading text.
    LaunchedEffect(Unit) {
        catLoading = true
        val r = repo.fetchCategories()
        // A successful result with null data is treated as an empty list.
        if (r.isSuccess) categories = r.data ?: emptyList()
        catLoading = false
    }

    // Selected category and sub-category names. An empty string means nothing is chosen.
    var zl by remember { mutableStateOf("") }
    var zm by remember { mutableStateOf("") }
    var projName by remember { mutableStateOf("") }
    var remark by remember { mutableStateOf("") }
    // "zl" opens the category sheet, "zm" the sub-category sheet
    var picker by remember { mutableStateOf<String?>(null) }
    // "addCat" adds a category, any other value adds a sub-category
    var addDialog by remember { mutableStateOf<String?>(null) }
    var saving by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    var showLimit by remember { mutableStateOf(false) }
    // Kept as State objects rather than delegated variables so they can be handed to
    // ProjectLocationContent. Their values are read only at submit. Both stay null when no
    // location is set.
    val latitude = remember { mutableStateOf<Double?>(null) }
    val longitude = remember { mutableStateOf<Double?>(null) }

    // Read on each recomposition. When false, the category card and path preview are hidden, the
    // category check is skipped, and both category arguments to createProject are empty strings.
    val fromServer = AppPrefs.hasCategories()
    // Derived on every recomposition from the selected name. If zl matches no entry, including
    // when it is empty, there are no sub-categories to offer.
    val subs = categories.firstOrNull { it.name == zl }?.subs ?: emptyList()

    // Preselect the first category once the list is known
    LaunchedEffect(categories) {
        // Keyed on categories, so this runs again after every refresh, but only fills zl while it
        // is blank. A pick made by the user, or the name just set by the add dialog, is never
        // overwritten.
        if (zl.isBlank() && categories.isNotEmpty()) zl = categories.first().name
    }

    Box(Modifier.fillMaxSize().background(AppPalette.background)) {
        Column(Modifier.fillMaxSize()) {
            V4TopBar(title = title, onBack = nav.pop, actions = null)
            Column(
                Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp)
            ) {
                if (fromServer) {
                    Text("分类", color = AppPalette.ink2, fontSize = 13.sp)
                    Spacer(Modifier.height(6.dp))
                    SectionCard {
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .clickable { picker = "zl" }
                                .padding(vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text("总类", Modifier.width(60.dp), color = AppPalette.ink3, fontSize = 15.sp)
                            Text(
                                if (zl.isBlank()) {
                                    if (catLoading) "加载中…" else "请选择"
                                } else zl,
                                Modifier.weight(1f),
                                color = if (zl.isBlank()) AppPalette.hint else AppPalette.ink,
                                fontSize = 15.sp
                            )
                            // The arrow is shown only after loading has finished.
                            if (!catLoading) {
                                Text("⌄", color = AppPalette.ink2)
                            }
                        }
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(AppPalette.divider, RectangleShape)
                        )
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .clickable(enabled = !zl.isBlank()) { picker = "zm" }
                                .padding(vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text("子目", Modifier.width(60.dp), color = AppPalette.ink3, fontSize = 15.sp)
                            Text(
                                if (zm.isBlank()) "可选" else zm,
                                Modifier.weight(1f),
                                color = if (zm.isBlank()) AppPalette.hint else AppPalette.ink,
                                fontSize = 15.sp
                            )
                            if (!zl.isBlank()) {
                                Text("⌄", color = AppPalette.ink2)
                            }
                        }
                    }
                }

                Spacer(Modifier.height(12.dp))
                Text("项目名称", color = AppPalette.ink2, fontSize = 13.sp)
                Spacer(Modifier.height(6.dp))
                SectionCard {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(Modifier.weight(1f)) {
                            // The placeholder is drawn under the text field in the same Box and
                            // only shows while the field is empty.
                            if (projName.isEmpty()) {
                                Text("请输入项目名称", color = AppPalette.hint, fontSize = 16.sp)
                            }
                            BasicTextField(
                                value = projName,
                                onValueChange = { projName = it },
                                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                                textStyle = TextStyle(color = AppPalette.ink, fontSize = 16.sp)
                            )
                        }
                        Text("✎", color = AppPalette.ink2)
                    }
                }

                Spacer(Modifier.height(12.dp))
                Text("备注 （可选）", color = AppPalette.ink2, fontSize = 13.sp)
                Spacer(Modifier.height(6.dp))
                Box(
                    Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .background(AppPalette.paper)
                        .border(1.dp, AppPalette.divider, RoundedCornerShape(16.dp))
                        .padding(14.dp)
                ) {
                    if (remark.isEmpty()) {
                        Text("地址 / 备注", color = AppPalette.hint, fontSize = 15.sp)
                    }
                    BasicTextField(
                        value = remark,
                        onValueChange = { remark = it },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(color = AppPalette.ink, fontSize = 15.sp)
                    )
                }

                Spacer(Modifier.height(12.dp))
                Text("项目定位 （可选）", color = AppPalette.ink2, fontSize = 13.sp)
                Spacer(Modifier.height(6.dp))
                SectionCard {
                    ProjectLocationContent(location, latitude, longitude)
                }

                // Path preview: category / sub-category / project name
                if (fromServer) {
                    Spacer(Modifier.height(12.dp))
                    Row(
                        Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .background(AppPalette.surface2)
                            .padding(horizontal = 14.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Each empty part falls back to its label, so the preview always shows
                        // three segments.
                        Text(zl.ifBlank { "总类" }, color = AppPalette.ink2, fontSize = 13.sp)
                        Text(" / ", color = AppPalette.line)
                        Text(zm.ifBlank { "子目" }, color = AppPalette.ink2, fontSize = 13.sp)
                        Text(" / ", color = AppPalette.line)
                        Text(
                            projName.ifBlank { "项目名称" },
                            color = if (projName.isBlank()) AppPalette.hint else AppPalette.ink,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }

                // error is a delegated state property, so Kotlin cannot smart-cast it. The !!
                // relies on the null check one line above.
                if (error != null) {
                    Spacer(Modifier.height(8.dp))
                    Text(error!!, color = AppPalette.red, fontSize = 13.sp)
                }
                Spacer(Modifier.height(12.dp))
            }

            Row(
                Modifier
                    .fillMaxWidth()
                    .background(AppPalette.paper)
                    .padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                Box(
                    Modifier
                        .weight(1f)
                        .height(52.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .border(1.dp, AppPalette.line, RoundedCornerShape(12.dp))
                        .clickable(enabled = !saving) { nav.pop() },
                    contentAlignment = Alignment.Center
                ) {
                    Text("取消", color = AppPalette.ink, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                }
                // Weights 1 and 1.6 split the row after spacing. Cancel gets 1/2.6 (about 38%) and
                // submit gets 1.6/2.6 (about 62%).
                Box(
                    Modifier
                        .weight(1.6f)
                        .height(52.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(if (saving) AppPalette.ink2 else AppPalette.red)
                        .clickable(enabled = !saving) {
                            // Checks run in order: the category comes first when categories are
                            // shown, then the name. Only the first failing check is reported. The
                            // name is checked for blankness here and trimmed when sent.
                            when {
                                fromServer && zl.isBlank() -> error = "请选择总类"
                                projName.isBlank() -> error = "请输入项目名称"
                                else -> {
                                    error = null
                                    // saving is set before the coroutine starts, so both buttons
                                    // are disabled from the first tap until the result comes back.
                                    saving = true
                                    // The scope comes from rememberCoroutineScope, so this save is
                                    // cancelled if the screen leaves composition before it
                                    // returns.
                                    scope.launch {
                                        val result = repo.createProject(
                                            if (fromServer) zl else "",
                                            if (fromServer) zm else "",
                                            projName.trim(),
                                            remark.trim(),
                                            latitude.value,
                                            longitude.value
                                        )
                                        // saving is reset before the result is handled, so the
                                        // limit dialog or the error message appears with the
                                        // buttons already enabled again.
                                        saving = false
                                        when {
                                            result.isSuccess -> nav.pop()
                                            // Reaching the project limit opens the limit dialog
                                            // instead of putting a message in the error line.
                                            result.isLimitReached -> showLimit = true
                                            else -> error = result.message
                                        }
                                    }
                                }
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        if (saving) "保存中…" else submitLabel,
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }

        // ===== 项目数上限 =====
        if (showLimit) {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color(0x73000000))
                    .clickable { showLimit = false },
                contentAlignment = Alignment.Center
            ) {
                Column(
                    Modifier
                        .padding(32.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(AppPalette.paper)
                        .clickable(enabled = false) {}
                        .padding(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text("🔒 项目数已达上限", color = AppPalette.ink, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.height(8.dp))
                    Text(
                        if (MembershipManager.getCurrentTier() == "VIP") "VIP 最多创建 10 个项目。升级 SVIP 可不限。"
                        else "注册用户最多创建 1 个项目。开通会员可创建更多。",
                        color = AppPalette.ink2,
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.height(18.dp))
                    Box(
                        Modifier
                            .height(46.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(AppPalette.red)
                            .clickable {
                                // The dialog is closed before pushing, so it is not still open
                                // when this screen is shown again.
                                showLimit = false
                                nav.push(PageId.MEMBER_CENTER)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text("前往开通 VIP", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                    }
                    Spacer(Modifier.height(10.dp))
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(42.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(AppPalette.paper)
                            .border(1.dp, AppPalette.line, RoundedCornerShape(12.dp))
                            .clickable { showLimit = false },
                        contentAlignment = Alignment.Center
                    ) {
                        Text("取消", color = AppPalette.ink3, fontSize = 14.sp)
                    }
                }
            }
        }

        // ===== 总类下拉 =====
        if (picker == "zl") {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color(0x73000000))
                    .clickable { picker = null },
                contentAlignment = Alignment.BottomCenter
            ) {
                Column(
                    Modifier
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
                        .background(AppPalette.paper)
                        .navigationBarsPadding()
                        .padding(16.dp)
                        .padding(bottom = 24.dp)
                ) {
                    Text("选择总类", color = AppPalette.ink2, fontSize = 13.sp)
                    Spacer(Modifier.height(4.dp))
                    for (c in categories) {
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .clickable {
                                    zl = c.name
                                    // Sub-category names belong to one category, so choosing any
                                    // category clears zm. Picking the current category again
                                    // clears it too.
                                    zm = ""
                                    picker = null
                                }
                                .padding(vertical = 14.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                c.name,
                                Modifier.weight(1f),
                                color = if (c.name == zl) AppPalette.red else AppPalette.ink,
                                fontSize = 15.sp,
                                fontWeight = if (c.name == zl) FontWeight.SemiBold else FontWeight.Normal
                            )
                            if (c.name == zl) {
                                Text("✓", color = AppPalette.red)
                            }
                        }
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(AppPalette.divider)
                        )
                    }
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable {
                                picker = null
                                // The sheet is closed before the dialog opens, so only one overlay
                                // is shown at a time.
                                addDialog = "addCat"
                            }
                            .padding(vertical = 14.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            "＋ 新增总类",
                            Modifier.weight(1f),
                            color = AppPalette.red,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
        }

        // ===== 子目下拉 =====
        if (picker == "zm") {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color(0x73000000))
                    .clickable { picker = null },
                contentAlignment = Alignment.BottomCenter
            ) {
                Column(
                    Modifier
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
                        .background(AppPalette.paper)
                        .navigationBarsPadding()
                        .padding(16.dp)
                        .padding(bottom = 24.dp)
                ) {
                    Text("选择子目（$zl）", color = AppPalette.ink2, fontSize = 13.sp)
                    Spacer(Modifier.height(4.dp))
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable {
                                // A sub-category is optional, so this entry clears it, and an
                                // empty zm is shown as the checked choice.
                                zm = ""
                                picker = null
                            }
                            .padding(vertical = 14.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            "（不选子目）",
                            Modifier.weight(1f),
                            color = if (zm.isEmpty()) AppPalette.red else AppPalette.hint,
                            fontSize = 15.sp
                        )
                        if (zm.isEmpty()) {
                            Text("✓", color = AppPalette.red)
                        }
                    }
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(AppPalette.divider)
                    )
                    for (s in subs) {
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .clickable {
                                    zm = s
                                    picker = null
                                }
                                .padding(vertical = 14.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                s,
                                Modifier.weight(1f),
                                color = if (s == zm) AppPalette.red else AppPalette.ink,
                                fontSize = 15.sp,
                                fontWeight = if (s == zm) FontWeight.SemiBold else FontWeight.Normal
                            )
                            if (s == zm) {
                                Text("✓", color = AppPalette.red)
                            }
                        }
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(AppPalette.divider)
                        )
                    }
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable {
                                picker = null
                                // Any addDialog value other than "addCat" means adding a
                                // sub-category under zl.
                                addDialog = "addSub"
                            }
                            .padding(vertical = 14.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            "＋ 新增子目",
                            Modifier.weight(1f),
                            color = AppPalette.red,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
        }

        // ===== 新增总类 / 子目 =====
        if (addDialog != null) {
            val isAddCat = addDialog == "addCat"
            // Keyed on addDialog, so switching between adding a category and adding a sub-category
            // starts with an empty field. Closing the dialog drops this state too, because the
            // block leaves composition.
            var input by remember(addDialog) { mutableStateOf("") }
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color(0x80000000))
                    .clickable { addDialog = null },
                contentAlignment = Alignment.Center
            ) {
                Column(
                    Modifier
                        .fillMaxWidth(0.85f)
                        .clip(RoundedCornerShape(16.dp))
                        .background(AppPalette.paper)
                        .clickable(enabled = false) {}
                        .padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(14.dp)
                ) {
                    // For a sub-category, the title names the category it will be added to.
                    Text(
                        if (isAddCat) "新增总类" else "为「$zl」新增子目",
                        color = AppPalette.ink,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(10.dp))
                            .background(AppPalette.surface2)
                            .border(1.dp, AppPalette.line, RoundedCornerShape(10.dp))
                            .padding(horizontal = 12.dp, vertical = 10.dp)
                    ) {
                        if (input.isEmpty()) {
                            Text(if (isAddCat) "总类名称" else "子目名称", color = AppPalette.hint, fontSize = 15.sp)
                        }
                        BasicTextField(
                            value = input,
                            onValueChange = { input = it },
                            modifier = Modifier.fillMaxWidth(),
                            textStyle = TextStyle(color = AppPalette.ink, fontSize = 15.sp)
                        )
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        Box(
                            Modifier
                                .weight(1f)
                                .clip(RoundedCornerShape(10.dp))
                                .border(1.dp, AppPalette.line, RoundedCornerShape(10.dp))
                                .clickable { addDialog = null }
                                .padding(vertical = 11.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text("取消", color = AppPalette.ink3, fontSize = 15.sp)
                        }
                        Box(
                            Modifier
                                .weight(1f)
                                .clip(RoundedCornerShape(10.dp))
                                .background(AppPalette.red)
                                .clickable {
                                    // The name is trimmed. A blank name does nothing, and the
                                    // dialog stays open with no message.
                                    val name = input.trim()
                                    if (name.isNotEmpty()) {
                                        scope.launch {
                                            // A sub-category is always added under the category
                                            // selected at the moment of the tap.
                                            val result = if (isAddCat) repo.addCategory(name) else repo.addSub(zl, name)
                                            if (result.isSuccess) {
                                                // The list is fetched again only after the add
                                                // succeeds. If that fetch fails, the old list stays
                                                // but the new name is still selected. zl can then
                                                // name a category that is not in categories, and
                                                // subs is empty.
                                                val refreshed = repo.fetchCategories()
                                                if (refreshed.isSuccess) categories = refreshed.data ?: emptyList()
                                                if (isAddCat) {
                                                    // categories is assigned before zl here, and zl is
                                                    // already non-blank. The LaunchedEffect(categories)
                                                    // above therefore leaves this name in place.
                                                    zl = name
                                                    zm = ""
                                                } else {
                                                    zm = name
                                                }
                                                addDialog = null
                                            } else {
                                                // The dialog stays open on failure. The message goes
                                                // to the form's error line, which sits under the
                                                // overlay.
                                                error = result.message
                                            }
                                        }
                                    }
                                }
                                .padding(vertical = 11.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text("确定", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                        }
                    }
                }
            }
        }
    }
}
