/*
 * Builds the reading channel screen in Compose. A keyless effect runs once to load categories,
 * merge local and remote reading progress into a continue card and a per-book last-read map, and
 * fetch a study summary. A second effect, keyed on the selected category, reloads the book shelf.
 * All mutable state is held in remembered variables in DianjiChannelScreen. The other composables
 * are stateless: they receive data plus callbacks that either go to NavigationActions or set the
 * category, and setting the category restarts the book load.
 */
package com.telriza.app.dianji

import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.R
import com.telriza.app.ui2.AppColors
import com.telriza.app.screens.PageId as AppPage
import com.telriza.app.screens.NavActions as NavigationActions
import com.telriza.app.ui2.cardAccent
import com.telriza.app.ui2.cardDark
import com.telriza.app.ui2.labelFontFamily
import com.telriza.app.ui2.titleFontFamily
import com.telriza.app.ui2.topAppBar
import com.telriza.app.dianji.DianjiRepository as BookRepository

@Composable
fun DianjiChannelScreen(nav: NavigationActions) {
    // Remembered, so both effects and every recomposition share one repository instance.
    val repository = remember { BookRepository() }
    var cates by remember { mutableStateOf<List<Category>>(emptyList()) }
    // Null means no filter, which is the "全部" chip. Assigning a new value cancels and restarts the
    // category-keyed effect below.
    var cate by remember { mutableStateOf<Int?>(null) }
    var books by remember { mutableStateOf<List<Book>>(emptyList()) }
    var total by remember { mutableStateOf(0) }
    var cont by remember { mutableStateOf<Progress?>(null) }
    // Maps a book id to its newest updatedAt across both progress sources. RecencyComparator reads
    // it to order the shelf.
    var lastRead by remember { mutableStateOf<Map<Int, Long>>(emptyMap()) }
    // All-zero placeholder until the summary arrives. Its historyCount is always overwritten at
    // the end of the first effect.
    var study by remember { mutableStateOf(DjStudySummary(0, 0, 0, 0)) }
    // Set after every book load from isLastFromFixture and handed to SampleBanner.
    var sample by remember { mutableStateOf(false) }
    var err by remember { mutableStateOf("") }

    // Keyed on Unit, so it runs once each time the screen enters composition. A failed call leaves
    // the matching state at its default, and no error text is set here.
    LaunchedEffect(Unit) {
        val catesResult = repository.cates()
        if (catesResult.ok) {
            cates = catesResult.data?.list ?: emptyList()
        }
        // A failed request or null data gives an empty remote list rather than an error.
        val remote = repository.progressList(100).data?.list ?: emptyList()
        val local = ProgressStore.listAll()
        // Only the head of each list is compared. The continue card is drawn only when newer
        // returns non-null.
        cont = ProgressStore.newer(local.firstOrNull(), remote.firstOrNull())
        // Latest read time per book, taken from both local and remote progress.
        val latest = HashMap<Int, Long>()
        // Book id 0 is skipped, and duplicates keep the larger time. For example, local book 7 at
        // 1000 and remote book 7 at 1200 gives latest[7] = 1200.
        for (progress in local + remote) {
            if (progress.bookId != 0) {
                latest[progress.bookId] = maxOf(latest[progress.bookId] ?: 0L, progress.updatedAt)
            }
        }
        lastRead = latest
        val studyResult = repository.studySummary()
        if (studyResult.ok) {
            study = studyResult.data ?: DjStudySummary(0, 0, 0, 0)
        }
        // This replaces historyCount with the merged progress count even when the summary request
        // failed. The current time comes from nowSeconds.
        study = study.copy(historyCount = ProgressStore.merge(local, remote, ProgressStore.nowSeconds()).size)
    }

    // Read once with no keys, so notes added while the screen stays composed are not counted until
    // it is recreated.
    val noteCount = remember { NoteStore.all().size }

    // Each category change cancels any load still running and starts a new one with a page size of
    // 30.
    LaunchedEffect(cate) {
        // Cleared first so a previous failure message does not linger over a successful load.
        err = ""
        val result = repository.books(cate = cate, pageSize = 30)
        if (result.ok) {
            books = result.data?.list ?: emptyList()
            total = result.data?.total ?: 0
        } else {
            // On failure, books and total keep their previous values; only the message is shown.
            err = result.message
        }
        // Checked whether the request succeeded or failed.
        sample = repository.isLastFromFixture()
    }

    Column(Modifier.fillMaxSize().background(AppColors.bg)) {
        topAppBar("典籍阅读", onBack = nav.onBack, actions = null)
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)
                .padding(bottom = 24.dp)
        ) {
            showTextButton("检索条文,如「四离四绝」「天德」", onSearch = { nav.openDianjiSearch() })
            SampleBanner(sample)
            cont?.let { ContinueCard(it) { progress -> nav.openDianjiProgress(progress) } }
            // When total is 0, the header gets an empty trailing label instead of "0 部".
            SectionHeader("典籍书架", if (total > 0) "$total 部" else "")
            // The chip row is hidden entirely until categories load. A chip tap writes straight
            // into cate.
            if (cates.isNotEmpty()) CategoryChips(cates, cate) { cate = it }
            if (err.isNotBlank()) {
                Text(err, Modifier.padding(top = 14.dp), color = AppColors.ink3, fontSize = 12.5.sp)
            }
            // Sorted again on every recomposition. Before the first effect finishes, lastRead is
            // empty and the comparator sees no times.
            BookShelf(books.sortedWith(RecencyComparator(lastRead))) { nav.openDianjiBook(it) }
            SectionHeader("我的学习", "批注 · 离线")
            // The note count from NoteStore replaces whatever the remote summary reported.
            StudyEntries(study.copy(noteCount = noteCount)) { nav.navigate(it) }
        }
    }
}

@Composable
fun CategoryChips(categories: List<Category>, selectedId: Int?, onSelect: (Int?) -> Unit) {
    Row(
        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(top = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(7.dp)
    ) {
        // "全部" is selected exactly when selectedId is null, and it reports null back.
        CategoryChip("全部", selectedId == null) { onSelect(null) }
        for (category in categories) {
            // The explicit null check keeps a category chip from being selected when no filter is
            // set.
            CategoryChip(category.categoryName, selectedId != null && selectedId == category.id) {
                onSelect(category.id)
            }
        }
    }
}

@Composable
fun CategoryChip(label: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        label,
        modifier = Modifier
            .clip(RoundedCornerShape(11.dp))
            .background(if (selected) AppColors.ink else AppColors.panel)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 7.dp),
        color = if (selected) Color.White else AppColors.accent,
        fontSize = 12.5.sp,
        fontWeight = FontWeight.SemiBold
    )
}

@Composable
fun ContinueCard(progress: Progress, onClick: (Progress) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(cardDark)
            .clickable { onClick(progress) }
            .padding(14.dp)
    ) {
        Row {
            drawVerticalTitle(progress.title, Modifier.size(56.dp, 74.dp), 12)
            Column(Modifier.padding(start = 13.dp).weight(1f)) {
                Text(
                    "CONTINUE",
                    color = cardAccent,
                    fontSize = 9.5.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = labelFontFamily
                )
                Text(
                    listOf(progress.title, progress.book).filter { !it.isBlank() }.joinToString(" · "),
                    Modifier.padding(top = 6.dp),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = titleFontFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(
                    progress.chap,
                    Modifier.padding(top = 4.dp),
                    color = Color.White.copy(alpha = 0.55f),
                    fontSize = 11.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The 64dp end padding keeps the bar clear of the "续读" button pinned to the
                // bottom-end corner.
                Box(
                    Modifier.fillMaxWidth().padding(top = 11.dp, end = 64.dp).height(4.dp)
                        .clip(RoundedCornerShape(999.dp)).background(Color.White.copy(alpha = 0.16f))
                ) {
                    // The fill fraction is clamped: 150 fills fully (1.0) and -5 fills nothing
                    // (0). The label below still prints the raw percent.
                    Box(
                        Modifier.fillMaxWidth(progress.percent.coerceIn(0, 100) / 100f).height(4.dp)
                            .clip(RoundedCornerShape(999.dp)).background(cardAccent)
                    )
                }
                Row(Modifier.fillMaxWidth().padding(top = 8.dp, end = 64.dp)) {
                    Text(
                        if (progress.pageTotal > 0) "页 ${progress.pageNo} / ${progress.pageTotal}" else "",
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 10.sp,
                        fontFamily = labelFontFamily
                    )
                    Spacer(Modifier.weight(1f))
                    Text(
                        "${progress.percent}%",
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 10.sp,
                        fontFamily = labelFontFamily
                    )
                }
            }
        }
        // A second click target that calls the same callback as the whole card. It is aligned to
        // the bottom-end of the Box, over the Row.
        Text(
            "续读",
            Modifier.align(Alignment.BottomEnd).clip(RoundedCornerShape(999.dp)).background(cardAccent)
                .clickable { onClick(progress) }.padding(horizontal = 13.dp, vertical = 6.dp),
            color = cardDark,
            fontSize = 11.5.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
fun BookShelf(books: List<Book>, onClick: (Book) -> Unit) {
    // Books are laid out three per row. Seven books give rows of 3, 3 and 1, and the last row is
    // padded with spacers.
    for (row in books.chunked(3)) {
        Row(Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            for (book in row) {
                // Each cell takes an equal weight, so a row always splits into three equal
                // columns.
                Column(Modifier.weight(1f).clickable { onClick(book) }) {
                    drawVerticalTitle(
                        book.title, Modifier.fillMaxWidth().height(126.dp), 15, 9,
                        badge = if (book.hasImage) "有原图" else null
                    )
                    Text(
                        book.title,
                        Modifier.padding(top = 8.dp),
                        color = AppColors.ink,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    Text(
                        book.volumeLabel,
                        Modifier.padding(top = 3.dp),
                        color = AppColors.ink2,
                        fontSize = 10.sp,
                        fontFamily = labelFontFamily,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            // Keep the last row's columns aligned with full rows.
            repeat(3 - row.size) { Spacer(Modifier.weight(1f)) }
        }
    }
}

@Composable
fun StudyEntries(summary: DjStudySummary, onClick: (AppPage) -> Unit) {
    // A local data class scoped to this function. icon is a drawable resource id, and route is the
    // page passed to onClick.
    data class Row4(val icon: Int, val title: String, val sub: String, val count: String, val route: AppPage)
    val rows = listOf(
        Row4(R.drawable.ic_pen_edit, "我的批注", "带引文与标签", summary.noteCount.toString(), AppPage.DIANJI_NOTES),
        Row4(R.drawable.ic_svip_download, "离线典籍", "无网也能阅读正文", "${summary.offlineCount} 部", AppPage.DIANJI_OFFLINE),
        Row4(R.drawable.ic_disc_clock, "阅读记录", "近 30 天", "${summary.historyCount} 部", AppPage.DIANJI_HISTORY)
    )
    Column(
        Modifier.fillMaxWidth().padding(top = 6.dp).clip(RoundedCornerShape(16.dp))
            .background(AppColors.panel)
    ) {
        rows.forEachIndexed { index, row ->
            if (index > 0) Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.line))
            Row(
                Modifier.fillMaxWidth().clickable { onClick(row.route) }.padding(horizontal = 15.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    Modifier.size(30.dp).clip(RoundedCornerShape(10.dp)).background(AppColors.panel2),
                    contentAlignment = Alignment.Center
                ) {
                    // No content description is given, so the title text carries the meaning.
                    Icon(painterResource(row.icon), null, Modifier.size(16.dp), tint = AppColors.accent)
                }
                Column(Modifier.padding(start = 12.dp).weight(1f)) {
                    Text(row.title, color = AppColors.ink, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                    Text(row.sub, Modifier.padding(top = 2.dp), color = AppColors.ink2, fontSize = 10.5.sp)
                }
                Text(row.count, color = AppColors.ink2, fontSize = 12.sp, fontFamily = labelFontFamily)
                // The trailing chevron is tinted with the faintest ink. Its padding sits inside
                // the 16dp size, so the glyph draws smaller.
                Icon(
                    painterResource(R.drawable.ic_disc_chevron), null,
                    Modifier.size(16.dp).padding(start = 4.dp), tint = AppColors.ink3
                )
            }
        }
    }
}
