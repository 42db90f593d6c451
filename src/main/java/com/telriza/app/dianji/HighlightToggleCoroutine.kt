/*
 * Toggles a highlight on a selected text range and reports the result. The mark goes to the server
 * with retries. On success the new state comes from the reply, or from a pending local list when
 * the reply came from an offline fixture. A toast follows, then the page marks are reloaded. On
 * failure the toast shows the error message.
 */
package com.telriza.app.dianji

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.google.gson.reflect.TypeToken

private suspend fun highlightToggleCoroutine(repo: DjOfflineRepository, type: MarkKind, bookId: Int, pieceId: MutableIntState, p: DjSeg, local: DjSelection, text: String, source: String, data: MutableState<PieceData>, selection: MutableState<DjSelection?>, toast: MutableState<String?>, marks: MutableState<PageMarksData?>) {
    val seg = p
    val mark: DjMark = com.telriza.app.dianji.DjMark(bookId, data.value.piece.volumeId, pieceId.intValue, seg.segId, local.start, local.end, text, source)
    val result = repo.fetchWithRetry<MarkToggleData> { djMarkToggle(mark, type) }
    // The selection is cleared before the result is checked, so it closes even when the request
    // fails.
    selection.value = null
    if (result.isSuccess) {
        val marked = if (repo.isLastFromFixture) {
            // Offline fixture: toggle the mark in the locally pending list instead.
            val pending = DjMark(bookId, data.value.piece.volumeId, pieceId.intValue, seg.segId, local.start, local.end, text, source)
            val key = PendingStore.markKey(type, pending.bookId, pending.pieceId)
            val cur = PendingStore.loadList(PendingStore.markKey(type, pending.bookId, pending.pieceId), object : TypeToken<List<DjMark>>() {})
            // Matches on segment and range only, so the same range toggles off whatever its text.
            val existing = cur.firstOrNull { mx -> mx.segId == pending.segId && mx.start == pending.start && mx.end == pending.end }
            if (existing != null) {
                PendingStore.saveList(key, cur - existing)
                false
            } else {
                PendingStore.saveList(key, cur + pending.withType(type.wire))
                true
            }
        } else result.data?.marked ?: true
        toast.value = if (marked) "已高亮" else "已取消高亮"
        reloadMarks(repo, bookId, pieceId, marks)
    } else toast.value = result.message
}
