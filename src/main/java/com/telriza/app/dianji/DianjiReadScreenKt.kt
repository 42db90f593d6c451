/*
 * Renders the reading screen for one piece of a book: it fetches the piece's segments, neighbours
 * and page info and shows them as indented serif paragraphs, each optionally followed by its
 * explanation. A long press selects a word, which can then be highlighted, favorited, annotated or
 * copied. DianjiReadScreen owns all screen state, and the effect keyed on pieceId refetches the
 * page and then the marks, so previous/next, the table of contents and restored progress all
 * navigate just by assigning pieceId. Each segment writes its on-screen top into a shared map,
 * which a debounced scroll effect reads to save progress. Mark, search and speech ranges use
 * segment text offsets and are shifted by two to skip the indent prefix when styled or underlined.
 */
package com.telriza.app.dianji

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.R
import com.telriza.app.screens.AppColors
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PopupAccent
import com.telriza.app.screens.PopupDark
import com.telriza.app.screens.SerifFontFamily
import com.telriza.app.screens.UiFontFamily
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.telriza.app.dianji.DianjiRepository as DjRepository

/**
 * Owns every piece of reader state and wires the child composables to it. It reads the target book
 * and piece from ReaderState, and restores explanation, font and paper preferences from
 * DianjiPrefs. Coroutine work (loading, marks, progress, favorites, deletes) runs in effects or in
 * the remembered scope.
 */
@Composable
fun DianjiReadScreen(nav: NavActions) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val repo = remember { DjRepository() }
    val clipboard = LocalClipboardManager.current
    val bookId = ReaderState.bookId
    // Kept as local state, seeded from ReaderState. Assigning it is the only way the screen
    // switches pieces, because it keys the page-load effect.
    var pieceId by remember { mutableIntStateOf(ReaderState.pieceId) }
    var data by remember { mutableStateOf(PieceData()) }
    var marks by remember { mutableStateOf(DjPageMarksData()) }
    var loading by remember { mutableStateOf(true) }
    var sample by remember { mutableStateOf(false) }
    var err by remember { mutableStateOf("") }
    // Seeded from the cached book; only flipped after the server accepts a toggle.
    var bookFav by remember { mutableStateOf(ReaderState.book?.favorite ?: false) }
    var panel by remember { mutableStateOf(DjPanel.NONE) }
    var explainOpen by remember {
        // Falls back to closed when prefs are not yet available.
        mutableStateOf(DianjiPrefs.prefs?.getBoolean("explain_open", false) ?: false)
    }
    var fontStep by remember {
        // Clamped to 0..3 so a stored value outside the range cannot index past the font-size
        // steps. If prefs are null it falls back to step 1.
        mutableIntStateOf(DianjiPrefs.prefs?.getInt("font_step", 1)?.coerceIn(0, 3) ?: 1)
    }
    var paper by remember {
        // Clamped to 0..3 like fontStep. It picks the palette through colorsFor on every
        // recomposition.
        mutableIntStateOf(DianjiPrefs.prefs?.getInt("paper", 0)?.coerceIn(0, 3) ?: 0)
    }
    var showToc by remember { mutableStateOf(false) }
    var showImage by remember { mutableStateOf(false) }
    var toast by remember { mutableStateOf("") }

    val scrollState = rememberScrollState()
    // 各段落在屏幕上的顶部位置，用于推算当前阅读到的段落
    val segTops = remember { mutableStateMapOf<Int, Float>() }
    var sel by remember { mutableStateOf<DjSelection?>(null) }
    var noteView by remember { mutableStateOf<DjNote?>(null) }
    var confirmDelNote by remember { mutableStateOf<Int?>(null) }
    // Remembered so the pending search hit is consumed only once per screen instance. The pair
    // holds a segment id and a keyword, and recompositions do not re-read ReaderState.
    val searchTarget = remember { ReaderState.consumeSearchHit() }
    // Cleared as soon as the reader selects or deselects text, which removes the keyword highlight
    // for the rest of the visit.
    var searchSeg by remember { mutableStateOf(searchTarget.first) }
    val searchKw = searchTarget.second

    val colors = colorsFor(paper)
    val speak by DjSpeaker.state.collectAsState()
    // Reuses the volume list cached in ReaderState so that reopening the reader skips the volumes
    // request.
    var volumes by remember { mutableStateOf(ReaderState.volumes) }

    // 合并服务端与本地待同步的标记，去重后作为本篇标记
    suspend fun loadMarks() {
        // On failure the current marks are left untouched.
        val res = repo.getMarks(bookId, pieceId)
        if (res.ok) {
            val remote = res.data ?: DjPageMarksData()
            val pendingNotes = DianjiPendingMarks.notes(bookId, pieceId)
            val pendingFavs = DianjiPendingMarks.marks(DjMarkType.FAV, bookId, pieceId)
            val pendingHighlights = DianjiPendingMarks.marks(DjMarkType.HIGHLIGHT, bookId, pieceId)
            // Remote entries come first and distinctBy keeps the first occurrence, so the server
            // copy wins over a pending copy with the same key. Notes are keyed by uid. Favorites
            // and highlights are keyed by segment and span, for example "s12:3:5".
            val notes = (remote.notes + pendingNotes).distinctBy { it.uid }
            val favs = (remote.favs + pendingFavs).distinctBy { "${it.segId}:${it.start}:${it.end}" }
            val highlights = (remote.highlights + pendingHighlights)
                .distinctBy { "${it.segId}:${it.start}:${it.end}" }
            // The fourth list is always passed empty here.
            marks = DjPageMarksData(notes, favs, highlights, emptyList())
        }
    }

    // Saves the reader's position at a segment both locally and to the server. An out-of-range
    // index is ignored. Page numbers take precedence for the percentage: page 3 of 12 gives 25.
    // Without pages it uses segment position: index 4 of 10 segments gives (4+1)*100/10 = 50.
    suspend fun saveProgress(segIndex: Int) {
        val seg = data.segs.getOrNull(segIndex) ?: return
        val size = data.segs.size
        val page = data.piece.page
        val pageCount = data.piece.pageCount
        val percent = if (pageCount > 0 && page > 0) {
            (page * 100 / pageCount).coerceIn(0, 100)
        } else if (size > 0) {
            ((segIndex + 1) * 100 / size).coerceIn(0, 100)
        } else {
            0
        }
        // The segment's own page is stored when it has one, otherwise the piece's page. The
        // timestamp is in seconds.
        val progress = DjProgress(
            bookId, data.piece.volumeId, pieceId, seg.seg_id, 0, percent,
            if (seg.page > 0) seg.page else data.piece.page,
            data.piece.pageCount, data.piece.name, data.piece.pos,
            ReaderState.book?.title ?: "",
            System.currentTimeMillis() / 1000L
        )
        // Saved locally first, so the local copy exists even if the network call fails.
        DianjiProgress.save(progress)
        repo.putProgress(progress)
    }

    LaunchedEffect(bookId) {
        // Skips the request entirely when volumes are already cached.
        if (volumes.isNotEmpty()) return@LaunchedEffect
        val res = repo.getVolumes(bookId)
        if (res.ok) {
            volumes = res.data?.volumes ?: emptyList()
            ReaderState.volumes = volumes
            // Keeps an already-known book with a title. Otherwise it adopts the book from the
            // response, but only if its id is non-zero.
            if (ReaderState.book != null && !ReaderState.book?.title.isNullOrBlank()) return@LaunchedEffect
            res.data?.book?.takeIf { it.id != 0 }?.let { ReaderState.book = it }
        }
    }

    LaunchedEffect(bookId) {
        // Only restores progress when no piece was chosen explicitly. The page effect has already
        // started with the initial pieceId, and assigning pieceId below restarts it with the
        // restored piece.
        if (ReaderState.pieceId != 0) return@LaunchedEffect
        val remote = repo.getProgress(bookId).data?.progress
        // Compares the local and remote records through pickNewer. A result with pieceId 0 is
        // ignored.
        val p = DianjiProgress.pickNewer(DianjiProgress.load(bookId), remote)
        if (p != null && p.pieceId != 0) {
            ReaderState.pieceId = p.pieceId
            ReaderState.volumeId = p.volumeId
            pieceId = p.pieceId
        }
    }

    // Re-runs on every piece change. Selection and segment positions are reset first, so stale
    // offsets or tops from the previous piece cannot drive actions or progress.
    LaunchedEffect(pieceId) {
        loading = true
        err = ""
        sel = null
        segTops.clear()
        val res = repo.getPage(bookId, pieceId)
        if (res.ok) {
            data = res.data ?: PieceData()
            ReaderState.volumeId = data.piece.volumeId
        } else {
            // Keeps the previous data on failure. The error message takes display priority over
            // it.
            err = res.error
        }
        // Read after the request so that it reflects the page just fetched.
        sample = repo.isSample
        loading = false
        // Called after loading is cleared and even when the page failed. Marks for the new piece
        // replace the old ones only if the marks request succeeds.
        loadMarks()
    }

    LaunchedEffect(data) {
        // Each newly loaded piece is first recorded at its first segment, before any scrolling.
        if (data.segs.isNotEmpty()) saveProgress(0)
    }

    // Keyed on the scroll offset, so every scroll step cancels the pending run. Progress is
    // therefore saved only after 1200 ms without scrolling.
    LaunchedEffect(scrollState.value, data.segs.size) {
        if (data.segs.isEmpty()) return@LaunchedEffect
        delay(1200L)
        // 取顶部已滚过 320px 线的最后一个段落
        val current = segTops.entries.filter { it.value < 320f }.maxByOrNull { it.key }?.key ?: 0
        saveProgress(current)
    }

    DisposableEffect(Unit) {
        // Stops speech whenever the screen leaves composition, including when only the player
        // panel was hidden.
        onDispose { DjSpeaker.stop(context) }
    }

    Box(Modifier.fillMaxSize().background(colors.page)) {
        Column(Modifier.fillMaxSize()) {
            // Book title and piece name, with blank parts dropped. This string is the bar title
            // and also the source label stored with new notes. When both parts are blank the bar
            // falls back to a fixed title.
            val joined = listOf(ReaderState.book?.title ?: "", data.piece.name)
                .filter { it.isNotBlank() }
                .joinToString(" · ")
            DjTopBar(
                if (joined.isBlank()) "典籍阅读" else joined,
                bookFav,
                colors,
                nav.back,
                {
                    scope.launch {
                        val res = repo.setBookFavorite(bookId, !bookFav)
                        // The icon changes only after a successful response. Otherwise the
                        // server's error is shown as a toast.
                        if (res.ok) bookFav = !bookFav else toast = res.error
                    }
                }
            )

            // The page label is shown only when the piece has a page count.
            DjToolbar(
                explainOpen,
                panel,
                colors,
                if (data.piece.pageCount > 0) "${data.piece.page} / ${data.piece.pageCount}" else "",
                onExplain = {
                    explainOpen = !explainOpen
                    DianjiPrefs.prefs?.edit()?.putBoolean("explain_open", explainOpen)?.apply()
                    if (explainOpen && data.segs.all { it.explain.isBlank() }) toast = "本篇无释文"
                },
                onImage = {
                    if (data.piece.page > 0) showImage = true else toast = "暂无原图"
                },
                onSpeak = {
                    if (panel == DjPanel.PLAYER) {
                        // Hiding the panel from the chip does not stop DjSpeaker. Only the panel's
                        // own close action or leaving the screen stops it.
                        panel = DjPanel.NONE
                    } else {
                        panel = DjPanel.PLAYER
                        // Speech starts with the whole current segment list each time the panel is
                        // opened.
                        scope.launch { DjSpeaker.start(context, repo, bookId, data.segs) }
                    }
                },
                onSettings = {
                    panel = if (panel == DjPanel.SETTINGS) DjPanel.NONE else DjPanel.SETTINGS
                }
            )

            // The settings panel sits in the column above the text, so it pushes the content down
            // rather than overlaying it.
            if (panel == DjPanel.SETTINGS) {
                DjSettingsPanel(
                    fontStep,
                    paper,
                    colors,
                    onFontStep = {
                        fontStep = it
                        DianjiPrefs.prefs?.edit()?.putInt("font_step", it)?.apply()
                    },
                    onPaper = {
                        paper = it
                        DianjiPrefs.prefs?.edit()?.putInt("paper", it)?.apply()
                    }
                )
            }

            Column(Modifier.weight(1f).fillMaxWidth().verticalScroll(scrollState)) {
                DjSampleHint(sample)
                // Priority is loading, then error, then empty piece, then the body. A failed
                // reload therefore hides the previous piece's text.
                when {
                    loading -> DjMessage("加载中…", colors)
                    err.isNotBlank() -> DjMessage(err, colors)
                    data.segs.isEmpty() -> DjMessage("本篇暂无正文", colors)
                    else -> DjPieceBody(
                        data,
                        colors,
                        fontStep,
                        explainOpen,
                        marks,
                        sel,
                        searchSeg,
                        searchKw,
                        speak.segId,
                        speak.range,
                        onSelect = {
                            sel = it
                            searchSeg = ""
                        },
                        onAction = { action ->
                            val current = sel
                            val seg = current?.let { data.segs.getOrNull(it.segIndex) }
                            if (current != null && seg != null) {
                                // Both bounds are clamped into the segment text, so substring
                                // cannot throw. Example: with length 10, start 8 and end 12, the
                                // quote is characters 8 to 9.
                                val from = current.start.coerceIn(0, seg.text.length)
                                val quote = seg.text.substring(from, current.end.coerceIn(from, seg.text.length))
                                when (action) {
                                    // Opens the note dialog and keeps the selection until the
                                    // dialog closes. The quote and the piece label travel with the
                                    // note.
                                    SelectionAction.NOTE -> noteView = DjNote(
                                        bookId = bookId,
                                        volumeId = data.piece.volumeId,
                                        pieceId = pieceId,
                                        segId = seg.seg_id,
                                        start = current.start,
                                        end = current.end,
                                        quote = quote,
                                        sourceLabel = joined
                                    )
                                    SelectionAction.COPY -> {
                                        clipboard.setText(AnnotatedString(quote))
                                        sel = null
                                        toast = "已复制"
                                    }
                                    // The highlight and favorite paths reload marks after the add
                                    // call regardless of its result.
                                    SelectionAction.HIGHLIGHT -> scope.launch {
                                        repo.addMark(DjMarkType.HIGHLIGHT, bookId, pieceId, seg.seg_id, current.start, current.end)
                                        sel = null
                                        loadMarks()
                                    }
                                    SelectionAction.FAV -> scope.launch {
                                        repo.addMark(DjMarkType.FAV, bookId, pieceId, seg.seg_id, current.start, current.end)
                                        sel = null
                                        loadMarks()
                                    }
                                }
                            }
                        },
                        onSegTop = { index, top -> segTops[index] = top }
                    )
                }

                // Prev and next only assign pieceId, and the page-load effect does the rest. A
                // missing neighbour makes the callback a no-op.
                NavRow(
                    data.prev,
                    data.next,
                    colors,
                    onPrev = { data.prev?.let { pieceId = it.id } },
                    onNext = { data.next?.let { pieceId = it.id } },
                    onOpenToc = { showToc = true }
                )

                DjMarksSection(marks, colors, { nav.openMarks() }, { confirmDelNote = it })

                // The tall spacer leaves room under the last content for the player panel, which
                // overlays the bottom of the screen.
                Spacer(Modifier.height(if (panel == DjPanel.PLAYER) 236.dp else 24.dp))
            }
        }

        // Drawn after the column inside the Box, so it floats over the text instead of taking
        // layout space.
        if (panel == DjPanel.PLAYER) {
            DjPlayerPanel(
                Modifier.align(Alignment.BottomCenter),
                speak,
                { DjSpeaker.toggle(context) },
                { DjSpeaker.previous(context) },
                { DjSpeaker.next(context) },
                { DjSpeaker.setSpeed(it) },
                { DjSpeaker.setVoice(it) },
                {
                    DjSpeaker.stop(context)
                    panel = DjPanel.NONE
                }
            )
        }

        if (showToc) {
            DjTocSheet(
                volumes,
                pieceId,
                {
                    // Picking an entry navigates the same way prev and next do.
                    pieceId = it
                    showToc = false
                },
                { showToc = false }
            )
        }

        if (showImage) {
            // The page number passed is the piece's page, checked earlier to be positive before
            // showImage is set.
            DjImageDialog(repo, bookId, data.piece.page) { showImage = false }
        }

        noteView?.let { note ->
            DjNoteDialog(
                note,
                repo,
                {
                    noteView = null
                    // Cancel and save both clear the selection, so the selection bar disappears
                    // once the dialog closes.
                    sel = null
                },
                {
                    noteView = null
                    sel = null
                    toast = "已保存"
                    // Marks are reloaded after a save so the new note's underline appears.
                    scope.launch { loadMarks() }
                }
            )
        }

        confirmDelNote?.let { id ->
            AlertDialog(
                onDismissRequest = { confirmDelNote = null },
                confirmButton = {
                    Text(
                        "删除",
                        Modifier.clickable {
                            // The dialog closes before the request finishes. Failure shows only a
                            // toast.
                            confirmDelNote = null
                            scope.launch {
                                val res = repo.deleteNote(bookId, id)
                                // On success the note is also dropped from NoteStore before the
                                // marks are reloaded.
                                if (res.ok) { NoteStore.remove(id); loadMarks() } else toast = res.error
                            }
                        }.padding(8.dp),
                        color = AppColors.danger,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                },
                dismissButton = {
                    Text(
                        "取消",
                        Modifier.clickable { confirmDelNote = null }.padding(8.dp),
                        color = AppColors.muted,
                        fontSize = 14.sp
                    )
                },
                title = { Text("删除批注") },
                text = { Text("删除后无法恢复") },
                containerColor = AppColors.surface
            )
        }

        // An empty string means nothing to show. The callback clears it so the same message can
        // appear again later.
        DjToast(toast) { toast = "" }
    }
}

/**
 * One bottom navigation button. The primary style overrides both the paper tint and the disabled
 * text color.
 */
@Composable
fun DjNavButton(
    text: String,
    enabled: Boolean,
    colors: ReadColors,
    modifier: Modifier,
    onClick: () -> Unit,
    primary: Boolean = false
) {
    Box(
        modifier
            .height(38.dp)
            .clip(RoundedCornerShape(11.dp))
            .background(
                if (primary) AppColors.accent
                else if (colors.tinted) colors.chip
                else AppColors.surface
            )
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text,
            color = if (primary) Color.White else if (!enabled) colors.muted.copy(alpha = 0.5f) else colors.ink,
            fontSize = 12.5.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Three equal-width buttons. Previous and next are enabled only when a neighbour exists, and the
 * table of contents is always enabled.
 */
@Composable
fun NavRow(
    prev: DjPieceRef?,
    next: DjPieceRef?,
    colors: ReadColors,
    onPrev: () -> Unit,
    onNext: () -> Unit,
    onOpenToc: () -> Unit
) {
    Row(
        Modifier.fillMaxWidth().padding(start = 16.dp, top = 1.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(9.dp)
    ) {
        DjNavButton("上一篇", prev != null, colors, Modifier.weight(1f), onPrev)
        DjNavButton("目录", true, colors, Modifier.weight(1f), onOpenToc, primary = true)
        DjNavButton("下一篇", next != null, colors, Modifier.weight(1f), onNext)
    }
}

/**
 * Draws the piece card: a header with name and position, then one DjSegmentItem per segment. Each
 * segment receives only the marks, selection, search hits and speech range that belong to it.
 */
@Composable
fun DjPieceBody(
    data: PieceData,
    colors: ReadColors,
    fontStep: Int,
    explainOpen: Boolean,
    marks: DjPageMarksData,
    sel: DjSelection?,
    searchSeg: String,
    searchKw: String,
    speakSeg: String?,
    speakRange: IntRange?,
    onSelect: (DjSelection?) -> Unit,
    onAction: (SelectionAction) -> Unit,
    onSegTop: (Int, Float) -> Unit
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(colors.card)
            .padding(17.dp, 16.dp, 17.dp, 14.dp)
    ) {
        Row(
            Modifier.fillMaxWidth().padding(bottom = 11.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                listOf(data.piece.name, data.piece.pos).filter { it.isNotBlank() }.joinToString(" · "),
                Modifier.weight(1f),
                color = colors.title,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = SerifFontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Speech takes priority over the explanation status. An empty segment list counts as
            // having no explanations.
            val status = when {
                speakRange != null -> "正在朗读"
                explainOpen && data.segs.all { it.explain.isBlank() } -> "本篇无释文"
                explainOpen -> "释文已开"
                else -> ""
            }
            if (status.isNotBlank()) {
                Text(status, color = colors.muted, fontSize = 10.sp, fontFamily = UiFontFamily)
            }
        }
        Box(Modifier.fillMaxWidth().height(1.dp).background(colors.line))

        // Mark spans are stored as start and end offsets with end excluded, and become start until
        // end ranges here. A selection in another segment is passed as null.
        data.segs.forEachIndexed { index, seg ->
            DjSegmentItem(
                seg,
                index,
                colors,
                fontStep,
                explainOpen,
                marks.highlights.filter { it.segId == seg.seg_id }.map { it.start until it.end },
                marks.notes.filter { it.segId == seg.seg_id }.map { it.start until it.end },
                marks.favs.filter { it.segId == seg.seg_id }.map { it.start until it.end },
                if (sel != null && sel.segIndex == index) sel else null,
                if (seg.seg_id == searchSeg && searchKw.isNotBlank()) keywordRanges(seg.text, searchKw) else emptyList(),
                if (seg.seg_id == speakSeg) speakRange else null,
                onSelect,
                onAction,
                onSegTop
            )
        }
    }
}

@Composable
fun DjMessage(text: String, colors: ReadColors) {
    Text(
        text,
        Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
        color = colors.muted,
        fontSize = 12.5.sp
    )
}

/**
 * The top bar row, followed by a divider that is emitted as a sibling into the caller's column.
 */
@Composable
fun DjTopBar(
    title: String,
    favorite: Boolean,
    colors: ReadColors,
    onBack: () -> Unit,
    onToggleFavorite: () -> Unit
) {
    Row(
        Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(if (colors.tinted) colors.card else AppColors.surface)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        DjBackButton(colors.ink, onBack)
        Text(
            title,
            Modifier.weight(1f).padding(horizontal = 12.dp),
            color = colors.title,
            fontSize = 15.5.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = SerifFontFamily,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Icon(
            painterResource(if (favorite) R.drawable.ic_dj_bookmark_fill else R.drawable.ic_dj_bookmark),
            if (favorite) "取消收藏本书" else "收藏本书",
            Modifier.size(20.dp).clickable(onClick = onToggleFavorite),
            tint = if (favorite) AppColors.primary else colors.ink
        )
    }
    Box(Modifier.fillMaxWidth().height(1.dp).background(colors.line))
}

/**
 * A row of four toggle chips with an optional right-aligned page label. Explanation, speech and
 * settings chips show their active state, while the image chip never does.
 */
@Composable
fun DjToolbar(
    explainOpen: Boolean,
    panel: DjPanel,
    colors: ReadColors,
    pageText: String,
    onExplain: () -> Unit,
    onImage: () -> Unit,
    onSpeak: () -> Unit,
    onSettings: () -> Unit
) {
    Row(
        Modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        DjToolChip("释文", R.drawable.ic_dj_explain, explainOpen, colors, onExplain)
        DjToolChip("原图", R.drawable.ic_dj_image, false, colors, onImage)
        DjToolChip("朗读", R.drawable.ic_dj_speak, panel == DjPanel.PLAYER, colors, onSpeak)
        DjToolChip("设置", R.drawable.ic_dj_settings, panel == DjPanel.SETTINGS, colors, onSettings)
        if (pageText.isNotBlank()) {
            Text(
                pageText,
                Modifier.weight(1f),
                color = colors.muted,
                fontSize = 11.sp,
                fontFamily = UiFontFamily,
                textAlign = TextAlign.End
            )
        }
    }
}

/**
 * Emits nothing unless the page came from sample content.
 */
@Composable
fun DjSampleHint(show: Boolean) {
    if (!show) return
    Box(Modifier.padding(start = 16.dp)) {
        DjSampleBadge(true)
    }
}

/**
 * Renders one segment: the styled text with its selection bar and note underlines, followed by the
 * explanation box when it is open. It reports its top position for progress tracking.
 */
@Composable
fun DjSegmentItem(
    seg: DjSeg,
    index: Int,
    colors: ReadColors,
    fontStep: Int,
    explainOpen: Boolean,
    highlights: List<IntRange>,
    notes: List<IntRange>,
    favs: List<IntRange>,
    sel: DjSelection?,
    keywordHits: List<IntRange>,
    speakRange: IntRange?,
    onSelect: (DjSelection?) -> Unit,
    onAction: (SelectionAction) -> Unit,
    onSegTop: (Int, Float) -> Unit
) {
    // Holds the last text layout for this segment. The layout is needed to map touch points to
    // offsets and offsets to underline positions.
    var layout by remember(seg.seg_id) { mutableStateOf<TextLayoutResult?>(null) }
    // Word ranges in segment text offsets, recomputed only when the text changes.
    val words = remember(seg.text) { splitWords(seg.text) }

    val builder = AnnotatedString.Builder()
    // Two ideographic spaces indent the paragraph. Every offset from the segment text is therefore
    // shifted by 2 when styling or hit-testing.
    builder.append("\u3000\u3000")
    builder.append(seg.text)
    for (range in highlights) {
        addMark(builder, range, SpanStyle(background = AppColors.highlight))
    }
    for (range in keywordHits) {
        addMark(builder, range, SpanStyle(background = AppColors.highlight))
    }
    for (range in favs) {
        addMark(builder, range, SpanStyle(background = AppColors.selection))
    }
    // The speech range is added after highlights, keyword hits and favorites, and the selection is
    // added last.
    if (speakRange != null) {
        addMark(builder, speakRange, SpanStyle(background = AppColors.speaking))
    }
    if (sel != null) {
        addMark(builder, sel.start until sel.end, SpanStyle(background = AppColors.selection))
    }
    val text = builder.toAnnotatedString()

    Column(
        Modifier
            .fillMaxWidth()
            .onGloballyPositioned { onSegTop(index, it.positionInRoot().y) }
            .padding(top = if (index == 0) 13.dp else 15.dp)
    ) {
        Box(Modifier.fillMaxWidth()) {
            // Selecting pushes the text down 72dp to make room for the selection bar, which is
            // overlaid at the top of the same Box.
            Column(Modifier.padding(top = if (sel != null) 72.dp else 0.dp)) {
                val size = fontSizeFor(fontStep)
                Text(
                    text,
                    Modifier
                        .fillMaxWidth()
                        .drawBehind {
                            val result = layout ?: return@drawBehind
                            // 批注以虚线下划线标出（正文前有两字缩进）
                            for (range in notes) {
                                // The layout includes the indent, so a note span [s, e) becomes
                                // [s+2, e+2). range.last + 3 equals e + 2.
                                drawMarkUnderline(result, range.first + 2, range.last + 3, AppColors.primary, true)
                            }
                        }
                        .pointerInput(seg.seg_id, words, sel) {
                            detectTapGestures(
                                onTap = { if (sel != null) onSelect(null) },
                                onLongPress = { pos ->
                                    val result = layout ?: return@detectTapGestures
                                    val offset = result.getOffsetForPosition(pos) - 2
                                    val word = words.firstOrNull { offset in it } ?: return@detectTapGestures
                                    onSelect(DjSelection(segIndex = index, start = word.first, end = word.last + 1))
                                }
                            )
                        },
                    color = colors.title,
                    fontSize = size,
                    fontFamily = SerifFontFamily,
                    lineHeight = size * 2.05f,
                    onTextLayout = { layout = it }
                )
            }
            if (sel != null) {
                Box(Modifier.align(Alignment.TopCenter)) {
                    SelectionBar(onAction)
                }
            }
        }

        // The box appears only when explanations are on and this segment has explanation text.
        if (explainOpen && seg.explain.isNotBlank()) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 9.dp)
                    .clip(RoundedCornerShape(11.dp))
                    .background(colors.chip)
                    .drawBehind { drawRect(AppColors.explainLabel, size = size.copy(width = 3.dp.toPx())) }
                    .padding(12.dp, 11.dp, 12.dp, 11.dp)
            ) {
                Text(
                    "◇ 释文",
                    color = AppColors.explainLabel,
                    fontSize = 9.5.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = UiFontFamily,
                    letterSpacing = 1.2.sp
                )
                val explainSize = explainFontSizeFor(fontStep)
                Text(
                    seg.explain,
                    Modifier.padding(top = 6.dp),
                    color = colors.ink,
                    fontSize = explainSize,
                    lineHeight = explainSize * 1.85f
                )
            }
        }
    }
}

// 正文前有两个全角空格缩进，标记区间整体后移两位
fun addMark(builder: AnnotatedString.Builder, range: IntRange, style: SpanStyle) {
    // Example: range 0 until 3 (first 0, last 2) styles builder characters 2 to 4, which are text
    // characters 0 to 2. The start is never below 2, so the indent is never styled. An empty range
    // such as 5 until 5 gives start 7 and end 7 and is skipped.
    val start = (range.first + 2).coerceIn(2, builder.length)
    val end = (range.last + 3).coerceIn(start, builder.length)
    if (end > start) {
        builder.addStyle(style, start, end)
    }
}

/**
 * The floating action bar shown above a selected word. The note action is drawn in the active
 * style.
 */
@Composable
fun SelectionBar(onAction: (SelectionAction) -> Unit) {
    Row(
        Modifier.clip(RoundedCornerShape(12.dp)).background(PopupDark).padding(7.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        SelectionButton("写批注", R.drawable.ic_dj_pen, true) { onAction(SelectionAction.NOTE) }
        SelectionButton("高亮", R.drawable.ic_dj_highlight, false) { onAction(SelectionAction.HIGHLIGHT) }
        SelectionButton("收藏", R.drawable.ic_dj_bookmark, false) { onAction(SelectionAction.FAV) }
        SelectionButton("复制", R.drawable.ic_dj_copy, false) { onAction(SelectionAction.COPY) }
    }
}

@Composable
fun SelectionButton(label: String, icon: Int, active: Boolean, onClick: () -> Unit) {
    Column(
        Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(if (active) PopupAccent else Color.Transparent)
            .clickable(onClick = onClick)
            .padding(horizontal = 9.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon and label share one tint, so the active button shows dark content on the accent
        // background.
        val tint = if (active) PopupDark else Color.White.copy(alpha = 0.9f)
        Icon(painterResource(icon), null, Modifier.size(16.dp), tint = tint)
        Text(label, color = tint, fontSize = 10.5.sp, fontWeight = FontWeight.Medium)
    }
}

/**
 * Font step and paper pickers. They report the chosen index to the caller, which stores it and
 * persists it.
 */
@Composable
fun DjSettingsPanel(
    fontStep: Int,
    paper: Int,
    colors: ReadColors,
    onFontStep: (Int) -> Unit,
    onPaper: (Int) -> Unit
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(if (colors.tinted) colors.card else AppColors.surface)
            .padding(horizontal = 15.dp, vertical = 14.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("字号", Modifier.width(38.dp), color = colors.muted, fontSize = 12.sp, letterSpacing = 1.sp)
            Row(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                fontStepLabels().forEachIndexed { index, label ->
                    Box(
                        Modifier
                            .weight(1f)
                            .height(32.dp)
                            .clip(RoundedCornerShape(9.dp))
                            .background(
                                if (index == fontStep) AppColors.primary
                                else if (colors.tinted) colors.chip
                                else AppColors.surfaceAlt
                            )
                            .clickable { onFontStep(index) },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            label,
                            color = if (index == fontStep) Color.White else colors.ink,
                            fontSize = (index * 2 + 12).sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = SerifFontFamily
                        )
                    }
                }
            }
        }
        Box(
            Modifier
                .fillMaxWidth()
                .padding(vertical = 14.dp)
                .height(1.dp)
                .background(colors.line)
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("背景", Modifier.width(38.dp), color = colors.muted, fontSize = 12.sp, letterSpacing = 1.sp)
            Row(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(9.dp)) {
                paperLabels().forEachIndexed { index, label ->
                    val swatch = colorsFor(index)
                    val shape = RoundedCornerShape(10.dp)
                    Box(
                        Modifier
                            .weight(1f)
                            .height(38.dp)
                            .clip(shape)
                            .background(swatch.card)
                            .border(
                                if (index == paper) 1.5.dp else 1.dp,
                                if (index == paper) AppColors.primary else AppColors.border,
                                shape
                            )
                            .clickable { onPaper(index) },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            label,
                            color = if (index == paper) AppColors.primary else swatch.ink,
                            fontSize = 11.sp,
                            fontWeight = if (index == paper) FontWeight.SemiBold else FontWeight.Normal
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun DjToolChip(label: String, icon: Int, active: Boolean, colors: ReadColors, onClick: () -> Unit) {
    Row(
        Modifier
            .height(32.dp)
            .clip(RoundedCornerShape(11.dp))
            .background(
                if (active) AppColors.primary
                else if (colors.tinted) colors.chip
                else AppColors.surface
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 13.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(icon),
            null,
            Modifier.size(14.dp),
            tint = if (active) Color.White else colors.muted
        )
        Text(
            label,
            color = if (active) Color.White else colors.ink,
            fontSize = 12.5.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

// 逐行在文字下方画线，跨行时分段绘制
fun DrawScope.drawMarkUnderline(
    layout: TextLayoutResult,
    start: Int,
    end: Int,
    color: Color,
    dashed: Boolean
) {
    val length = layout.layoutInput.text.text.length
    val from = start.coerceIn(0, length)
    val to = end.coerceIn(from, length)
    // Empty or fully clamped ranges draw nothing.
    if (to <= from) return
    val firstLine = layout.getLineForOffset(from)
    // Uses to - 1 because to is exclusive. An end that falls exactly at a line start does not pull
    // in the next line.
    val lastLine = layout.getLineForOffset(to - 1)
    val effect = if (dashed) {
        PathEffect.dashPathEffect(floatArrayOf(2.dp.toPx(), 2.5.dp.toPx()), 0f)
    } else {
        null
    }
    for (line in firstLine..lastLine) {
        val lineFrom = maxOf(from, layout.getLineStart(line))
        // The visible line end leaves out trailing whitespace, so the underline stops at the last
        // visible character.
        val lineTo = minOf(to, layout.getLineEnd(line, true))
        if (lineTo > lineFrom) {
            // Example: a span from offset 10 to 30 across lines covering 0 to 20 and 20 to 40
            // draws two pieces, one for 10 to 20 and one for 20 to 30. Each piece runs from its
            // first character's left edge to its last character's right edge.
            val first = layout.getBoundingBox(lineFrom)
            val last = layout.getBoundingBox(lineTo - 1)
            // The line sits 1dp below the bottom of the piece's first character, with dashes 2dp
            // long and 2.5dp apart.
            val y = 1.dp.toPx() + first.bottom
            drawLine(
                color,
                Offset(first.left, y),
                Offset(last.right, y),
                strokeWidth = 1.5.dp.toPx(),
                pathEffect = effect
            )
        }
    }
}

/**
 * Finds non-overlapping matches of kw in text, with ends excluded. A blank keyword yields none.
 * Example: "aaa" with "aa" yields only 0 until 2, because the search resumes after each full
 * match.
 */
fun keywordRanges(text: String, kw: String): List<IntRange> {
    if (kw.isBlank()) return emptyList()
    val list = ArrayList<IntRange>()
    var i = text.indexOf(kw)
    while (i >= 0) {
        list.add(i until i + kw.length)
        i = text.indexOf(kw, i + kw.length)
    }
    return list
}
