/*
 * What the classics screens (BookScreens.kt) call that the book package holds under other names:
 * the repository's requests, the PageId navigation, ReaderSettings and the colour tokens read as
 * functions, and the model and reader-colour names of that version.
 */
package com.telriza.app.book

import androidx.compose.ui.graphics.Color
import com.telriza.app.reader.ReaderColors
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.ui2.AppColors

typealias Category = BookCate
typealias ChapterData = BookChapterData

val BookCate.title: String get() = name
val BookDetailData.info: BookDetail get() = book

suspend fun BookRepository.categories() = call { api.getCates() }
suspend fun BookRepository.books(cate: Int?, kw: String, page: Int, pageSize: Int) = call { list(cate, kw, page, pageSize) }
suspend fun BookRepository.detail(id: Int) = call { api.getBookDetail(id) }
suspend fun BookRepository.chapter(bookId: Int, id: Int) = call { api.getChapter(bookId, id) }
suspend fun BookRepository.favorites() = call { api.getFavList() }

/** The server toggles the favourite; a reply that leaves it other than [want] is toggled once more. */
suspend fun BookRepository.setFavorite(bookId: Int, want: Boolean): app.data.ApiResult<BookFavToggleData> {
    val r = call { favToggle(bookId) }
    return if (r.isOk && r.data != null && r.data.isFav != want) call { favToggle(bookId) } else r
}

// The book routes of the PageId graph; the chosen book travels in BookSession.
val NavActions.back: () -> Unit get() = pop
fun NavActions.openShelf() = push(PageId.BOOK_SHELF)
fun NavActions.openReader() = push(PageId.BOOK_READ)
fun NavActions.openBook(book: BookCard) {
    BookSession.setBookBrief(book)
    BookSession.setBookId(book.id)
    push(PageId.BOOK_DETAIL)
}

fun ReaderSettings.fontStep() = fontStep
fun ReaderSettings.setFontStep(step: Int) { fontStep = step }
fun ReaderSettings.theme() = theme
fun ReaderSettings.setTheme(index: Int) { theme = index }
fun ReaderSettings.readMode() = readMode
fun ReaderSettings.setReadMode(mode: Int) { readMode = mode }
fun ReaderSettings.voiceName() = ttsVoiceName
fun ReaderSettings.voiceLabel() = ttsVoiceLabel
fun ReaderSettings.speechRate() = ttsRate

internal fun AppColors.red(): Color = red
internal fun AppColors.surface(): Color = surface
internal fun AppColors.background(): Color = background
internal fun AppColors.line(): Color = hair
internal fun AppColors.ink(): Color = ink
internal fun AppColors.inkBody(): Color = ink2
internal fun AppColors.inkSoft(): Color = inkSoft
internal fun AppColors.inkMute(): Color = inkMute

// The reader colours by the names of the screens: page and text, and the bars' panel and its text
val ReaderColors.page: Color get() = bg
val ReaderColors.text: Color get() = fg
val ReaderColors.panel: Color get() = bar
val ReaderColors.onPanel: Color get() = barFg
