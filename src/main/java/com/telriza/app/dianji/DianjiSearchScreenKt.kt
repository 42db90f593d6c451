/*
 * Shows a keyword search over classical texts, with a scope picker, and lists the hits grouped by
 * book as clickable cards. Every search goes through the local run(). It trims and saves the
 * keyword, then starts a coroutine that calls repo.search inside repo.fetchWithRetry. The
 * coroutine writes result or err and the sample flag, then clears loading. The status branch below
 * reads those state variables to choose what to draw. Two effects call run(): one when the screen
 * opens with a prefilled keyword, and one when the scope changes after a result exists.
 * renderResult turns each hit's snippet into highlighted text.
 */
package com.telriza.app.dianji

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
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
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.DrawableRes
import com.telriza.app.ui2.AppColors
import com.telriza.app.screens.NavActions as NavigationActions
import com.telriza.app.ui2.V4Fonts
import com.telriza.app.ui2.topAppBar
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import com.telriza.app.dianji.DianjiRepository as DjOfflineRepository

/** 点击阅读-搜索。 */
@Composable
fun DianjiSearchScreen(nav: NavigationActions) {
    // The repository is remembered so one instance lasts across recompositions; run() reads
    // isLastFromFixture from that same instance right after its search call.
    val repo = remember { DjOfflineRepository() }
    val focus = remember { FocusRequester() }
    val scope = rememberCoroutineScope()

    // Keyword and scope start from ReaderState so a return to this screen restores the last
    // search. run() writes only the keyword back; range is not stored into ReaderState here.
    var kw by remember { mutableStateOf(ReaderState.searchKeyword) }
    var range by remember { mutableStateOf(ReaderState.searchScope) }
    // Null means no search has succeeded yet. It selects the prompt message, and it gates the
    // scope-change rerun.
    var result by remember { mutableStateOf<SearchResultData?>(null) }
    var loading by remember { mutableStateOf(false) }
    // true = 结果来自样例数据
    var sample by remember { mutableStateOf(false) }
    // An empty string means no error. run() clears it before each search so an old message does
    // not outlive a new attempt.
    var err by remember { mutableStateOf("") }
    var searchJob by remember { mutableStateOf<Job?>(null) }

    // A keyword that is blank after trimming returns before any state changes, so searching on
    // spaces leaves the screen as it was.
    fun run() {
        val q = kw.trim()
        if (q.isBlank()) return
        ReaderState.searchKeyword = q
        loading = true
        err = ""
        searchJob?.cancel()
        searchJob = scope.launch {
            val selected = range
            val bookId = ReaderState.bookId
            // A null book id means search all books. For example, scope TOC with bookId 12 gives
            // 12, while scope ALL or bookId 0 gives null.
            val onlyBook = if (range == SearchScope.ALL || bookId == 0) null else bookId
            val r = repo.fetchWithRetry { repo.search(q, selected, onlyBook) }
            ensureActive()
            // On failure the previous result is kept, but the status branch checks err first, so
            // the error message is what gets drawn.
            if (r.isSuccess) {
                result = r.data
            } else {
                err = r.message
            }
            // sample and loading are set after either outcome, so the "searching" message stays
            // until result or err has been updated.
            sample = repo.isLastFromFixture
            loading = false
        }
    }

    // 打开页面自动聚焦输入框
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once when the screen first enters composition.
        if (kw.isNotBlank()) {
            // 预填则直接跑一遍
            run()
        } else {
            // Any exception from requestFocus, such as the requester not being attached yet, is
            // caught and ignored.
            try { focus.requestFocus() } catch (_: Throwable) {}
        }
    }

    // 范围切换重跑（已有结果时）
    LaunchedEffect(range) {
        // This effect also runs on first composition, when result is still null, so opening the
        // screen does not trigger a second search here.
        if (result != null) {
            run()
        }
    }

    Column(Modifier.fillMaxSize().background(AppColors.bg)) {
        topAppBar(
            title = "典籍阅读",
            onLeftClick = nav.pop,
            onRightClick = null,
        )

        // The whole body scrolls as one column, so every result group is composed at once rather
        // than lazily.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // ===== 搜索输入栏 =====
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .height(42.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppColors.surface)
                    .border(1.dp, AppColors.line, RoundedCornerShape(12.dp))
                    .padding(horizontal = 13.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painterResource(DrawableRes.ic_disc_search), null,
                    Modifier.size(17.dp),
                    tint = AppColors.ink3,
                )
                Box(
                    Modifier
                        .weight(1f)
                        .padding(horizontal = 9.dp),
                ) {
                    // The hint sits in the same Box underneath the field and shows only while the
                    // text is empty.
                    if (kw.isEmpty()) {
                        Text("检索条文", color = AppColors.ink3, fontSize = 13.sp)
                    }
                    // The IME Search key and the "检索" label both call run(), so either one starts
                    // the same search.
                    BasicTextField(
                        value = kw,
                        onValueChange = { kw = it },
                        modifier = Modifier.fillMaxWidth().focusRequester(focus),
                        textStyle = TextStyle(
                            color = AppColors.ink, fontSize = 13.sp, fontWeight = FontWeight.Normal,
                        ),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                        keyboardActions = KeyboardActions(onSearch = { run() }),
                        singleLine = true,
                        cursorBrush = SolidColor(AppColors.red),
                    )
                }
                Text(
                    "检索",
                    color = AppColors.red, fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.clickable { run() },
                )
            }

            // ===== 检索范围分段 =====
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // TOC and CONTENT need a current book, so they are disabled while
                // ReaderState.bookId is 0. ALL is always enabled.
                SearchScope.values().forEach { s ->
                    val enabled = when (s) {
                        SearchScope.ALL -> true
                        SearchScope.TOC, SearchScope.CONTENT -> ReaderState.bookId != 0
                    }
                    Text(
                        s.label,
                        fontSize = 11.5.sp,
                        color = when {
                            // Selection is checked before enabled, so a selected chip stays red
                            // even if its scope is now disabled.
                            range == s -> AppColors.red
                            enabled -> AppColors.ink2
                            else -> AppColors.ink4
                        },
                        fontWeight = if (range == s) FontWeight.Bold else FontWeight.Normal,
                        modifier = Modifier
                            .clip(RoundedCornerShape(999.dp))
                            .background(if (range == s) AppColors.redTint else AppColors.surface)
                            .clickable(enabled = enabled) { range = s }
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                    )
                }
            }

            Box(Modifier.padding(horizontal = 16.dp)) {
                // The sample flag is passed on to drawPlaceholderNotice.
                drawPlaceholderNotice(sample)
            }

            // ===== 状态分支 =====
            when {
                // Branch order matters. Loading hides any stale result or error during a search,
                // and err comes before result so a failed rerun shows its message.
                loading -> showMessage("检索中…")
                err.isNotBlank() -> showMessage(err)
                result == null -> showMessage("输入关键词后开始检索")
                // This uses the current field text, which may differ from the keyword that was
                // actually searched if the user edited it afterward.
                result!!.total == 0 -> showMessage("没有找到「${kw.trim()}」")
                else -> {
                    val r = result!!
                    // 顶部计数
                    Text(
                        "找到 ${r.total} 条 · 分布在 ${r.bookCount} 部典籍、按书聚合",
                        fontSize = 11.5.sp,
                        color = AppColors.ink3,
                        fontFamily = V4Fonts.monoFamily,
                        modifier = Modifier.padding(start = 16.dp, top = 14.dp, end = 16.dp),
                    )
                    // Each group gets a header with its hit count and hit range, followed by its
                    // item cards.
                    r.groups.forEach { group ->
                        Box(Modifier.padding(horizontal = 16.dp)) {
                            drawTitleWithSubtitle(
                                title = group.bookTitle,
                                subtitle = "${group.hitCount} 条 · ${group.hitRange}",
                            )
                        }
                        // A tap passes the group, the item and the trimmed keyword to
                        // nav.openSearchHit.
                        group.items.forEach { item ->
                            renderResult(group, item, kw.trim(), onClick = { nav.openSearchHit(group, item, kw.trim()) })
                        }
                    }
                }
            }

            Spacer(Modifier.height(24.dp))
        }
    }
}

@Composable
private fun showMessage(text: String) {
    // Draws a single grey status line in the results area.
    Text(
        text,
        fontSize = 12.5.sp, color = AppColors.ink4,
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 24.dp),
    )
}

@Composable
private fun renderResult(
    group: DjSearchGroup,
    item: DjSearchItem,
    keyword: String,
    onClick: () -> Unit,
) {
    // A hit in a title shows pieceTitle with no marked ranges, so its highlighting comes from the
    // keyword fallback below.
    val isTitle = item.hitIn == "title"
    // The parse is remembered by snippet, isTitle and pieceTitle, so it runs again only when one
    // of those changes.
    val (text, ranges) = remember(item.snippet, isTitle, item.pieceTitle) {
        if (!isTitle) {
            // 解析 <em>..</em>
            val s = item.snippet
            val build = StringBuilder()
            val ranges = mutableListOf<IntRange>()
            var cursor = 0
            var openAt = -1
            while (cursor < s.length) {
                if (s.startsWith("<em>", cursor)) {
                    // A second opening tag before a close resets the start. A tag left open at the
                    // end adds no range.
                    openAt = build.length
                    cursor += 4
                } else if (s.startsWith("</em>", cursor)) {
                    // An empty em pair, or a closing tag with no opening tag, adds nothing.
                    if (openAt >= 0 && build.length > openAt) {
                        ranges.add(openAt until build.length)
                    }
                    openAt = -1
                    cursor += 5
                } else if (s.startsWith("&lt;", cursor)) {
                    build.append('<'); cursor += 4
                } else if (s.startsWith("&gt;", cursor)) {
                    build.append('>'); cursor += 4
                } else if (s.startsWith("&quot;", cursor)) {
                    build.append('"'); cursor += 6
                } else if (s.startsWith("&#39;", cursor)) {
                    build.append('\''); cursor += 5
                } else if (s.startsWith("&amp;", cursor)) {
                    // Decoding makes a single pass, so "&amp;lt;" becomes "&lt;" and is not
                    // decoded again to "<".
                    build.append('&'); cursor += 5
                } else {
                    build.append(s[cursor]); cursor += 1
                }
            }
            build.toString() to ranges
        } else {
            item.pieceTitle to emptyList<IntRange>()
        }
    }
    val annotated = AnnotatedString.Builder().apply {
        append(text)
        // 没有 em 标记时按关键词自动找
        val hitRanges = if (ranges.isEmpty()) findKeywordRanges(text, keyword) else ranges
        hitRanges.forEach { pr ->
            val end = minOf(pr.last + 1, length)
            addStyle(
                SpanStyle(color = AppColors.ink, background = AppColors.markHit),
                pr.first, end,
            )
        }
    }.toAnnotatedString()

    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 10.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(AppColors.surface)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 13.dp),
    ) {
        // 命中来源卷
        Row(
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                group.bookTitle,
                fontSize = 10.5.sp,
                color = AppColors.red,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .clip(RoundedCornerShape(5.dp))
                    .background(AppColors.redTint)
                    .padding(horizontal = 7.dp, vertical = 2.dp),
            )
            // Title hits show tocLabel, or "目录" when that is empty. Content hits show volumeLabel.
            val volLabelText = if (isTitle) {
                if (item.tocLabel.isEmpty()) "目录" else item.tocLabel
            } else {
                item.volumeLabel
            }
            Text(
                volLabelText,
                fontSize = 10.5.sp,
                color = AppColors.ink3,
                fontFamily = V4Fonts.monoFamily,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // This tag marks an item that has an image.
            if (item.hasImage) {
                Text("有原图", fontSize = 10.5.sp, color = AppColors.ink3, fontFamily = V4Fonts.monoFamily)
            }
        }
        // 命中片段
        Text(
            annotated,
            fontSize = 14.sp,
            color = AppColors.ink2,
            fontFamily = V4Fonts.serifFamily,
            lineHeight = 25.9.sp,
            modifier = Modifier.padding(top = 8.dp),
        )
        dashedLine(
            Modifier.fillMaxWidth().padding(top = 10.dp).height(1.dp),
            RectangleShape,
        )
        // 原图页码 / 批注
        Row(
            Modifier.fillMaxWidth().padding(top = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The page appears only when there is an image and pageNo is positive. %02d pads
            // single digits, so 7 shows as "07".
            if (item.hasImage && item.pageNo > 0) {
                Text(
                    String.format("原图 · 页 %02d", item.pageNo),
                    fontSize = 11.5.sp, color = AppColors.ink3,
                )
            }
            Text(
                "批注 ${item.noteCount}",
                fontSize = 11.5.sp, color = AppColors.ink3,
            )
            // weight(1f) gives this text the remaining width and TextAlign.End pushes it to the
            // right edge.
            Text(
                "查阅 ›",
                fontSize = 11.5.sp, color = AppColors.gxText2,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End,
                modifier = Modifier.weight(1f),
            )
        }
    }
}
