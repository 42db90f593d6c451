/*
 * Loads up to 100 legacy cases from the first page once, when the screen enters composition. It
 * then shows one of four states: a spinner, an error message, an empty hint, or a scrolling list
 * under a warning banner. Three remembered state values choose the branch. The effect sets loading
 * first and clears it only after the request ends. Each card records its case in
 * LegacyCaseSelection and opens the detail page.
 */
package com.telriza.app.legacy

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.luopanapi.LuopanServices
import com.telriza.app.ui2.AppColors
import com.telriza.app.screens.NavActions
import com.telriza.app.ui2.topAppBar

/** 旧版历史案例列表：加载中、出错、为空或列出全部案例。 */
@Composable
fun LegacyCaseScreen(nav: NavActions) {
    // Starts true so the first frame shows the spinner before the effect has run.
    var loading by remember { mutableStateOf(true) }
    // A non-null value selects the error branch, and the value is reset before each load.
    var errorMsg by remember { mutableStateOf<String?>(null) }
    var items by remember { mutableStateOf<List<LegacyCase>>(emptyList()) }

    // The Unit key runs the load once for each entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        loading = true
        errorMsg = null
        // runCatching turns any exception from the call into null, which is shown as a network
        // error and does not crash the screen.
        val res = runCatching {
            LuopanServices.api.listLegacyCases(1, 100)
        }.getOrNull()
        // A successful response with no data or no case list gives an empty list, so the empty
        // hint appears instead of an error. A blank server message falls back to the generic
        // failure text.
        when {
            res == null -> errorMsg = "网络异常,请稍后重试"
            res.isSuccess -> items = res.data?.records ?: emptyList()
            else -> errorMsg = res.message.ifBlank { "加载失败" }
        }
        // Every branch of the when above reaches this line, so the spinner always clears after the
        // single attempt.
        loading = false
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.bg),
    ) {
        topAppBar("旧版历史案例", onBack = nav.pop)
        // Branch order matters: loading beats error and error beats empty, so a failed load never
        // shows the empty hint.
        when {
            loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = AppColors.red)
            }
            errorMsg != null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // The !! is needed because smart casts cannot narrow a delegated var. The branch
                // condition already guarantees a non-null value.
                Text(errorMsg!!, color = AppColors.ink3, fontSize = 14.sp, textAlign = TextAlign.Center)
            }
            items.isEmpty() -> Box(
                Modifier.fillMaxSize().padding(32.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    "没有找到旧版案例\n你在示例应用旧版保存的测量案例会显示在这里",
                    color = AppColors.ink3,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp,
                )
            }
            else -> Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // The warning banner only appears when there is at least one case to list.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(AppColors.redBg)
                        .padding(14.dp),
                ) {
                    Text(
                        "⚠ 此功能下一个版本将失效\n请将旧版本案例截图保存，或手动添加到[项目中心]",
                        color = AppColors.red,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 23.sp,
                    )
                }
                Spacer(Modifier.height(2.dp))
                // Cards keep the server's order. A tap records the case for the detail page, then
                // opens it.
                for (lc in items) LegacyCaseCard(lc, onClick = { LegacyCaseSelection.selectedId = lc.id ?: ""; LegacyCaseSelection.selectedCase = lc; nav.push(com.telriza.app.screens.PageId.LEGACY_CASE_DETAIL) })
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}

/**
 * Draws a card with the case name, an optional subtitle row and an optional note, and the whole
 * card is one click target.
 */
@Composable
fun LegacyCaseCard(lc: LegacyCase, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(Color.White)
            .clickable(onClick = onClick)
            .padding(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null or blank name shows the fallback label, and weight(1f) pushes the "查看" hint
            // to the right edge.
            Text(
                text = lc.name?.takeIf { it.isNotBlank() } ?: "未命名案例",
                modifier = Modifier.weight(1f),
                color = AppColors.ink,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
            Text("查看 ›", color = AppColors.ink4, fontSize = 12.sp)
        }
        // 事主一行只在有内容时显示
        val subtitle = lc.thingsName?.takeIf { it.isNotBlank() }?.replace("-", " · ")
        // Dashes in the subtitle become middle dots, so "A-B" shows as "A · B". The spacer sits
        // inside the check, so no gap is left when the subtitle is missing.
        if (subtitle != null) {
            Spacer(Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.Top) {
                Text("事主  ", color = AppColors.ink4, fontSize = 12.sp)
                Text(
                    subtitle,
                    color = AppColors.ink2,
                    fontSize = 13.sp,
                )
            }
        }
        // A blank note is dropped along with its spacer, so the card ends right after the last
        // shown row.
        lc.measureTime?.takeIf { it.isNotBlank() }?.let {
            Spacer(Modifier.height(6.dp))
            Text(
                text = it,
                color = AppColors.ink4,
                fontSize = 11.sp,
            )
        }
    }
}
