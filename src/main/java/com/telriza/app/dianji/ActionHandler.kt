/*
 * Acts on the current text selection when a menu item is chosen. It resolves the segment, extracts
 * the selected text and builds a source anchor. It then either stages a DjNote in pendingMark,
 * saves a highlight through repository.markText in the coroutine scope, or copies the text to the
 * clipboard. The selection, page, busy flag and toast are Compose state shared with the caller.
 */
package com.telriza.app.dianji

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 选区菜单动作的共享语义：组出统一的溯源锚点，按动作分发。
 */
internal class ActionHandler(private val actionKind: Int, private val clipboard: ClipboardManager, private val scope: CoroutineScope, private val selection: MutableState<DjSelection?>, private val pageState: MutableState<PieceData>, private val idSource: MutableIntState, private val pendingMark: MutableState<DjNote?>, private val toast: MutableState<String?>, private val repository: BookRepository, private val busy: MutableState<Boolean>) : (ActionKind) -> Unit {
    override fun invoke(p1: ActionKind) {
        // Does nothing when there is no selection or when the selected segment index is outside
        // page.segs.
        val sel = selection.value ?: return
        val page = pageState.value
        val seg = page.segs.getOrNull(sel.seg) ?: return
        // The selection range must lie within the segment text; otherwise substring throws.
        val text = seg.text.substring(sel.start, sel.end)
        val book = DjStateSaver.currentBook()?.title.orEmpty()
        val piece = page.piece.volumeLabel
        val chapter = page.piece.pieceTitle
        val pageNo = seg.pageNo
        // Blank parts are dropped and a page label is added only when pageNo is positive. For
        // example, book "A", a blank volume label, chapter "C" and page 12 give "A · C · 页 12".
        val anchor = listOf(book, piece, chapter).filter { it.isNotBlank() }.let {
            if (pageNo > 0) it + "页 $pageNo"
            else {
                it
            }
        }.joinToString(" · ")
        when (p1) {
            // The note is only staged here; nothing is saved, and the selection stays in place.
            ActionKind.NOTE ->
                pendingMark.value = DjNote(bookId = actionKind, volumeId = page.piece.volumeId, pieceId = idSource.intValue, segId = seg.segId, start = sel.start, end = sel.end, quote = text, sourceLabel = anchor)
            ActionKind.HIGHLIGHT ->
                scope.launch {
                    busy.value = true
                    repository.markText(MarkKind.HIGHLIGHT, actionKind, page, seg, sel, text, anchor, toast, null).also {
                        // The selection is cleared only when markText reports success, so a failed
                        // highlight keeps it for a retry.
                        if (it) selection.value = null
                    }
                    busy.value = false
                }
            ActionKind.COPY -> {
                clipboard.setText(AnnotatedString(text))
                // Copying clears the selection at once and shows the toast.
                selection.value = null
                toast.value = "已复制"
            }
        }
    }
}
