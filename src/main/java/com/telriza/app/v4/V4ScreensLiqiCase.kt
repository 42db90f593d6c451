/*
 * Shows a list of saved cases drawn from two sources: current cases from LiqiService and older
 * cases from LuopanServices.api. Both are fetched at the same time on first composition, and each
 * result goes into its own state. Tapping a card's delete chip stores that case as pending, which
 * shows a confirmation dialog. Confirming removes the case on the server and from the local list.
 * CaseCard draws both kinds of case, and two small helpers at the end read Gson string values and
 * one-based numbers found in text.
 */
package com.telriza.app.v4

import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.legacy.LegacyCaseDto
import com.telriza.app.liqi.LiqiCaseRecord
import com.telriza.app.liqi.LiqiService
import com.telriza.app.luopanapi.LuopanServices
import com.telriza.app.screens.AppPalette
import com.telriza.app.screens.NavActions as NavController
import com.telriza.app.screens.backAction
import com.telriza.app.screens.openLegacyCase
import com.telriza.app.screens.openLiqiCase
import kotlinx.coroutines.launch

/**
 * 理气案例列表页。
 */
@Composable
internal fun LiqiCaseScreen(nav: NavController) {
    // Both loading flags start true, so the spinner shows on the first frame, before either
    // request has finished.
    var liqiLoading by remember { mutableStateOf(true) }
    var liqiError by remember { mutableStateOf<String?>(null) }
    var liqiItems by remember { mutableStateOf<List<LiqiCaseRecord>>(emptyList()) }
    var legacyLoading by remember { mutableStateOf(true) }
    var legacyItems by remember { mutableStateOf<List<LegacyCaseDto>>(emptyList()) }
    // A non-null value here is what shows the matching dialog. The card's delete chip sets it, and
    // every dialog button or dismiss sets it back to null.
    var pendingDelete by remember { mutableStateOf<LiqiCaseRecord?>(null) }
    var pendingLegacyDelete by remember { mutableStateOf<LegacyCaseDto?>(null) }
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // Wrapped in remember so the same service instance is kept across recompositions.
    val repo = remember { LiqiService() }

    // With the Unit key this runs once when the screen enters composition. The two launches run on
    // their own, so a slow source does not hold back the other source's list.
    LaunchedEffect(Unit) {
        scope.launch {
            liqiLoading = true
            liqiError = null
            // Requests page 1 with 50 items. onSuccess only means a response came back;
            // r.isSuccess is the server's own flag. A null data or records value becomes an empty
            // list.
            repo.fetchCasePage(1, 50)
                .onSuccess { r ->
                    if (r.isSuccess) {
                        liqiItems = r.data?.records ?: emptyList()
                    } else {
                        val msg = r.message
                        // A blank server message falls back to a generic load-failure text.
                        liqiError = if (msg.isBlank()) "加载失败" else msg
                    }
                }
                .onFailure { liqiError = "网络异常，请稍后重试" }
            // Runs after either branch, so the loading flag is cleared on success, on a server
            // error and on a failed Result.
            liqiLoading = false
        }
        scope.launch {
            legacyLoading = true
            // Page 1 with up to 100 items. runCatching turns a thrown call into a failure that is
            // then ignored, as is a server-side error. In both cases legacyItems keeps its value
            // and no message is shown.
            runCatching { LuopanServices.api.listLegacyCases(1, 100) }
                .onSuccess { r ->
                    if (r.isSuccess) {
                        legacyItems = r.data?.records ?: emptyList()
                    }
                }
            legacyLoading = false
        }
    }

    // Copying the state into a val allows the null check and gives the button lambdas a fixed
    // record, even after pendingDelete is cleared.
    val rec = pendingDelete
    if (rec != null) {
        AlertDialog(
            onDismissRequest = { pendingDelete = null },
            confirmButton = {
                TextButton(onClick = {
                    pendingDelete = null
                    scope.launch {
                        // getOrNull turns a failed Result into null, so the local list changes
                        // only when the server confirms the delete.
                        if (repo.deleteCase(rec.id).getOrNull()?.isSuccess == true) {
                            // Filters by id, so every row sharing that id is removed.
                            liqiItems = liqiItems.filter { it.id != rec.id }
                        }
                    }
                }) {
                    Text("删除", color = AppPalette.red)
                }
            },
            dismissButton = {
                TextButton(onClick = { pendingDelete = null }) {
                    Text("取消")
                }
            },
            title = { Text("删除案例") },
            text = {
                val name = rec.name
                Text("确定删除「${if (name.isBlank()) "未命名" else name}」？此操作不可撤销。")
            },
        )
    }

    // Same local copy as above, so the lambdas keep the chosen case after the state is cleared.
    val legacyCase = pendingLegacyDelete
    if (legacyCase != null) {
        AlertDialog(
            onDismissRequest = { pendingLegacyDelete = null },
            confirmButton = {
                TextButton(onClick = {
                    pendingLegacyDelete = null
                    scope.launch {
                        // The case is hidden on the server, so it stays gone the next time this
                        // screen loads the list. Every item equal to the chosen one is dropped.
                        runCatching { LuopanServices.api.hideLegacyCase(legacyCase.id.orEmpty()) }
                        // The runCatching result is discarded, so the row is dropped from the list
                        // whether or not the hide call succeeded.
                        legacyItems = legacyItems.filter { it != legacyCase }
                    }
                }) {
                    Text("移除", color = AppPalette.red)
                }
            },
            dismissButton = {
                TextButton(onClick = { pendingLegacyDelete = null }) {
                    Text("取消")
                }
            },
            title = { Text("移除案例") },
            text = {
                val name = legacyCase.name?.takeIf { it.isNotBlank() } ?: "未命名"
                Text(
                    "从我的列表移除「$name」？\n（旧版历史案例，移除后不再显示；不影响旧版三僚 App 中的原始案例。）"
                )
            },
        )
    }

    Column(
        Modifier.fillMaxSize().background(AppPalette.surface)
    ) {
        V4TopBar("理气案例", onBack = nav.backAction, actions = null)

        Column(
            Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            MyLiqiCasesTitle()
            Spacer(Modifier.height(8.dp))

            // The spinner shows only while a source is still loading and both lists are empty. For
            // example, if the current cases return three items while the older source is still
            // loading, those three cards show right away.
            val loading = liqiLoading || legacyLoading
            val empty = liqiItems.isEmpty() && legacyItems.isEmpty()
            when {
                loading && empty -> {
                    Box(
                        Modifier.fillMaxWidth().height(80.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(color = AppPalette.red, strokeWidth = 2.dp)
                    }
                }
                // Only liqiError is checked, and only when both lists are empty. If the current
                // cases fail but the older source returns two items, those two cards show and the
                // error stays hidden.
                empty && liqiError != null -> {
                    // liqiError is a delegated var, so the compiler cannot smart-cast it; the null
                    // check in the when branch above is what this relies on.
                    CenteredMessage(liqiError!!)
                }
                empty -> {
                    EmptyLiqiCases()
                }
                else -> {
                    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                        // Current cases are listed first, then the older ones, in one spaced
                        // column.
                        liqiItems.forEach { rec ->
                            CaseCard(
                                title = rec.name.ifBlank { "未命名案例" },
                                subtitle = "场景",
                                meta = rec.scene,
                                footer = rec.createdAt,
                                onOpen = {
                                    // 拉取案例详情后跳转
                                    scope.launch {
                                        // The detail is fetched on every tap. The screen navigates
                                        // only when the fetch succeeds; a failure does nothing and
                                        // shows no message.
                                        repo.fetchCaseDetail(rec.id)
                                            .onSuccess { r -> nav.openLiqiCase(ctx, r) }
                                    }
                                },
                                onDelete = { pendingDelete = rec },
                            )
                        }
                        legacyItems.forEach { c ->
                            CaseCard(
                                title = c.name?.takeIf { it.isNotBlank() } ?: "未命名案例",
                                subtitle = "事主",
                                meta = c.thingsName?.takeIf { it.isNotBlank() }?.replace("-", " · ") ?: "",
                                footer = c.measureTime?.takeIf { it.isNotBlank() } ?: "",
                                onOpen = { nav.openLegacyCase(c) },
                                onDelete = { pendingLegacyDelete = c },
                            )
                        }
                    }
                }
            }

            Spacer(Modifier.height(24.dp))
        }
    }
}

/**
 * Draws one tappable card. The delete chip appears only when onDelete is not null, and the meta
 * row and footer are left out when their text is blank. The chip has its own clickable, which
 * takes the tap, so tapping it calls onDelete rather than onOpen.
 */
@Composable
fun CaseCard(
    title: String,
    subtitle: String,
    meta: String,
    footer: String,
    onOpen: () -> Unit,
    onDelete: (() -> Unit)?,
) {
    // Modifier order matters here: clip comes before background so the white fill is rounded, and
    // clickable comes before padding so the padded area is part of the touch target.
    Column(
        Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(androidx.compose.ui.graphics.Color.White)
            .clickable { onOpen() }
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title all the space left over, which pushes the chip and the
            // view label to the right edge.
            Text(
                title,
                Modifier.weight(1f),
                color = AppPalette.ink,
                fontSize = 15.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
            )
            if (onDelete != null) {
                Box(
                    Modifier.clip(RoundedCornerShape(8.dp))
                        .background(AppPalette.redBg)
                        .clickable { onDelete() }
                        .padding(horizontal = 12.dp, vertical = 5.dp)
                ) {
                    Text("删除", color = AppPalette.red, fontSize = 12.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.Medium)
                }
                Spacer(Modifier.width(10.dp))
            }
            Text("查看 ›", color = AppPalette.ink3, fontSize = 12.sp)
        }
        // The subtitle is only a label for meta, so both are shown or hidden together.
        if (meta.isNotBlank()) {
            Spacer(Modifier.height(6.dp))
            Row {
                Text(subtitle + "  ", color = AppPalette.ink3, fontSize = 12.sp)
                Text(meta, color = AppPalette.ink2, fontSize = 13.sp)
            }
        }
        if (footer.isNotBlank()) {
            Spacer(Modifier.height(4.dp))
            Text(footer, color = AppPalette.ink3, fontSize = 11.sp)
        }
    }
}

/**
 * Shown when both lists are empty, neither source is still loading and liqiError is null.
 */
@Composable
fun EmptyLiqiCases() {
    Box(
        Modifier.fillMaxWidth().padding(vertical = 20.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            "暂无理气案例\n在理气速查完成分析后可保存案例到这里",
            color = AppPalette.ink3,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp,
        )
    }
}

/**
 * Shows the liqi load error in the same centred, padded box as the empty state.
 */
@Composable
fun CenteredMessage(text: String) {
    Box(
        Modifier.fillMaxWidth().padding(vertical = 20.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = AppPalette.ink2, fontSize = 14.sp, textAlign = TextAlign.Center)
    }
}

/** 标题 */
@Composable
fun MyLiqiCasesTitle() {
    Text("我的理气案例", color = AppPalette.ink2, fontSize = 13.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
}

/** 取对象中指定键的非空白字符串值，JSON null 或空白时返回 null。 */
fun optNonBlankString(obj: com.google.gson.JsonObject, key: String): String? =
    obj.get(key)?.takeIf { it !is com.google.gson.JsonNull }?.asString?.takeIf { it.isNotBlank() }

/** 取文本中第一段数字并换算为从 0 开始的下标，无效时返回 null。 */
fun parseZeroBasedIndex(s: String): Int? {
    // Takes only the first run of digits, so "第12号3" yields "12". Text with no digits returns
    // null.
    val digits = Regex("\\d+").find(s)?.value ?: return null
    // toIntOrNull gives null when the digit run is too large for an Int.
    val n = digits.toIntOrNull() ?: return null
    // Converts a one-based number into a zero-based index, so "3" gives 2. "0" would give -1,
    // which becomes null.
    return (n - 1).takeIf { it >= 0 }
}
