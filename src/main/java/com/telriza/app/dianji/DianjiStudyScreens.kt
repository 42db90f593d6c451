/*
 * These are the Compose screens for a user's reading history, notes and offline books, plus the
 * small shared widgets they are built from. Each screen keeps its own state with remember and
 * loads data from a DjOfflineRepository. History and notes load inside a LaunchedEffect, while the
 * offline screen reads OfflineStore directly and only calls the repository to delete a book. Every
 * tappable item leads to openReader, which fills the shared ReaderState object before pushing the
 * reader page, so those fields must be set before the push.
 */
package com.telriza.app.dianji

import com.telriza.app.ui2.AppColors
import com.telriza.app.screens.PageId as AppPage
import com.telriza.app.screens.NavActions as NavigationActions
import com.telriza.app.ui2.V4Fonts
import com.telriza.app.ui2.topAppBar
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.telriza.app.dianji.DianjiRepository as DjOfflineRepository

// Switching to another book drops the cached volume list before opening the reader.
fun openReader(nav: NavigationActions, bookId: Int, bookTitle: String, volumeId: Int, pieceId: Int) {
    if (ReaderState.bookId != bookId) ReaderState.volumes = emptyList()
    ReaderState.bookId = bookId
    // The brief Book carries only the id and title passed in, so callers that pass an empty title
    // leave the brief without a title.
    ReaderState.bookBrief = Book(id = bookId, title = bookTitle)
    ReaderState.volumeId = volumeId
    ReaderState.pieceId = pieceId
    // Navigation happens last, after every ReaderState field has been assigned.
    nav.push(AppPage.DIANJI_READ)
}

@Composable
fun DianjiHistoryScreen(nav: NavigationActions) {
    val repo = remember { DjOfflineRepository() }
    // A null list means loading is still in progress, and an empty list means loading finished
    // with nothing found; the branches below depend on telling these apart.
    val records = remember { mutableStateOf<List<Progress>?>(null) }
    LaunchedEffect(Unit) {
        // If the response has no data or no list, remote becomes an empty list, so the merge still
        // runs on local records alone.
        val remote = repo.progressList(100).data?.list.orEmpty()
        // Local and remote records are merged together with the current time in seconds; the
        // screen shows the result without further filtering.
        records.value = ProgressStore.merge(ProgressStore.listAll(), remote, ProgressStore.nowSeconds())
    }
    TitledSection("阅读记录", nav) {
        val list = records.value
        // The count is hidden both while loading and when nothing was found.
        sectionHeader(
            "近 30 天",
            if (list.isNullOrEmpty()) "" else "${list.size} 部"
        )
        when {
            list == null -> hint("加载中…")
            list.isEmpty() -> hint("近 30 天没有阅读记录")
            else -> ItemColumn(list) { p ->
                BookCard(
                    title = p.bookTitle,
                    subtitle = p.sutraLabel,
                    caption = if (p.isFinished) "已读完" else "阅读中",
                    onClick = { openReader(nav, p.bookId, p.bookTitle, p.volumeId, p.pieceId) },
                    onLongClick = null
                )
            }
        }
    }
}

@Composable
fun DianjiNotesScreen(nav: NavigationActions) {
    val repo = remember { DjOfflineRepository() }
    val notes = remember { mutableStateOf<List<DjNote>>(emptyList()) }
    val total = remember { mutableStateOf(0) }
    val page = remember { mutableStateOf(1) }
    val attempt = remember { mutableStateOf(0) }
    val busy = remember { mutableStateOf(true) }
    val failure = remember { mutableStateOf("") }
    val pageNum = page.value
    // Keying the effect on pageNum means each increment of page starts a new load for that page;
    // page 1 loads once on entry.
    LaunchedEffect(pageNum, attempt.value) {
        busy.value = true
        val result = repo.notesList(cursor = page.value)
        if (result.isSuccess) {
            // A success with no payload is treated as an empty list with no total.
            val payload = result.data ?: DjNoteListData()
            // Later pages are appended, dropping notes already shown.
            notes.value = if (page.value == 1) payload.list
            else (notes.value + payload.list).distinctBy { it.id }
            total.value = payload.total
            if (page.value == 1) NoteStore.clear()
            NoteStore.put(payload.list)
            failure.value = ""
        } else {
            // A 401 code gets a fixed sign-in prompt and other codes show the server message; in
            // both cases notes already loaded stay on screen.
            failure.value = if (result.code == 401) "登录后可查看批注" else result.message
        }
        busy.value = false
    }
    TitledSection("我的批注", nav) {
        val list = notes.value
        sectionHeader("全部批注", if (total.value > 0) "${total.value} 条" else "")
        // Loading, error and empty messages appear only while the list is empty, so a failed later
        // page keeps the loaded notes and shows no error text.
        if (list.isEmpty() && busy.value) hint("加载中…")
        else if (list.isEmpty() && failure.value.isNotBlank()) hint(failure.value)
        else if (list.isEmpty()) hint("还没有批注。阅读时长按一句,即可写批注。")
        list.forEach { note ->
            NoteItem(
                note = note,
                onClick = { openReader(nav, note.bookId, note.bookTitle ?: "", note.volumeId, note.pieceId) }
            )
        }
        // For example, 20 notes shown out of a total of 45 leaves missing true and shows the
        // load-more row; once 45 are shown the row goes away.
        val missing = list.size < total.value
        if (list.isNotEmpty() && missing) {
            Text(
                text = if (busy.value) "加载中…" else "加载更多",
                color = AppColors.ink3,
                fontSize = 12.5.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 14.dp)
                    .clickable(enabled = !busy.value) { if (failure.value.isNotBlank()) attempt.value += 1 else page.value += 1 }
                    .padding(10.dp)
            )
        }
    }
}

@Composable
fun DianjiOfflineScreen(nav: NavigationActions) {
    val repo = remember { DjOfflineRepository() }
    val scope = rememberCoroutineScope()
    // The list is read once when the screen is created and is read again only after a delete
    // succeeds.
    val saved = remember { mutableStateOf(OfflineStore.listAll()) }
    val removing = remember { mutableStateOf<OfflineBookMeta?>(null) }
    val notice = remember { mutableStateOf("") }
    Box(Modifier.fillMaxSize()) {
        TitledSection("离线典籍", nav) {
            sectionHeader(
                "已下载",
                if (saved.value.isEmpty()) "" else "${saved.value.size} 部",
                if (saved.value.isEmpty()) null else "长按可删除"
            )
            // When nothing is saved, the header has no count and no long-press tip.
            if (saved.value.isEmpty()) hint(
                "还没有离线典籍。在书的目录页点「下载离线」,无网时也能阅读正文。"
            )
            else ItemColumn(saved.value) { b ->
                BookCard(
                    title = b.title,
                    subtitle = b.subText,
                    caption = FileSizeFormat.format(b.size),
                    onClick = { openReader(nav, b.bookId.toInt(), b.title, 0, 0) },
                    onLongClick = { removing.value = b }
                )
            }
        }
        // The dialog shows only while a long-pressed book is held in removing.
        val target = removing.value
        if (target != null) {
            AlertDialog(
                onDismissRequest = { removing.value = null },
                containerColor = AppColors.surface,
                title = {
                    Text(
                        "删除离线《${target.title}》?",
                        color = AppColors.ink, fontSize = 16.sp, fontWeight = FontWeight.Bold
                    )
                },
                text = { Text("删除后无网时将无法阅读这部典籍,可随时重新下载。", color = AppColors.ink3, fontSize = 13.sp) },
                confirmButton = {
                    Text(
                        "删除",
                        color = AppColors.red, fontSize = 14.sp, fontWeight = FontWeight.Bold,
                        modifier = Modifier
                            .clickable {
                                // Clearing removing first closes the dialog right away, while the
                                // delete runs in the coroutine; target stays captured for that
                                // call.
                                removing.value = null
                                scope.launch {
                                    val removed = repo.removeOffline(target.bookId)
                                    if (removed.isSuccess) {
                                        // The list is reloaded from the store rather than edited
                                        // in place, so it shows whatever the store holds after the
                                        // delete.
                                        saved.value = OfflineStore.listAll()
                                        notice.value = "已删除离线典籍"
                                    } else {
                                        notice.value = removed.message
                                    }
                                }
                            }
                            .padding(8.dp)
                    )
                },
                dismissButton = {
                    Text(
                        "取消",
                        color = AppColors.ink3, fontSize = 14.sp,
                        modifier = Modifier.clickable { removing.value = null }.padding(8.dp)
                    )
                }
            )
        }
        // Toast gets the current notice and a callback that clears it back to an empty string.
        Toast(notice.value) { notice.value = "" }
    }
}

// Card of rows separated by thin dividers.
@Composable
fun <P> ItemColumn(list: List<P>, row: @Composable (P) -> Unit) {
    // The rounded clip and surface background wrap all rows together into one card.
    Column(
        Modifier.fillMaxWidth().padding(top = 6.dp).clip(RoundedCornerShape(16.dp)).background(AppColors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Dividers go only before rows after the first, so three items get two dividers and an
        // empty list draws an empty card.
        list.forEachIndexed { idx, item ->
            if (idx > 0) HorizontalDivider(Modifier.fillMaxWidth().height(1.dp))
            row(item)
        }
    }
}

@Composable
fun hint(text: String) {
    // Muted text with top padding, used for loading, empty and error messages.
    Text(
        text = text,
        color = AppColors.ink4,
        fontSize = 12.5.sp,
        modifier = Modifier.padding(top = 20.dp)
    )
}

@Composable
fun TitledSection(title: String, nav: NavigationActions, content: @Composable () -> Unit) {
    // The top bar stays fixed and only the content column below it scrolls.
    Column(Modifier.fillMaxSize().background(AppColors.bg)) {
        // The back action pops the navigation stack; this bar has no action button.
        topAppBar(title, onBack = nav.pop, action = null)
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp).padding(bottom = 24.dp)
        ) { content() }
    }
}

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun BookCard(
    title: String,
    subtitle: String,
    caption: String,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null
) {
    // The cover colours come from the title, so a book keeps the same gradient wherever its card
    // appears.
    val swatch = pickCoverGradient(title)
    Row(
        Modifier
            .fillMaxWidth()
            .combinedClickable(onLongClick = onLongClick, onClick = onClick)
            .padding(vertical = 12.dp, horizontal = 13.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            Modifier.size(width = 34.dp, height = 46.dp).clip(RoundedCornerShape(5.dp))
                .background(Brush.linearGradient(listOf(swatch.first, swatch.second))),
            contentAlignment = Alignment.Center
        ) {
            // The first character of the title is the cover glyph; an empty title leaves the cover
            // blank.
            Text(
                title.take(1),
                color = Color.White,
                fontSize = 15.sp,
                fontFamily = V4Fonts.serifFamily,
                fontWeight = FontWeight.Medium
            )
        }
        // The weight makes this column take the free width, pushing the caption to the end of the
        // row and letting long titles end in an ellipsis.
        Column(Modifier.padding(start = 12.dp).weight(1f)) {
            Text(
                title,
                fontSize = 14.sp,
                color = AppColors.ink,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                fontFamily = V4Fonts.serifFamily,
                fontWeight = FontWeight.SemiBold
            )
            // A blank subtitle is left out rather than drawn as an empty line.
            if (subtitle.isNotBlank()) {
                Text(
                    subtitle,
                    fontSize = 11.sp,
                    color = AppColors.ink3,
                    maxLines = 1,
                    modifier = Modifier.padding(top = 3.dp),
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        Text(
            caption,
            fontSize = 10.5.sp,
            color = AppColors.ink4,
            fontFamily = V4Fonts.monoFamily,
            modifier = Modifier.padding(start = 8.dp)
        )
    }
}

@Composable
fun NoteItem(note: DjNote, onClick: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(top = 10.dp).clip(RoundedCornerShape(13.dp)).background(AppColors.surface)
            .drawBehind { drawRect(color = AppColors.gold, size = Size(3.dp.toPx(), size.height)) }
            .clickable(onClick = onClick)
            .padding(horizontal = 13.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The quoted passage is cut to three lines with an ellipsis, while the note text below it
        // has no line limit.
        Text(
            note.quote,
            fontSize = 13.sp,
            color = AppColors.ink,
            lineHeight = 23.4.sp,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
            fontFamily = V4Fonts.serifFamily
        )
        if (note.text.isNotBlank()) {
            Text(note.text, fontSize = 12.5.sp, color = AppColors.ink2, lineHeight = 21.3.sp, modifier = Modifier.padding(top = 8.dp))
        }
        HorizontalDivider(Modifier.fillMaxWidth().padding(top = 9.dp).height(1.dp))
        Row(
            Modifier.fillMaxWidth().padding(top = 9.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each tag is appended after a " · " separator, so label X with tags A and B becomes
            // "X · A · B"; with no tags the mark is just the label.
            val mark = note.sourceLabel + note.tags.joinToString("") { tag -> " · $tag" }
            Text(
                mark,
                fontSize = 10.5.sp,
                color = AppColors.gold2,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis
            )
            // Fall back to the creation time when no update time is set.
            val stamp = if (note.updatedAt <= 0L) note.createdAt else note.updatedAt
            // If both time fields are zero or negative, formatTime returns an empty string and the
            // time slot stays blank.
            Text(formatTime(stamp), fontSize = 10.5.sp, color = AppColors.ink3, fontFamily = V4Fonts.monoFamily)
        }
    }
}

fun formatTime(sec: Long): String {
    // Zero or negative seconds return an empty string instead of a date near the epoch.
    if (sec <= 0L) return ""
    // A new formatter is built on each call, and Locale.CHINA sets the locale used for formatting.
    val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
    // The input is in seconds, so it is multiplied by 1000 to get the milliseconds that Date
    // expects.
    return fmt.format(Date(sec * 1000))
}
