/*
 * Renders a case list screen that merges two sources: records fetched through CaseRepository and
 * older cases loaded by LegacyLoadEffect. Each source is loaded in its own coroutine into separate
 * remembered states. Both lists feed the shared CaseListItem row. Tapping a row opens it through
 * LiqiCaseOpenAction or LegacyCaseAction, while tapping delete only stores that row in a pending
 * state, which makes the matching AlertDialog appear. The dialog's confirm button passes the
 * scope, pending state and list state to ShopTaskDispatcher or LegacyDeleteLambda. Two helpers at
 * the end read a non-blank string by key and turn text into a zero-based index.
 */
package com.telriza.app.ui2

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.legacy.LegacyCase
import com.telriza.app.legacy.LegacyCaseAction
import com.telriza.app.liqi.CaseRepository
import com.telriza.app.liqi.LiqiRecord
import com.telriza.app.shop.ShopTaskDispatcher
import kotlinx.coroutines.launch

/**
 * 案例列表行：标题、删除/查看操作，以及可选的说明行与附注行。
 */
@Composable
fun CaseListItem(
    title: String,
    subtitle: String,
    hint: String,
    value: String,
    onClick: () -> Unit,
    onDelete: (() -> Unit)?,
) {
    // The whole card is clickable; the inner delete chip has its own clickable, which takes taps
    // on the chip so they do not also trigger onClick.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(Color.White)
            .clickable { onClick() }
            .padding(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = AppColors.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
            // The delete chip and its trailing spacer appear only when a callback is given, so
            // passing null gives a view-only row.
            if (onDelete != null) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(AppColors.accentSoft)
                        .clickable { onDelete() }
                        .padding(horizontal = 12.dp, vertical = 5.dp),
                ) {
                    Text(text = "删除", color = AppColors.accent, fontSize = 12.sp, fontWeight = FontWeight.Medium)
                }
                Spacer(modifier = Modifier.width(10.dp))
            }
            Text(text = "查看 ›", color = AppColors.textHint, fontSize = 12.sp)
        }
        // A blank hint hides the whole second row, including the subtitle label, so a label never
        // shows without a value next to it.
        if (!hint.isBlank()) {
            Spacer(modifier = Modifier.height(6.dp))
            Row {
                Text(text = subtitle + "  ", color = AppColors.textHint, fontSize = 12.sp)
                Text(text = hint, color = AppColors.textSecondary, fontSize = 13.sp)
            }
        }
        // Legacy rows pass an empty string when createdAt is null or blank, so this line is
        // skipped for them.
        if (!value.isBlank()) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = value, color = AppColors.textHint, fontSize = 11.sp)
        }
    }
}

/**
 * 理气案例页：合并展示理气接口案例与旧版历史案例，支持查看与删除确认。
 */
@Composable
fun LiqiCaseScreen(nav: NavigationActions) {
    // Each source has its own loading flag, and both start true so the first frame shows the
    // spinner instead of the empty hint.
    val liqiLoading = remember { mutableStateOf(true) }
    val liqiError = remember { mutableStateOf<String?>(null) }
    val liqiItems = remember { mutableStateOf<List<LiqiRecord>>(emptyList()) }
    val legacyLoading = remember { mutableStateOf(true) }
    val legacyItems = remember { mutableStateOf<List<LegacyCase>>(emptyList()) }
    // A non-null value here opens the matching confirmation dialog; setting it back to null closes
    // the dialog.
    val pendingDelete = remember { mutableStateOf<LiqiRecord?>(null) }
    val pendingLegacyDelete = remember { mutableStateOf<LegacyCase?>(null) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The repository is remembered so that loading, opening and deleting all share one instance
    // across recompositions.
    val repo = remember { CaseRepository() }

    // Keyed on Unit, so this runs once each time the screen enters composition; the two separate
    // launches let both loads run at the same time, so a slow legacy request does not hold back
    // the other list.
    LaunchedEffect(Unit) {
        scope.launch { LiqiLoadEffect(repo, liqiLoading, liqiError, liqiItems) }
        scope.launch { LegacyLoadEffect(legacyLoading, legacyItems) }
    }

    // 删除确认框（liqi 接口记录）。
    val rec = pendingDelete.value
    // The record is read once into rec, so the confirm action and the message both refer to the
    // record that opened the dialog.
    if (rec != null) {
        AlertDialog(
            onDismissRequest = { pendingDelete.value = null },
            confirmButton = {
                TextButton(onClick = {
                    ShopTaskDispatcher(scope, pendingDelete, repo, rec, liqiItems).invoke()
                }) {
                    Text("确定")
                }
            },
            dismissButton = {
                TextButton(onClick = { pendingDelete.value = null }) { Text("取消") }
            },
            title = { Text("删除案例") },
            text = {
                val name = rec.name
                Text("确定删除「${if (name.isBlank()) "未命名" else name}」？此操作不可撤销。")
            },
        )
    }

    // 旧版本（legacy）删除确认框。
    val legacyRec = pendingLegacyDelete.value
    if (legacyRec != null) {
        AlertDialog(
            onDismissRequest = { pendingLegacyDelete.value = null },
            confirmButton = {
                LegacyDeleteLambda(legacyRec, scope, pendingLegacyDelete, legacyItems)
            },
            dismissButton = {
                TextButton(onClick = { pendingLegacyDelete.value = null }) { Text("取消") }
            },
            title = { Text("移除案例") },
            text = {
                val name = legacyRec.name?.takeIf { !it.isBlank() } ?: "未命名"
                Text("从我的列表移除「$name」？\n（旧版历史案例，移除后不再显示；不影响旧版三僚 App 中的原始案例。）")
            },
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background),
    ) {
        topAppBar(
            title = "理气案例",
            popAction = nav.getPop(),
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            MyCaseHeader()
            Spacer(modifier = Modifier.height(8.dp))
            // The spinner shows only while something is still loading and nothing is listed yet;
            // for example, with 3 records loaded and legacy still loading, loading is true but
            // empty is false, so the list shows at once.
            val loading = liqiLoading.value || legacyLoading.value
            val empty = liqiItems.value.isEmpty() && legacyItems.value.isEmpty()
            if (loading && empty) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(80.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(color = AppColors.accent, strokeWidth = 2.dp)
                }
            } else if (empty && liqiError.value != null) {
                ErrorMessage(t = liqiError.value!!)
            } else if (empty) {
                EmptyHint()
            } else {
                Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Records from the repository are always listed before legacy cases, each
                    // group in the order its response returned.
                    liqiItems.value.forEach { l ->
                        CaseListItem(
                            title = if (l.name.isBlank()) "未命名案例" else l.name,
                            subtitle = "场景",
                            hint = l.scene,
                            value = l.createdAt,
                            onClick = { LiqiCaseOpenAction(l, repo, scope, nav, context).invoke() },
                            onDelete = { pendingDelete.value = l },
                        )
                    }
                    legacyItems.value.forEach { f ->
                        CaseListItem(
                            title = f.name?.takeIf { !it.isBlank() } ?: "未命名案例",
                            subtitle = "事主",
                            hint = f.ownerInfo?.takeIf { !it.isBlank() }?.replace("-", " · ") ?: "",
                            value = f.createdAt?.takeIf { !it.isBlank() } ?: "",
                            onClick = { LegacyCaseAction(f, nav, 1).invoke() },
                            onDelete = { pendingLegacyDelete.value = f },
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

@Composable
fun EmptyHint() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "暂无理气案例\n在理气速查完成分析后可保存案例到这里",
            color = AppColors.textHint,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp,
        )
    }
}

@Composable
fun ErrorMessage(t: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = t, color = AppColors.textMuted, fontSize = 14.sp, textAlign = TextAlign.Center)
    }
}

/** 列表区块标题（"我的理气案例"）。 */
@Composable
fun MyCaseHeader() {
    Text(
        text = "我的理气案例",
        color = AppColors.textMuted,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
    )
}

/** 读取指定键的字符串值；缺失、为 null 或空白时返回 null。 */
fun lookupString(json: b4.q_2, key: String): String? {
    // A missing key returns null, and an element of type b4.p_2 also returns null; otherwise the
    // element's c() value is used only when it is not blank.
    val element = json.a[key] ?: return null
    if (element is b4.p_2) return null
    return element.c()?.takeIf { !it.isBlank() }
}

/** 取字符串中的第一个数字并换算为从 0 开始的下标；无效时返回 null。 */
fun parseIndex(s: String): Int? {
    // The first run of digits is taken and reduced by one: "第3项" gives 2, "0" gives -1 and is
    // rejected, and a digit run too long for Int fails toIntOrNull and gives null.
    return Regex("\\d+").find(s)?.value?.toIntOrNull()?.minus(1)?.takeIf { it >= 0 }
}
