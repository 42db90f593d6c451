/*
 * Shows the detail of one legacy case, using the case id and list entry saved in
 * LegacyCaseSelection. The screen fetches the detail once through LuopanServices and keeps
 * loading, error and detail in three separate state holders. It draws exactly one of three states,
 * checked in order: a spinner, an error message, or the content. The content is a header card
 * whose fields fall back to the list entry, then measurement rows and analysis sections built with
 * AnalysisSection and SectionTitle.
 */
package com.telriza.app.legacy

import androidx.compose.foundation.background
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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.luopanapi.LuopanServices
import com.telriza.app.ui2.ActionHeader
import com.telriza.app.legacy.LegacyColors as AppColors
import com.telriza.app.screens.NavActions

@Composable
fun LegacyCaseDetailScreen(nav: NavActions) {
    // remember with no keys reads the selection only when the screen first enters composition. A
    // later change to LegacyCaseSelection is not seen while the screen stays composed, so the id
    // passed to LaunchedEffect does not change either.
    val id = remember { LegacyCaseSelection.selectedId }
    val source = remember { LegacyCaseSelection.selectedCase }
    val loading = remember { mutableStateOf(true) }
    val error = remember { mutableStateOf<String?>(null) }
    val detail = remember { mutableStateOf<LegacyCaseDetail?>(null) }

    // The effect starts on first composition and would restart only if id changed. Each run sets
    // loading and clears the old error before the request. It leaves detail as it was, so a failed
    // retry keeps the earlier detail in state, hidden behind the error branch.
    LaunchedEffect(id) {
        loading.value = true
        error.value = null
        // Any failure of the request counts as a network error
        val result = runCatching { LuopanServices.api.getLegacyCaseDetail(id) }.getOrNull()
        // runCatching turns any thrown exception into null here. So null means the call failed
        // outright, while a non-null result is a server reply that can still report failure
        // through isSuccess.
        if (result == null) {
            error.value = "网络异常,请稍后重试"
        } else if (result.isSuccess) {
            // A successful reply with null data is not treated as an error. The content branch
            // then draws the header from the list entry and shows the empty-detail notice.
            detail.value = result.data
        } else {
            val message = result.message
            // A failed reply with a blank message, such as "" or "  ", shows the generic fallback
            // text instead of an empty error box.
            error.value = if (message.isBlank()) "加载失败" else message
        }
        // loading is cleared on every path, and only after error or detail is set. The when below
        // checks loading first, so the other two states are never drawn half-set.
        loading.value = false
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background())
    ) {
        ActionHeader(
            title = "案例详情",
            onBack = nav.pop,
            actions = null
        )

        when {
            loading.value -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        color = AppColors.accent()
                    )
                }
            }
            // Reached only when loading is false. The !! below reads the same state this condition
            // just found non-null.
            error.value != null -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = error.value!!,
                        fontSize = 14.sp,
                        color = AppColors.errorText()
                    )
                }
            }
            else -> {
                // item can be null here after a successful reply that carried no data. Every read
                // below therefore goes through ?. and falls back to the list entry or to empty
                // lists.
                val item = detail.value
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(14.dp))
                            .background(Color.White)
                            .padding(16.dp)
                    ) {
                        // Fields missing from the detail fall back to the selected list entry
                        val total = item?.name ?: source?.name ?: "未命名案例"
                        Text(
                            text = total,
                            fontSize = 17.sp,
                            color = AppColors.primaryText(),
                            fontWeight = FontWeight.Bold
                        )
                        // Every hyphen becomes a middle dot with spaces, so "A-B-C" is shown as "A
                        // · B · C". A null or blank subtitle from both sources drops the text and
                        // its 6 dp spacer together.
                        val subtitle = item?.thingsName ?: source?.thingsName
                        if (!subtitle.isNullOrBlank()) {
                            Spacer(modifier = Modifier.height(6.dp))
                            Text(
                                text = subtitle.replace("-", " · "),
                                fontSize = 13.sp,
                                color = AppColors.mutedText()
                            )
                        }
                        // Like the title and subtitle, a null value in the detail falls back to
                        // the list entry. A blank but non-null detail value is kept and then
                        // hidden, without trying the list entry.
                        val direction = item?.measureTime ?: source?.measureTime
                        if (!direction.isNullOrBlank()) {
                            Spacer(modifier = Modifier.height(6.dp))
                            Text(
                                text = direction,
                                fontSize = 11.sp,
                                color = AppColors.softText()
                            )
                        }
                    }

                    // Rows with a null or blank label are dropped before the emptiness check. A
                    // detail whose rows all lack labels therefore shows no measurement card and no
                    // section title.
                    val rows = item?.list?.filter { !it.unitName.isNullOrBlank() } ?: emptyList()
                    if (rows.isNotEmpty()) {
                        SectionTitle("测量信息")
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(14.dp))
                                .background(Color.White)
                                .padding(vertical = 4.dp)
                        ) {
                            for (row in rows) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp, vertical = 9.dp)
                                ) {
                                    // The label column is fixed at 96 dp. The value takes the rest
                                    // of the row through weight(1f), so long values wrap inside
                                    // that space.
                                    Text(
                                        text = row.unitName.orEmpty(),
                                        modifier = Modifier.width(96.dp),
                                        fontSize = 13.sp,
                                        color = AppColors.softText()
                                    )
                                    // A null value shows a dash, while an empty string value is
                                    // shown as empty text.
                                    Text(
                                        text = row.unitValue ?: "—",
                                        modifier = Modifier.weight(1f),
                                        fontSize = 13.sp,
                                        color = AppColors.primaryText()
                                    )
                                }
                            }
                        }
                    }

                    // Analysis items with a blank title are filtered out here. This is why
                    // AnalysisSection's title fallback never applies to calls from this screen.
                    val analysis = item?.resultList?.filter { !it.unitName.isNullOrBlank() } ?: emptyList()
                    if (analysis.isNotEmpty()) {
                        SectionTitle("理气分析")
                        for (result in analysis) {
                            AnalysisSection(result)
                        }
                    }

                    // The notice appears only when both filtered lists are empty. This covers a
                    // null detail, a detail with no lists, and lists whose entries all lacked
                    // labels or titles.
                    if (rows.isEmpty() && analysis.isEmpty()) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(24.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "该案例暂无可展示的详情",
                                fontSize = 13.sp,
                                color = AppColors.errorText()
                            )
                        }
                    }
                    // The trailing spacer adds 8 dp below the last card, on top of the 16 dp
                    // column padding.
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        }
    }
}

/**
 * Draws one analysis result as a white rounded card: a bold title, then each detail section's
 * optional heading and its verdict entries. A null detailList or a null entries list is skipped
 * without error. A section with a blank title still draws its entries, only without the heading
 * and its 10 dp spacer. Each entry is a row with a coloured verdict tag on the left and its title
 * and trimmed content in the remaining width. Only the exact verdict "吉" gets the success colours,
 * so a null verdict gets the other colours around empty text.
 */
@Composable
fun AnalysisSection(item: LegacyResult) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(Color.White)
            .padding(16.dp)
    ) {
        Text(
            text = item.unitName ?: "",
            fontSize = 14.sp,
            color = AppColors.primaryText(),
            fontWeight = FontWeight.Bold
        )
        item.detailList?.let { sections ->
            for (section in sections) {
                if (!section.title.isNullOrBlank()) {
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        text = section.title,
                        fontSize = 12.5.sp,
                        color = AppColors.mutedText(),
                        lineHeight = 19.sp
                    )
                }
                section.contentList?.let { entries ->
                    for (entry in entries) {
                        Spacer(modifier = Modifier.height(8.dp))
                        Row {
                            // "吉" entries get a green tag, all others a red one
                            val auspicious = entry.verdict == "吉"
                            Box(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(6.dp))
                                    .background(Color(if (auspicious) 0xFFE9F5EC else 0xFFFBEAEA))
                                    .padding(horizontal = 7.dp, vertical = 2.dp)
                            ) {
                                Text(
                                    text = entry.verdict ?: "",
                                    fontSize = 11.sp,
                                    color = if (auspicious) AppColors.successText() else AppColors.accent(),
                                    fontWeight = FontWeight.Bold
                                )
                            }
                            Spacer(modifier = Modifier.width(8.dp))
                            Column(modifier = Modifier.weight(1f)) {
                                if (!entry.title.isNullOrBlank()) {
                                    Text(
                                        text = entry.title,
                                        fontSize = 12.5.sp,
                                        color = AppColors.primaryText(),
                                        fontWeight = FontWeight.Medium
                                    )
                                }
                                if (!entry.content.isNullOrBlank()) {
                                    Spacer(modifier = Modifier.height(2.dp))
                                    Text(
                                        text = entry.content.trim(),
                                        fontSize = 12.sp,
                                        color = AppColors.errorText(),
                                        lineHeight = 18.sp
                                    )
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
 * Bold muted heading placed above the measurement card and the list of analysis cards. The 4 dp
 * start and top padding sets it slightly in from the card edges and leaves a gap above it, on top
 * of the column's 12 dp spacing.
 */
@Composable
fun SectionTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 4.dp, top = 4.dp),
        fontSize = 13.sp,
        color = AppColors.mutedText(),
        fontWeight = FontWeight.Bold
    )
}
