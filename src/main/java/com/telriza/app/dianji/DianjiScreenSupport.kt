/*
 * What the classics (dianji) screens call by names no file declares: the PageId navigation they
 * take (the shell's NavActions, with the names the screens call it by), the model names they use
 * for the Dj* classes, the small pieces they draw (the sample banner, the search entry, the section
 * header, the toast), and the store functions by the names they call. Each is written from its
 * callers and leans on the class that does the work.
 */
package com.telriza.app.dianji

import android.widget.Toast as AndroidToast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import app.data.ApiResult
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.ui2.AppColors
import java.util.Locale

// ---- model names --------------------------------------------------------------------------------

typealias Book = DjBook
typealias Category = DjCate
typealias Progress = DjProgress
typealias Piece = DjPiece
typealias PieceData = DjPieceData
typealias PageMarksData = DjPageMarksData
typealias DjMarkType = MarkKind
typealias RecencyComparator = LastReadComparator<DjBook>
internal typealias SearchResultData = DjSearchData

val DjCate.categoryName: String get() = name
val DjBook.favorite: Boolean get() = isFav

/** The continue card: the book, the volume, the piece. */
val DjProgress.title: String get() = bookTitle
val DjProgress.book: String get() = volumeLabel
val DjProgress.chap: String get() = pieceTitle
val DjProgress.sutraLabel: String get() = listOf(volumeLabel, pieceTitle).filter { it.isNotBlank() }.joinToString(" · ")
val DjProgress.isFinished: Boolean get() = percent >= 100

val DjNote.bookTitle: String? get() = sourceLabel.substringBefore('·').trim().ifBlank { null }

val SearchScope.key: String get() = wire

internal val DjSearchItem.tocLabel: String get() = listOf(volumeLabel, pieceTitle).filter { it.isNotBlank() }.joinToString(" · ")

/** A failed result's message. */
val <T> ApiResult<T>.error: String get() = message

/** The summary with some counts replaced. */
fun DjStudySummary.copy(
    favCount: Int = this.favCount, noteCount: Int = this.noteCount,
    offlineCount: Int = this.offlineCount, historyCount: Int = this.historyCount,
) = DjStudySummary(favCount, noteCount, offlineCount, historyCount)

// ---- stores by the names the screens call ---------------------------------------------------------

fun ProgressStore.local(bookId: Int): DjProgress? = load(bookId)

/** The newer of two records (by updatedAt); either may be missing. */
fun ProgressStore.merge(local: DjProgress?, remote: DjProgress?): DjProgress? =
    if (local == null) remote else if (remote == null || remote.updatedAt <= local.updatedAt) local else remote

fun ProgressStore.newer(local: DjProgress?, remote: DjProgress?): DjProgress? = merge(local, remote)

fun ProgressStore.merge(local: List<DjProgress>, remote: List<DjProgress>, now: Long) = mergeWithServer(local, remote, now)

fun OfflineStore.meta(bookId: Int): OfflineBookMeta? = loadMeta(bookId)

var ReaderState.book: DjBook?
    get() = bookBrief
    set(value) { bookBrief = value }

fun ReaderState.setVolumes(list: List<DjVolume>) { volumes = list }

/** The search hit the reader was opened for (segment id, keyword), handed over once. */
fun ReaderState.consumeSearchHit(): Pair<String, String> = takeLandQuery()

/** The signed-in user's notes as the notes list last loaded them; emptied on sign-out. */
object NoteStore {
    private val notes = LinkedHashMap<Int, DjNote>()

    @Synchronized fun all(): List<DjNote> = notes.values.toList()

    @Synchronized fun put(list: List<DjNote>) { list.forEach { notes[it.id] = it } }

    @Synchronized fun remove(id: Int) { notes.remove(id) }

    @Synchronized fun clear() { notes.clear() }
}

/** Byte counts as the offline dialog shows them. */
object FileSizeFormat {
    fun format(bytes: Long): String = when {
        bytes >= 1024L * 1024 -> String.format(Locale.US, "%.1f MB", bytes / 1024.0 / 1024.0)
        bytes >= 1024L -> String.format(Locale.US, "%.1f KB", bytes / 1024.0)
        else -> "$bytes B"
    }
}

/** Two cover colours picked from the title, the same title always the same pair. */
fun pickCoverGradient(title: String): Pair<Color, Color> {
    val pairs = listOf(
        Color(0xFF7A2E22) to Color(0xFFB5563F), Color(0xFF2F4A3A) to Color(0xFF5E7F62),
        Color(0xFF2C3B57) to Color(0xFF56688C), Color(0xFF5B4326) to Color(0xFF9C7A2C),
        Color(0xFF3D2F45) to Color(0xFF6C5677),
    )
    return pairs[Math.floorMod(title.hashCode(), pairs.size)]
}

/** The font families the decompiled screens call as functions. */
internal operator fun FontFamily.invoke(): FontFamily = this

// ---- navigation -----------------------------------------------------------------------------------

val NavActions.onBack: () -> Unit get() = pop
val NavActions.back: () -> Unit get() = pop

fun NavActions.navigate(page: PageId) = push(page)

fun NavActions.openDianjiSearch() {
    ReaderState.searchScope = SearchScope.ALL
    push(PageId.DIANJI_SEARCH)
}

fun NavActions.openSearch(scope: SearchScope) {
    ReaderState.searchScope = scope
    push(PageId.DIANJI_SEARCH)
}

fun NavActions.openDianjiBook(book: DjBook) {
    if (ReaderState.bookId != book.id) ReaderState.volumes = emptyList()
    ReaderState.bookId = book.id
    ReaderState.bookBrief = book
    ReaderState.volumeId = 0
    ReaderState.pieceId = 0
    push(PageId.DIANJI_DETAIL)
}

fun NavActions.openDianjiProgress(p: DjProgress) =
    openReader(this, p.bookId, p.bookTitle, p.volumeId, p.pieceId)

fun NavActions.openPiece(volumeId: Int, pieceId: Int) {
    ReaderState.volumeId = volumeId
    ReaderState.pieceId = pieceId
    push(PageId.DIANJI_READ)
}

/** A search hit opens the reader at its piece, landing on the segment with the keyword marked. */
internal fun NavActions.openSearchHit(group: DjSearchGroup, item: DjSearchItem, keyword: String) {
    ReaderState.landSegId = item.segId
    ReaderState.landKeyword = keyword
    openReader(this, group.bookId, group.bookTitle, item.volumeId, item.pieceId)
}

// ---- small pieces -------------------------------------------------------------------------------

@Composable
fun SampleBanner(sample: Boolean) = drawPlaceholderNotice(sample)

@Composable
fun SampleNotice(sample: Boolean) = drawPlaceholderNotice(sample)

@Composable
fun SectionHeader(title: String, sub: String) = drawTitleWithSubtitle(title, sub)

@Composable
fun sectionHeader(title: String, sub: String, trailing: String? = null) = drawTitleWithSubtitle(title, sub, trailing)

@Composable
fun showTextButton(label: String, onSearch: () -> Unit) = drawSelectableRow(label, null, onSearch)

/** The search entry with the label of the scope it searches. */
@Composable
fun SearchEntry(label: String, scopeKey: String, onClick: () -> Unit) =
    drawSelectableRow(label, SearchScope.values().firstOrNull { it.wire == scopeKey }?.label, onClick)

/** The cover with a tag at its corner (有原图). */
@Composable
fun drawVerticalTitle(title: String, modifier: Modifier, size: Int, cornerRadius: Int = 6, badge: String?) =
    drawVerticalTitle(title, modifier, size, cornerRadius, subtitle = badge)

@Composable
fun BookCover(title: String, modifier: Modifier, size: Int) = drawVerticalTitle(title, modifier, size)

/** The header of the dianji pages (title, back, no actions). */
@Composable
fun topAppBar(title: String, onBack: () -> Unit, action: (@Composable () -> Unit)?) =
    com.telriza.app.ui2.topAppBar(title, onBack = onBack, actions = action)

@Composable
fun topAppBar(title: String, onLeftClick: () -> Unit, onRightClick: (() -> Unit)?) =
    com.telriza.app.ui2.topAppBar(title, onBack = onLeftClick)

/** A message shown once as a toast; onShown clears it. */
@Composable
fun DianjiToast(message: String, onShown: () -> Unit) {
    val context = LocalContext.current
    LaunchedEffect(message) {
        if (message.isNotBlank()) {
            AndroidToast.makeText(context, message, AndroidToast.LENGTH_SHORT).show()
            onShown()
        }
    }
}

@Composable
fun Toast(message: String, onShown: () -> Unit) = DianjiToast(message, onShown)

/** A one-pixel dashed rule. */
@Composable
fun dashedLine(modifier: Modifier, shape: Shape) {
    Box(modifier.drawBehind {
        drawLine(
            AppColors.hair, Offset(0f, size.height / 2), Offset(size.width, size.height / 2),
            strokeWidth = size.height.coerceAtLeast(1f), pathEffect = PathEffect.dashPathEffect(floatArrayOf(6f, 4f))
        )
    })
}

/** Where the keyword stands in the text (ignoring case), each hit once. */
fun findKeywordRanges(text: String, keyword: String): List<IntRange> {
    if (keyword.isBlank()) return emptyList()
    val out = mutableListOf<IntRange>()
    var i = text.indexOf(keyword, ignoreCase = true)
    while (i >= 0) {
        out.add(i until i + keyword.length)
        i = text.indexOf(keyword, i + keyword.length, ignoreCase = true)
    }
    return out
}

// ---- ui2 colour names the dianji screens read ------------------------------------------------------

val AppColors.panel: Color get() = surface
val AppColors.panel2: Color get() = surface2
val AppColors.badgeText: Color get() = gold2
val AppColors.badgeBackground: Color get() = goldBg
val AppColors.buttonNeutral: Color get() = surface2
val AppColors.danger: Color get() = red
val AppColors.surfaceAlt: Color get() = surface2
val AppColors.accentSoft: Color get() = redBg
val AppColors.redTint: Color get() = redBg
