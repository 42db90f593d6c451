/*
 * Turns a text selection inside a reader segment into an action. It reads the selected segment
 * from the current piece, cuts out the quoted text and builds a breadcrumb from the book title,
 * volume label, piece title and page. The handler then drafts a note, launches a highlight or
 * favourite save, or copies the quote to the clipboard.
 */
package com.telriza.app.dianji

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SelectionActionHandler(
    val bookId: Int,
    val clipboard: ClipboardManager,
    val scope: CoroutineScope,
    val selectionState: MutableState<DjSelection?>,
    val volumeState: MutableState<PieceData>,
    val positionState: MutableIntState,
    val highlightState: MutableState<DjNote?>,
    val messageState: MutableState<String?>,
    val repository: DjRepository,
    val busyState: MutableState<Boolean>
) : (ActionType) -> Unit {
    override fun invoke(action: ActionType) {
        // The handler does nothing without a selection or with a segment index outside the list.
        val selection = selectionState.value ?: return

        val segments = volumeState.value.segs
        val segment = segments.getOrNull(selection.segIndex) ?: return

        // Start and end must lie within the segment text with start no greater than end, or
        // substring throws.
        val quote = segment.text.substring(selection.start, selection.end)

        val book = LuopanApi.bookBrief?.title.orEmpty()
        val piece = volumeState.value.piece.volumeLabel
        val piece2 = volumeState.value.piece.pieceTitle
        val meta = segment.pageNo

        val breadcrumb = mutableListOf<String>()
        if (!book.isBlank()) breadcrumb.add(book)
        if (!piece.isBlank()) breadcrumb.add(piece)
        if (!piece2.isBlank()) breadcrumb.add(piece2)
        // The page is added only when it is positive, so a page of 0 is left out.
        if (meta > 0) breadcrumb.add("页 $meta")

        // With book "A", an empty volume label, piece "B" and page 3, this gives "A · B · 页 3".
        val note = breadcrumb.joinToString(" · ")

        when (action) {
            // This only fills highlightState with a draft note. The selection is kept and nothing
            // is saved here.
            ActionType.NOTE -> {
                highlightState.value = DjNote(
                    bookId = bookId,
                    volumeId = volumeState.value.piece.volumeId,
                    pieceId = positionState.intValue,
                    segId = segment.segId,
                    startOffset = selection.start,
                    endOffset = selection.end,
                    quote = quote,
                    breadcrumb = note
                )
            }

            ActionType.HIGHLIGHT,
            ActionType.FAV -> {
                val markKind = if (action == ActionType.HIGHLIGHT) {
                    MarkKind.HIGHLIGHT
                } else {
                    MarkKind.FAV
                }
                // Saving runs in a coroutine, and titledSwitchUI receives the mutable states so it
                // can update the selection, message and busy flag itself.
                scope.launch {
                    titledSwitchUI(
                        repository = repository,
                        bookId = bookId,
                        kind = markKind,
                        segment = segment,
                        selection = selection,
                        quote = quote,
                        breadcrumb = note,
                        volume = volumeState,
                        positionState = positionState,
                        selectionState = selectionState,
                        message = messageState,
                        busy = busyState
                    )
                }
            }

            // Copy clears the selection at once and shows a short confirmation message.
            ActionType.COPY -> {
                clipboard.setText(AnnotatedString(quote))
                selectionState.value = null
                messageState.value = "已复制"
            }
        }
    }
}
