/*
 * Renders the classics search page: a search field, scope chips, and results grouped by book with
 * highlighted snippets. Every search goes through runSearch, whether it comes from the IME search
 * action, the 检索 button, page entry with a stored keyword, or a scope change after a result.
 * runSearch launches a repository call in the screen's coroutine scope and writes back through
 * setter lambdas into the screen's state. The trimmed keyword is stored in
 * LuopanApi.searchKeyword, and LuopanApi.bookId decides which scope chips are enabled and which
 * book is searched. SearchResultItem turns each hit's marked-up snippet into an annotated string
 * with highlight ranges.
 */
package com.telriza.app.dianji

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.R
import com.telriza.app.screens.AppPalette
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.SectionHeader
import com.telriza.app.screens.monoFamily
import com.telriza.app.screens.serifFamily
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * 典籍阅读搜索页。
 */
@Composable
fun DianjiSearchScreen(nav: NavActions) {
    // Searches launched by runSearch run in this scope, so they are tied to this composition and
    // are cancelled when the screen leaves it.
    val scope = rememberCoroutineScope()
    // One repository per composition; runSearch later reads its isLastFromFixture flag after each
    // request.
    val repo = remember { DjRepository() }
    val focusRequester = remember { FocusRequester() }

    // Starts from the keyword saved by the last runSearch, so coming back to the page restores the
    // previous query.
    var keyword by remember { mutableStateOf(LuopanApi.searchKeyword) }
    var range by remember { mutableStateOf(LuopanApi.searchScope) }
    // Null means no search has completed on this visit; the range effect below relies on this to
    // skip searching before the first result.
    var result by remember { mutableStateOf<DjSearchData?>(null) }
    var loading by remember { mutableStateOf(false) }
    // Copied from repo.isLastFromFixture after every search and passed to renderEmptyState.
    var sample by remember { mutableStateOf(false) }
    // An empty string means no error; runSearch clears it at the start of each search.
    var error by remember { mutableStateOf("") }

    // 进页时：有关键词则回搜；清空则拉起键盘。
    LaunchedEffect(Unit) {
        // On entry, a stored keyword triggers a search. Otherwise the field is focused, and
        // runCatching keeps a failed focus request from breaking the effect.
        if (keyword.isNotBlank()) runSearch(scope, keyword, { loading = it }, { error = it },
            repo, range, { result = it }, { sample = it })
        else runCatching { focusRequester.requestFocus() }
    }
    // 范围切换后自动重搜。
    LaunchedEffect(range) {
        // This effect also runs on the first composition, but result is still null then, so only
        // the Unit effect searches on entry. Later chip taps search again only once a result has
        // been shown.
        if (result != null) runSearch(scope, keyword, { loading = it }, { error = it },
            repo, range, { result = it }, { sample = it })
    }

    Column(modifier = Modifier.fillMaxSize().background(AppPalette.bg)) {
        // 页头
        SectionHeader("典籍阅读", onBack = nav.pop)

        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // 统一搜索框
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp).height(42.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppPalette.surface)
                    .border(1.dp, AppPalette.line, RoundedCornerShape(12.dp))
                    .padding(horizontal = 13.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painterResource(R.drawable.ic_disc_search),
                    null, modifier = Modifier.size(17.dp), tint = AppPalette.ink3,
                )
                // The weight gives the field all width left beside the icon and button; the
                // placeholder sits under the field in the same Box and shows only while the text
                // is empty.
                Box(modifier = Modifier.weight(1f).padding(horizontal = 9.dp)) {
                    if (keyword.isEmpty()) {
                        Text(
                            text = "检索条文",
                            color = AppPalette.ink3,
                            fontSize = 13.sp,
                        )
                    }
                    BasicTextField(
                        value = keyword,
                        onValueChange = { keyword = it },
                        modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                        textStyle = TextStyle(color = AppPalette.ink, fontSize = 13.sp, fontWeight = FontWeight.SemiBold),
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                        keyboardActions = KeyboardActions(onSearch = {
                            runSearch(scope, keyword, { loading = it }, { error = it }, repo, range,
                                { result = it }, { sample = it })
                        }),
                        cursorBrush = SolidColor(AppPalette.redInk),
                    )
                }
                Text(
                    text = "检索",
                    modifier = Modifier.clickable {
                        runSearch(scope, keyword, { loading = it }, { error = it }, repo, range,
                            { result = it }, { sample = it })
                    },
                    color = AppPalette.redInk,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                )
            }

            // 检索范围胶囊
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The when below is used as an expression, so it must cover every SearchScope
                // entry; adding an entry will not compile until it gets an enabled rule.
                SearchScope.entries.forEach { s ->
                    val enabled = when (s) {
                        SearchScope.ALL -> true
                        // A bookId of 0 counts as no current book. The book-scoped chips then
                        // ignore taps through clickable(enabled = false) and are drawn in ink4.
                        SearchScope.TOC, SearchScope.CONTENT -> LuopanApi.bookId != 0
                    }
                    val selected = s == range
                    Text(
                        text = s.label,
                        modifier = Modifier.clip(RoundedCornerShape(999.dp))
                            .background(if (selected) AppPalette.redBg else AppPalette.surface)
                            .clickable(enabled = enabled) { range = s }
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        color = when {
                            // Selection is checked before enabled, so a chip that is selected but
                            // disabled is still drawn as selected.
                            selected -> AppPalette.redInk
                            enabled -> AppPalette.ink2
                            else -> AppPalette.ink4
                        },
                        fontSize = 11.5.sp,
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                    )
                }
            }

            Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                renderEmptyState(sample)
            }

            // 结果区
            val data = result
            // Branch order matters: loading hides any older result, and an error hides the result
            // left from an earlier search, because a failed search does not clear it.
            when {
                loading -> SearchMessage("检索中…")
                error.isNotBlank() -> SearchMessage(error)
                data == null -> SearchMessage("输入关键词后开始检索")
                // A completed search with total 0 shows the not-found message; a null result means
                // nothing has completed yet.
                data.total == 0 -> SearchMessage("没有找到「${keyword.trim()}」")
                else -> {
                    Text(
                        text = "找到 ${data.total} 条 · 分布在 ${data.bookCount} 部典籍、按书聚合",
                        modifier = Modifier.padding(start = 16.dp, top = 14.dp, end = 16.dp),
                        color = AppPalette.ink3,
                        fontSize = 11.5.sp,
                        fontFamily = monoFamily,
                    )
                    // Each group is one book: a header with its hit count and range, followed by
                    // that book's hit cards.
                    data.groups.forEach { g ->
                        Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                            renderHeader(
                                g.bookTitle,
                                "${g.hitCount} 条 · ${g.hitRange}",
                                null,
                            )
                        }
                        g.items.forEach { item ->
                            SearchResultItem(g, item, keyword.trim()) { handleClick(g, item, nav, keyword) }
                        }
                    }
                }
            }
            Box(modifier = Modifier.height(24.dp))
        }
    }
}

/* =========================================================================
 * 内部：搜索执行 / 高亮解析 / 结果条目
 * ========================================================================= */

private var searchJob: Job? = null

/**
 * Trims the keyword, saves it, sets loading, and replaces any running search with a new coroutine.
 * The result, error, sample flag and loading state are all reported back through the given
 * setters.
 */
private fun runSearch(
    scope: CoroutineScope,
    keyword: String,
    setLoading: (Boolean) -> Unit,
    setError: (String) -> Unit,
    repo: DjRepository,
    range: SearchScope,
    setResult: (DjSearchData?) -> Unit,
    setSample: (Boolean) -> Unit,
) {
    val kw = keyword.trim()
    // A blank keyword returns before any state changes, so the previous result and error stay on
    // screen.
    if (kw.isBlank()) return
    // The keyword is stored before the request, so it is restored on the next visit even if the
    // request fails.
    LuopanApi.searchKeyword = kw
    setLoading(true)
    setError("")
    // Cancelling first lets the ensureActive check stop the old job from writing a stale result,
    // or turning loading off, after the new search has started.
    searchJob?.cancel()
    searchJob = scope.launch {
        // 范围=全部或未选书 → bookId=null（全库）；否则带当前书。
        val bookId = if (range == SearchScope.ALL || LuopanApi.bookId == 0) null else LuopanApi.bookId
        val r = repo.requestWithRetry { repo.search(kw, range, bookId) }
        ensureActive()
        // On failure only the error is set, and the result from an earlier search is left in
        // place.
        if (r.isSuccess) setResult(r.data) else setError(r.message)
        // Read after both success and failure, so the sample flag always matches the last request.
        setSample(repo.isLastFromFixture)
        setLoading(false)
    }
}

/** 单条检索结果卡片，命中片段高亮显示。 */
@Composable
private fun SearchResultItem(
    group: DjSearchGroup,
    item: DjSearchItem,
    keyword: String,
    onClick: () -> Unit,
) {
    // <em>…</em> → 多段高亮
    val parsed = remember(item.snippet, item.hitIn, item.pieceTitle) {
        // Title hits show the piece title without markers; the empty range list makes the card
        // fall back to keyword-based highlighting.
        if (item.hitIn == "title") {
            item.pieceTitle to emptyList<IntRange>()
        } else {
            // 解析 <em></em>
            val plain = StringBuilder()
            val ranges = mutableListOf<IntRange>()
            // -1 means no em tag is open.
            var openIdx = -1
            var i = 0
            val s = item.snippet
            // A single pass over the raw snippet builds the decoded text and the highlight ranges
            // together.
            while (i < s.length) {
                when {
                    // The range start is an offset into the decoded text, not the raw snippet, so
                    // each entity before it counts as one character. For example,
                    // "a&lt;<em>b</em>" gives plain text "a<b" with range 2..2.
                    s.startsWith("<em>", i) -> { openIdx = plain.length; i += 4 }
                    s.startsWith("</em>", i) -> {
                        // Empty pairs and stray closing tags add nothing. For example,
                        // "x<em>ab</em>" gives plain text "xab" with range 1..2.
                        if (openIdx >= 0 && plain.length > openIdx) ranges.add(openIdx..plain.length - 1)
                        openIdx = -1; i += 5
                    }
                    // Only these five entities are decoded; any other & sequence is copied through
                    // character by character.
                    s.startsWith("&lt;", i) -> { plain.append('<'); i += 4 }
                    s.startsWith("&gt;", i) -> { plain.append('>'); i += 4 }
                    s.startsWith("&quot;", i) -> { plain.append('"'); i += 6 }
                    s.startsWith("&#39;", i) -> { plain.append('\''); i += 5 }
                    s.startsWith("&amp;", i) -> { plain.append('&'); i += 5 }
                    else -> { plain.append(s[i]); i++ }
                }
            }
            // An em tag left open at the end of the snippet produces no range.
            plain.toString() to ranges
        }
    }
    val (plainText, ranges) = parsed
    // The parse is remembered per snippet, but the annotated string is rebuilt on every
    // recomposition, so fallback highlighting follows the current keyword.
    val annotated = buildAnnotatedString {
        append(plainText)
        // 无 <em> 标记时按关键词定位高亮范围
        (if (ranges.isEmpty()) findKeywordRanges(plainText, keyword) else ranges).forEach { r ->
            val s = r.first; val e = min(r.last + 1, length)
            addStyle(SpanStyle(background = AppPalette.markHit, color = AppPalette.ink), s, e)
        }
    }
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 10.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(AppPalette.surface)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 13.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = group.bookTitle,
                modifier = Modifier.clip(RoundedCornerShape(5.dp))
                    .background(AppPalette.redBg)
                    .padding(horizontal = 7.dp, vertical = 2.dp),
                color = AppPalette.redInk,
                fontSize = 10.5.sp,
                fontWeight = FontWeight.Bold,
            )
            // Title hits show the volume label, or 目录 when it is empty; content hits show the
            // item's display label.
            val sub = if (item.hitIn == "title") {
                item.volumeLabel.ifEmpty { "目录" }
            } else {
                item.displayLabel
            }
            Text(
                text = sub,
                color = AppPalette.ink3,
                fontSize = 10.5.sp,
                fontFamily = monoFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            if (item.hasImage) {
                Text(
                    text = "有原图",
                    color = AppPalette.ink3,
                    fontSize = 10.5.sp,
                    fontFamily = monoFamily,
                )
            }
        }
        Text(
            text = annotated,
            modifier = Modifier.padding(top = 8.dp),
            color = AppPalette.ink2,
            fontSize = 14.sp,
            fontFamily = serifFamily,
            lineHeight = 25.9.sp,
        )
        C2.A_2.j(Modifier.fillMaxWidth().padding(top = 10.dp).height(1.dp), RectangleShape)
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The page line appears only for hits with an image and a positive page number; page 7
            // reads "原图 · 页 07".
            if (item.hasImage && item.pageNo > 0) {
                Text(
                    text = String.format("原图 · 页 %02d", item.pageNo),
                    color = AppPalette.ink3,
                    fontSize = 11.5.sp,
                )
            }
            Text(
                text = "批注 ${item.noteCount}",
                color = AppPalette.ink3,
                fontSize = 11.5.sp,
            )
            // The weight takes the remaining row width, and the end alignment pushes the link to
            // the right edge.
            Text(
                text = "查阅 ›",
                modifier = Modifier.weight(1f),
                color = AppPalette.link,
                fontSize = 11.5.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End,
            )
        }
    }
}

/**
 * A common style for the loading, error, prompt and not-found messages in the result area.
 */
@Composable
private fun SearchMessage(text: String) {
    Text(
        text,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
        color = AppPalette.ink4,
        fontSize = 12.5.sp,
    )
}
