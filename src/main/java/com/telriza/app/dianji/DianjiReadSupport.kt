/*
 * What the classics reader (DianjiReadScreenKt.kt, DianjiReadParts.kt) calls by names no file
 * declares: its page colours and type sizes, the selection and its actions, the tool panel, the
 * table of contents entries, the pending marks and the progress store by the names it uses, and
 * the pieces of DianjiReadParts under the names the screen calls them. Written from those callers.
 */
package com.telriza.app.dianji

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.google.gson.reflect.TypeToken
import com.telriza.app.screens.AppColors
import com.telriza.app.screens.AppPalette
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import android.content.SharedPreferences

typealias DjPieceRef = DjPieceNav
typealias DjReadAloudState = DjSpeakState
typealias DjSpeaker = DianjiSpeech

/** The reader's page colours: the page, the text card, the text and the chips on it. */
data class ReadColors(
    val page: Color,
    val card: Color,
    val title: Color,
    val ink: Color,
    val ink2: Color,
    val ink3: Color,
    val muted: Color,
    val line: Color,
    val chip: Color,
    /** A coloured paper (not the plain one): the bars and chips take the paper's colours. */
    val tinted: Boolean,
) {
    val hasCard: Boolean get() = tinted
}

/** The four papers of the settings panel: 素白, 米黄, 青竹, 夜读. */
fun paperLabels(): List<String> = listOf("素白", "米黄", "青竹", "夜读")

fun colorsFor(paper: Int): ReadColors = when (paper) {
    1 -> ReadColors(Color(0xFFF3E9D2), Color(0xFFFBF4E2), Color(0xFF2B2118), Color(0xFF3F3428), Color(0xFF5E5243),
        Color(0xFF8C7F6B), Color(0xFF8C7F6B), Color(0xFFE4D6B8), Color(0xFFF0E4C8), true)
    2 -> ReadColors(Color(0xFFDCE8DA), Color(0xFFEEF5EC), Color(0xFF1E2B20), Color(0xFF2F3D31), Color(0xFF4F5E50),
        Color(0xFF74836F), Color(0xFF74836F), Color(0xFFC9D9C5), Color(0xFFDDEAD9), true)
    3 -> ReadColors(Color(0xFF14110F), Color(0xFF1E1A17), Color(0xFFD9CFC0), Color(0xFFC4B9A8), Color(0xFFA39886),
        Color(0xFF7D7365), Color(0xFF7D7365), Color(0xFF3A332D), Color(0xFF2A2420), true)
    else -> ReadColors(AppPalette.bg, AppPalette.surface, AppPalette.ink, AppPalette.ink, AppPalette.ink2,
        AppPalette.ink3, AppPalette.ink3, AppPalette.hair, AppPalette.surface2, false)
}

fun fontStepLabels(): List<String> = listOf("小", "中", "大", "特大")

fun fontSizeFor(step: Int): TextUnit = (16 + 2 * step.coerceIn(0, 3)).sp

fun explainFontSizeFor(step: Int): TextUnit = (13 + step.coerceIn(0, 3)).sp

/** The open panel under the toolbar. */
enum class DjPanel { NONE, SETTINGS, PLAYER }

/** What the selection bar does with the selected words. */
enum class SelectionAction { NOTE, HIGHLIGHT, FAV, COPY }

/** Selected characters [start, end) of the segment at segIndex. */
data class DjSelection(val segIndex: Int, val start: Int, val end: Int)

/**
 * The spans a long press selects: runs of text between punctuation (a clause), so a press picks
 * the clause under the finger.
 */
fun splitWords(text: String): List<IntRange> {
    val out = mutableListOf<IntRange>()
    var from = -1
    text.forEachIndexed { i, c ->
        val stop = !Character.isLetterOrDigit(c)
        if (stop) {
            if (from >= 0) out.add(from until i)
            from = -1
        } else if (from < 0) from = i
    }
    if (from >= 0) out.add(from until text.length)
    return out
}

// ---- the models by the reader's names ------------------------------------------------------------

val DjPieceInfo.name: String get() = volumeLabel
val DjPieceInfo.pos: String get() = title
val DjPieceInfo.page: Int get() = pageNo
val DjPieceInfo.pageCount: Int get() = pageTotal

val DjSeg.seg_id: String get() = segId
val DjSeg.page: Int get() = pageNo

/** A note's identity across the server copy and the pending one. */
val DjNote.uid: String get() = if (id != 0) "id:$id" else "$segId:$start:$end"

val DjTagsData.tags: List<DjTag> get() = list

val DjPageImage.imageUrl: String get() = url

val DjSpeakState.progressLabel: String get() = summary
val DjSpeakState.countLabel: String get() = progressText
val DjSpeakState.sentence: String get() = nowText
val DjSpeakState.title: String get() = volumeLabel

/** The table of contents as the sheet lists it: a volume's title and its pieces. */
data class DjTocVolume(val title: String, val entries: List<DjTocEntry>)

data class DjTocEntry(val id: Int, val title: String, val page: Int)

/** The sheet over the book's volumes; a pick hands back the piece id. */
@Composable
fun DjTocSheet(volumes: List<DjVolume>, currentId: Int, onPick: (Int) -> Unit, onClose: () -> Unit) =
    DjTocSheet(
        volumes.map { v -> DjTocVolume(v.label.ifBlank { v.title }, v.pieces.map { DjTocEntry(it.id, it.title, it.pageNo) }) },
        currentId, { entry: DjTocEntry -> onPick(entry.id) }, onClose
    )

// ---- stores by the reader's names -----------------------------------------------------------------

object DianjiPrefs {
    val prefs: SharedPreferences? get() = PreferencesHolder.getPrefs()
}

object DianjiProgress {
    fun save(p: DjProgress) = ProgressStore.save(p)
    fun load(bookId: Int): DjProgress? = ProgressStore.load(bookId)
    fun pickNewer(local: DjProgress?, remote: DjProgress?): DjProgress? = ProgressStore.merge(local, remote)
}

/** Marks and notes made while the server could not be reached, kept per book and piece. */
object DianjiPendingMarks {
    fun notes(bookId: Int, pieceId: Int): List<DjNote> =
        PendingStore.load(PendingStore.noteKey(bookId, pieceId), object : TypeToken<List<DjNote>>() {}).filterIsInstance<DjNote>()

    fun marks(type: MarkKind, bookId: Int, pieceId: Int): List<DjMark> =
        PendingStore.load(PendingStore.markKey(type, bookId, pieceId), object : TypeToken<List<DjMark>>() {}).filterIsInstance<DjMark>()
}

fun NavActions.openMarks() = push(PageId.DIANJI_NOTES)

// ---- DianjiReadParts pieces by the names the screen calls ---------------------------------------------

@Composable
fun DjBackButton(color: Color, onClick: () -> Unit) = BackButton(color, onClick)

@Composable
fun DjSampleBadge(show: Boolean) = drawPlaceholderNotice(show)

@Composable
fun DjNoteDialog(note: DjNote, repo: DianjiRepository, onClose: () -> Unit, onSaved: () -> Unit) =
    DjNoteSheet(note, repo, onClose, onSaved)

@Composable
fun DjMarksSection(marks: DjPageMarksData, colors: ReadColors, onMore: () -> Unit, onDeleteNote: (Int) -> Unit) =
    DjMarksSheet(marks, colors, onMore, onDeleteNote)

@Composable
fun DjImageDialog(repo: DianjiRepository, bookId: Int, page: Int, onClose: () -> Unit) =
    DjPageImageViewer(repo, bookId, page, onClose)

@Composable
fun DjPlayerPanel(
    modifier: Modifier, state: DjSpeakState, onToggle: () -> Unit, onPrev: () -> Unit, onNext: () -> Unit,
    onRate: (Float) -> Unit, onSleep: (Int) -> Unit, onStop: () -> Unit,
) = DjReadAloudBar(modifier, state, onToggle, onPrev, onNext, onRate, onSleep, onStop)

// ---- screens.AppColors / AppPalette names the reader reads -------------------------------------------

val AppColors.danger: Color get() = AppPalette.red
val AppColors.muted: Color get() = AppPalette.ink3
val AppColors.surface: Color get() = AppPalette.surface
val AppColors.surfaceAlt: Color get() = AppPalette.surface2
val AppColors.primary: Color get() = AppPalette.red
val AppColors.ink: Color get() = AppPalette.ink
val AppColors.line: Color get() = AppPalette.hair
val AppColors.border: Color get() = AppPalette.hair
val AppColors.highlight: Color get() = AppPalette.goldLight
val AppColors.selection: Color get() = AppPalette.redBg
val AppColors.speaking: Color get() = AppPalette.goldBg
val AppColors.explainLabel: Color get() = AppPalette.gold2

val AppPalette.sheet: Color get() = surface
val AppPalette.goldTint: Color get() = goldBg
val AppPalette.mark: Color get() = ink3
val AppPalette.blue: Color get() = Color(0xFF2C5A8C)
val AppPalette.blueSoft: Color get() = Color(0xFF6F8FB3)
val AppPalette.blueTint: Color get() = Color(0xFFE4ECF5)
val AppPalette.paper2: Color get() = surface2
