/*
 * 帮助中心 (HELP_CENTER): the help articles, a page at a time from the server; a tapped article
 * opens the article page (HELP_ARTICLE) through HelpViewerState.articleId.
 */
package com.telriza.app.help

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageHeader
import com.telriza.app.screens.PageId
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.TypeScale
import kotlinx.coroutines.launch

/**
 * Articles asked for per request; loadPage numbers pages of this size from 1.
 */
private const val PAGE_SIZE = 20

/**
 * The list state lives in remembered holders that loadPage fills in place; the screen shows a
 * loading text, an empty or failure box that retries on tap, or the list with a load-more row
 * while hasMore is true.
 */
@Composable
fun HelpCenterScreen(nav: NavActions) {
    // Remembered so every load of this screen goes through the same repository across
    // recompositions.
    val repo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    val items = remember { mutableStateListOf<HelpItemDto>() }
    // The last page loaded successfully; 0 before the first success, so a reset asks for page 1
    // and a later load for page + 1.
    val page = remember { mutableStateOf(0) }
    // Starts true so the load-more row can show until the server reports has_more false.
    val hasMore = remember { mutableStateOf(true) }
    val error = remember { mutableStateOf<String?>(null) }
    // Set only around load, so the texts below switch to 加载中… while a request runs.
    var loading by remember { mutableStateOf(false) }

    // Raises loading for one loadPage call; the first load and the retry box pass reset = true,
    // the load-more row passes false.
    suspend fun load(reset: Boolean) {
        loading = true
        loadPage(repo, items, page, hasMore, error, reset)
        loading = false
    }
    // Keyed on Unit, so it runs once when the screen enters composition and fetches page 1.
    LaunchedEffect(Unit) { load(true) }

    Column(Modifier.fillMaxSize().background(AppColors.bg)) {
        PageHeader("帮助中心", onBack = nav.pop, trailing = null)
        when {
            // The first request is still running and nothing is on screen yet.
            items.isEmpty() && loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("加载中…", color = AppColors.ink3, fontSize = TypeScale.hint)
            }
            // Nothing listed and not loading: a tap anywhere reloads from page 1, and error
            // decides between the failure text and the empty-list text.
            items.isEmpty() -> Box(Modifier.fillMaxSize().clickable { scope.launch { load(true) } }, contentAlignment = Alignment.Center) {
                Text(error.value?.let { "加载失败：$it，点此重试" } ?: "暂无帮助文档", color = AppColors.ink3, fontSize = TypeScale.hint)
            }
            else -> LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
                // Rows are keyed by article id, so the list keeps each row's state when more pages
                // are appended.
                items(items, key = { it.id }) { item ->
                    HelpArticleItem(item) {
                        // The id is stored before the push so the article page can read it as it
                        // opens.
                        HelpViewerState.setArticleId(item.id)
                        nav.push(PageId.HELP_ARTICLE)
                    }
                }
                // The trailing row shows only while the server reported more pages; it is disabled
                // while loading so the same next page isn't requested twice.
                if (hasMore.value) item {
                    Text(
                        if (loading) "加载中…" else "加载更多",
                        Modifier.fillMaxWidth().clickable(enabled = !loading) { scope.launch { load(false) } }.padding(vertical = 16.dp),
                        color = AppColors.ink3,
                        fontSize = TypeScale.caption,
                    )
                }
            }
        }
    }
}

/** One article of the list: its cover, title and publishing date. */
@Composable
fun HelpArticleItem(item: HelpItemDto, onClick: () -> Unit) {
    // Clip comes before background and clickable so the rounded corners bound both the fill and
    // the press ripple; the inner padding follows clickable so the whole card is the tap target.
    Row(
        Modifier.fillMaxWidth().padding(vertical = 6.dp).clip(RoundedCornerShape(12.dp)).background(AppColors.surface)
            .clickable(onClick = onClick).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Articles without a cover get neither image nor gap, so their title starts at the card's
        // left padding.
        if (item.coverUrl.isNotBlank()) {
            AsyncImage(
                model = item.coverUrl,
                contentDescription = null,
                modifier = Modifier.size(56.dp).clip(RoundedCornerShape(8.dp)).background(AppColors.surface2),
                contentScale = ContentScale.Crop,
            )
            // Fixed gap between the cover and the text column.
            Box(Modifier.size(12.dp))
        }
        Column(Modifier.weight(1f)) {
            Text(item.title, color = AppColors.ink, fontSize = TypeScale.body, fontWeight = FontWeight.Medium, maxLines = 2)
            if (item.publishedAt.isNotBlank()) {
                // Only the first ten characters of publishedAt are shown, which cuts a longer
                // timestamp down to its leading part.
                Text(item.publishedAt.take(10), color = AppColors.ink3, fontSize = TypeScale.caption)
            }
        }
        // Chevron hinting that the card opens the article.
        Text("›", color = AppColors.ink4, fontSize = TypeScale.h2)
    }
}

/**
 * Loads the first page (reset) or the next one into items; the server's has_more tells whether
 * another page follows. A failed call keeps the list and leaves its message in error.
 */
suspend fun loadPage(
    repo: LuopanRepository,
    items: SnapshotStateList<HelpItemDto>,
    page: MutableState<Int>,
    hasMore: MutableState<Boolean>,
    error: MutableState<String?>,
    reset: Boolean,
) {
    // A reset asks for page 1; otherwise one past the last loaded page, e.g. page 2 after one
    // success, and since page moves only on success a failed request is retried with the same
    // number.
    val next = if (reset) 1 else page.value + 1
    val r = repo.call { repo.api.listHelp(next, PAGE_SIZE) }
    val data = r.data
    // A success without data is treated like a failure.
    if (r.isSuccess && data != null) {
        // Clearing only after a successful reset keeps the old list on screen when a refresh
        // fails.
        if (reset) items.clear()
        // Skips items whose id is already in the list, so an item repeated from an earlier page
        // isn't shown twice.
        items.addAll(data.items.filter { n -> items.none { it.id == n.id } })
        page.value = next
        hasMore.value = data.hasMore
        error.value = null
    } else {
        // A blank server message falls back to a generic network-error text; items, page and
        // hasMore stay as they were.
        error.value = r.message.ifBlank { "网络异常" }
    }
}
