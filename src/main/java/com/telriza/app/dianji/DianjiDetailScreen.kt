/*
 * Shows one book's detail page: a header with cover, metadata, reading and offline-download
 * buttons, followed by a collapsible table of contents grouped by volume. DianjiDetailScreen owns
 * all the state and loads it in one LaunchedEffect, taking the book and volume from DjStateSaver
 * and the reading progress from ProgressStore merged with the loaded detail. It passes plain
 * values and callbacks down to BookHeader and VolumeList, which are stateless and only report
 * clicks back. Offline actions run in a coroutine that updates offMeta from OfflineStore
 * afterwards, and results appear through a toast string that the toast clears back to empty.
 */
package com.telriza.app.dianji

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.R
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.AppTopBar
import com.telriza.app.screens.NavActions as NavigationActions
import com.telriza.app.ui2.monoFontFamily
import com.telriza.app.ui2.serifFontFamily
import kotlinx.coroutines.launch
import com.telriza.app.dianji.DianjiRepository as BookRepository
import com.telriza.app.dianji.DjDetailData as BookDetail
import com.telriza.app.dianji.ReaderState as DjStateSaver

@Composable
fun DianjiDetailScreen(nav: NavigationActions) {
    // The repository is remembered, so the one instance lasts as long as this screen stays in
    // composition.
    val repo = remember { BookRepository() }
    // Read as a plain value, not as state; the load effect below runs again only if a
    // recomposition sees a different id.
    val bookId = DjStateSaver.bookId
    // Starts from the book saved in DjStateSaver so the title and header can draw before the load
    // finishes; falls back to an empty Book().
    val book = remember { mutableStateOf(DjStateSaver.book ?: Book()) }
    val volumes = remember { mutableStateOf(emptyList<DjVolume>()) }
    val progress = remember { mutableStateOf<Progress?>(null) }
    val expanded = remember { mutableStateOf(emptySet<Int>()) }
    val loading = remember { mutableStateOf(true) }
    val sample = remember { mutableStateOf(false) }
    val err = remember { mutableStateOf("") }
    // Read synchronously once; the rest of the screen treats a null meta as "not downloaded" and a
    // non-null one as "downloaded".
    val offMeta = remember { mutableStateOf(OfflineStore.meta(bookId)) }
    val downloading = remember { mutableStateOf(false) }
    val offMenu = remember { mutableStateOf(false) }
    val offlineMode = remember { mutableStateOf(false) }
    val toast = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()

    // Runs the whole load in order: reset the flags, fetch, fill the state, then always record the
    // sample flag and clear loading, whether the fetch worked or not.
    LaunchedEffect(bookId) {
        loading.value = true
        err.value = ""
        val result = repo.loadDetail(bookId)
        if (result.isSuccess) {
            val detail = result.data ?: BookDetail()
            // A successful result whose message is exactly "offline" means the detail came from
            // the local copy, which switches on the offline notice.
            offlineMode.value = result.message == "offline"
            // A returned book with id 0 is treated as empty, so the book already taken from
            // DjStateSaver is kept instead of being replaced.
            if (detail.book.id != 0) {
                book.value = detail.book
            }
            volumes.value = detail.volumes
            // Local progress is combined with the progress in the detail, so the header and
            // highlight can use either source.
            progress.value = ProgressStore.merge(ProgressStore.local(bookId), detail.progress)
            DjStateSaver.setVolumes(detail.volumes)
            // Prefer the volume remembered in this session, then the one from the reading progress
            val focusVolumeId = if (DjStateSaver.volumeId != 0) DjStateSaver.volumeId else detail.progress?.volumeId ?: 0
            // Example: saver volumeId 0 and progress volumeId 5 gives focus 5; if a volume 5
            // exists, only it opens; otherwise the first volume that has pieces opens, and with
            // none the list starts fully collapsed.
            expanded.value = if (focusVolumeId != 0 && detail.volumes.any { it.id == focusVolumeId }) {
                setOf(focusVolumeId)
            } else {
                detail.volumes.firstOrNull { it.pieces.isNotEmpty() }?.let { setOf(it.id) } ?: emptySet()
            }
        } else {
            // A 404 shows a fixed not-found message; any other failure shows the result's own
            // message, which the list area then displays.
            err.value = if (result.code == 404) "该书已下架" else result.message
        }
        // Checked after the fetch on both paths, so the sample notice reflects the repository
        // state after loading.
        sample.value = repo.isSample()
        loading.value = false
    }

    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().background(AppColors.background, RectangleShape)) {
            AppTopBar(
                title = if (book.value.title.isBlank()) "典籍" else book.value.title,
                onBack = nav.onBack,
                actions = null,
            )
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 24.dp)
            ) {
                // Search entry fixed to content scope; tapping hands navigation to nav.openSearch.
                SearchEntry("检索条文", SearchScope.CONTENT.key) { nav.openSearch(SearchScope.CONTENT) }
                SampleNotice(sample.value)
                if (offlineMode.value) {
                    Text(
                        text = "网络不可用,正在阅读离线版本",
                        modifier = Modifier.padding(top = 8.dp),
                        color = AppColors.badgeText,
                        fontSize = 11.sp,
                    )
                }
                // The secondary button has three labels: downloading, already offline, or
                // download; showPrimaryAction only switches its styling to the badge colours once
                // a copy exists.
                BookHeader(
                    book = book.value,
                    progress = progress.value,
                    primaryLabel = if (downloading.value) "下载中…" else if (offMeta.value != null) "已离线" else "下载离线",
                    showPrimaryAction = offMeta.value != null,
                    onStart = {
                        if (offMeta.value != null) {
                            // With a copy already present, tapping opens the update/delete dialog
                            // instead of downloading again.
                            offMenu.value = true
                        } else if (!downloading.value) {
                            // The downloading flag blocks a second tap from starting another
                            // download while one runs; offMeta is re-read from OfflineStore
                            // afterwards rather than inferred from ok.
                            scope.launch {
                                downloading.value = true
                                val ok = repo.downloadOffline(bookId, book.value)
                                offMeta.value = OfflineStore.meta(bookId)
                                downloading.value = false
                                toast.value = if (ok) "已下载《${book.value.title}》" else "下载失败"
                            }
                        }
                    },
                    onContinue = {
                        val pieceId = progress.value?.pieceId
                        if (pieceId != null && pieceId != 0) {
                            // Jumps to the saved piece; a missing volume id is passed as 0.
                            nav.openPiece(progress.value?.volumeId ?: 0, pieceId)
                        } else {
                            // With no saved piece, opens the first piece of the first volume that
                            // has pieces; if every volume is empty the tap does nothing.
                            volumes.value.firstOrNull { it.pieces.isNotEmpty() }?.let {
                                nav.openPiece(it.id, it.pieces.first().id)
                            }
                        }
                    },
                )
                // Order matters: loading hides any error, and an error hides the empty-catalogue
                // message and the list.
                when {
                    loading.value -> Text("加载中…", modifier = Modifier.padding(top = 20.dp), color = AppColors.textMuted, fontSize = 12.5.sp)
                    err.value.isNotBlank() -> Text(err.value, modifier = Modifier.padding(top = 20.dp), color = AppColors.textMuted, fontSize = 12.5.sp)
                    volumes.value.isEmpty() -> Text("本书暂无目录", modifier = Modifier.padding(top = 20.dp), color = AppColors.textMuted, fontSize = 12.5.sp)
                    else -> {
                        // The piece opened in this session is highlighted first, then the progress
                        // piece; 0 means no row matches as long as no piece has id 0.
                        val selectedPieceId = DjStateSaver.pieceId.takeIf { it != 0 } ?: progress.value?.pieceId ?: 0
                        // Toggling adds or removes a single id, so several volumes can be open at
                        // once.
                        VolumeList(
                            volumes = volumes.value,
                            expanded = expanded.value,
                            selectedPieceId = selectedPieceId,
                            onToggle = { id -> expanded.value = if (id in expanded.value) expanded.value - id else expanded.value + id },
                            onPieceClick = { volume, piece -> nav.openPiece(volume.id, piece.id) },
                        )
                    }
                }
            }
        }

        // Shown only after the header button is tapped while an offline copy exists.
        if (offMenu.value) {
            AlertDialog(
                onDismissRequest = { offMenu.value = false },
                containerColor = AppColors.surface,
                confirmButton = {
                    Text(
                        "检查更新",
                        Modifier
                            .clickable {
                                // Closes the dialog first, then runs the same guarded download as
                                // the header button, which refreshes the existing copy.
                                offMenu.value = false
                                if (!downloading.value) {
                                    scope.launch {
                                        downloading.value = true
                                        val ok = repo.downloadOffline(bookId, book.value)
                                        offMeta.value = OfflineStore.meta(bookId)
                                        downloading.value = false
                                        toast.value = if (ok) "已下载《${book.value.title}》" else "下载失败"
                                    }
                                }
                            }
                            .padding(8.dp),
                        color = AppColors.accent,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                },
                dismissButton = {
                    Text(
                        "删除离线",
                        Modifier
                            .clickable {
                                offMenu.value = false
                                // After deletion offMeta is set to null directly instead of being
                                // re-read, which switches the header back to its download state.
                                scope.launch {
                                    repo.deleteOffline(bookId)
                                    offMeta.value = null
                                    toast.value = "已删除离线"
                                }
                            }
                            .padding(8.dp),
                        color = AppColors.danger,
                        fontSize = 14.sp,
                    )
                },
                title = {
                    Text("离线《${book.value.title}》", color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                },
                text = {
                    Text(
                        text = offMeta.value?.let { "已下载 ${FileSizeFormat.format(it.size)},无网时也能阅读正文。" } ?: "",
                        color = AppColors.textSecondary,
                        fontSize = 13.sp,
                        lineHeight = 19.sp,
                    )
                },
            )
        }

        // The toast gets the current message and a callback that clears it back to an empty
        // string.
        DianjiToast(toast.value) { toast.value = "" }
    }
}

/**
 * Stateless header card: cover, title, a metadata line built only from fields that have values,
 * and two pill buttons whose actions come entirely from the caller.
 */
@Composable
fun BookHeader(
    book: Book,
    progress: Progress?,
    primaryLabel: String,
    showPrimaryAction: Boolean,
    onStart: () -> Unit,
    onContinue: () -> Unit,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(AppColors.surface, RectangleShape)
            .padding(13.dp),
        verticalAlignment = Alignment.Top
    ) {
        BookCover(book.title, Modifier.size(58.dp, 78.dp), 12)
        Column(Modifier.padding(start = 13.dp).weight(1f)) {
            Text(
                book.title,
                color = AppColors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = serifFontFamily(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Example: author set, volumeCount 3, hasImage true but pageCount 0 gives two entries,
            // author and the volume count, joined by a middle dot; the page entry needs both image
            // and pages.
            val meta = buildList {
                if (book.author.isNotBlank()) add(book.author)
                if (book.volumeCount > 0) add("${book.volumeCount} 卷")
                if (book.hasImage && book.pageCount > 0) add("含原图 ${book.pageCount} 页")
            }.joinToString(" · ")
            // With no author, volumes or pages the list is empty, joinToString returns "", and the
            // line is skipped.
            if (meta.isNotBlank()) {
                Text(
                    meta,
                    modifier = Modifier.padding(top = 5.dp),
                    color = AppColors.textTertiary,
                    fontSize = 11.sp
                )
            }
            // Shown only when at least one volume has commentary.
            if (book.explainVolumeCount > 0) {
                Text(
                    "已完成释文 ${book.explainVolumeCount} 卷",
                    modifier = Modifier.padding(top = 2.dp),
                    color = AppColors.textTertiary,
                    fontSize = 11.sp
                )
            }
            Row(
                Modifier.padding(top = 9.dp),
                horizontalArrangement = Arrangement.spacedBy(7.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Shows the progress piece title when it is non-blank, otherwise a start label;
                // both cases call onContinue, which picks the target.
                Text(
                    progress?.pieceTitle?.takeIf { it.isNotBlank() }?.let { "继续读 $it" } ?: "开始阅读",
                    Modifier
                        .clip(RoundedCornerShape(999.dp))
                        .background(AppColors.accent, RectangleShape)
                        .clickable(onClick = onContinue)
                        .padding(horizontal = 12.dp, vertical = 5.dp),
                    color = Color.White,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium
                )
                // Label, colours and click all come from the caller, so this button holds no state
                // of its own.
                Text(
                    primaryLabel,
                    Modifier
                        .clip(RoundedCornerShape(999.dp))
                        .background(if (showPrimaryAction) AppColors.badgeBackground else AppColors.buttonNeutral, RectangleShape)
                        .clickable(onClick = onStart)
                        .padding(horizontal = 12.dp, vertical = 5.dp),
                    color = if (showPrimaryAction) AppColors.badgeText else AppColors.textSecondary,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

/**
 * Draws every volume row and, for open volumes, their pieces; expansion and selection are passed
 * in, and taps are only reported through onToggle and onPieceClick.
 */
@Composable
fun VolumeList(
    volumes: List<DjVolume>,
    expanded: Set<Int>,
    selectedPieceId: Int,
    onToggle: (Int) -> Unit,
    onPieceClick: (DjVolume, Piece) -> Unit
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(AppColors.surface, RectangleShape)
    ) {
        // All rows go into a plain scrolling Column, so every open volume's pieces are composed at
        // once.
        volumes.forEachIndexed { index, volume ->
            val open = volume.id in expanded
            // Divider before each volume except the first, so none sits above the top row.
            if (index > 0) Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(AppColors.divider, RectangleShape)
            )
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(AppColors.surfaceAlt, RectangleShape)
                    .clickable { onToggle(volume.id) }
                    .padding(horizontal = 14.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    volume.label,
                    Modifier.weight(1f),
                    color = AppColors.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = serifFontFamily(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // An open volume swaps its piece count for an expanded label.
                Text(
                    if (open) "已展开" else "${volume.pieceCount} 篇",
                    Modifier.padding(end = 9.dp),
                    color = AppColors.textMuted,
                    fontSize = 10.sp,
                    fontFamily = monoFontFamily()
                )
                // The chevron turns 90 degrees to point down when the volume is open.
                Icon(
                    painterResource(R.drawable.ic_disc_chevron),
                    null,
                    Modifier
                        .size(14.dp)
                        .rotate(if (open) 90f else 0f),
                    tint = AppColors.textMuted
                )
            }
            // Each piece row gets its own divider above it, which separates the first piece from
            // its volume header.
            if (open) volume.pieces.forEach { piece ->
                val active = piece.id == selectedPieceId
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(AppColors.divider, RectangleShape)
                )
                Row(
                    Modifier
                        .fillMaxWidth()
                        .background(if (active) AppColors.accentSoft else AppColors.surface, RectangleShape)
                        .clickable { onPieceClick(volume, piece) }
                        .padding(start = 26.dp, end = 14.dp, top = 12.dp, bottom = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        piece.title,
                        Modifier.weight(1f),
                        color = if (active) AppColors.accent else AppColors.textPrimary,
                        fontSize = 13.5.sp,
                        fontWeight = if (active) FontWeight.SemiBold else FontWeight.Normal,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The note badge is left out for zero notes, so rows without notes keep more
                    // room for the title.
                    if (piece.noteCount > 0) {
                        Text(
                            "批注 ${piece.noteCount}",
                            Modifier
                                .padding(end = 10.dp)
                                .clip(RoundedCornerShape(5.dp))
                                .background(AppColors.badgeBackground, RectangleShape)
                                .padding(horizontal = 6.dp, vertical = 2.dp),
                            color = AppColors.badgeText,
                            fontSize = 9.5.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                    // Page numbers are zero-padded to two digits: 7 becomes "页 07", 123 stays "页
                    // 123"; 0 or a negative page prints an empty string.
                    Text(
                        if (piece.pageNo > 0) "页 %02d".format(piece.pageNo) else "",
                        color = AppColors.textMuted,
                        fontSize = 10.sp,
                        fontFamily = monoFontFamily()
                    )
                }
            }
        }
    }
}
