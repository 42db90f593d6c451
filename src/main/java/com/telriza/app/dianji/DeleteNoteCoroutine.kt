/*
 * Deletes a note through the repository with retry. On success, it also drops that note from the
 * locally cached note list of the current book and piece. Either way it then shows a result toast
 * and reloads the page marks.
 */
package com.telriza.app.dianji

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.google.gson.reflect.TypeToken

/**
 * 删除批注：成功后移除本地缓存中的该条，提示结果，再重拉标注。
 */
suspend fun DeleteNoteCoroutine(
    repo: DjOfflineRepository,
    id: Int,
    bookId: Int,
    pieceId: MutableIntState,
    toast: MutableState<String?>,
    marks: MutableState<PageMarksData?>,
) {
    val res = repo.fetchWithRetry { repo.deleteNote(id) }
    if (res.isSuccess()) {
        // The piece id is read only after the delete returns, so the cache key uses whatever piece
        // is current at that moment.
        val pid = pieceId.intValue
        val key = PendingStore.noteKey(bookId, pid)
        val list = PendingStore.loadList(
            PendingStore.noteKey(bookId, pid), object : TypeToken<List<DjNote>>() {})
        // The list is filtered by note id and saved back under the same key. If no cached note has
        // that id, the list is saved unchanged.
        PendingStore.saveList(key, list.filterNot { it.id == id })
    }
    toast.value = if (res.isSuccess()) "已删除批注" else res.errorMessage()
    // This runs on failure too, so the shown marks always come from a fresh fetch rather than from
    // the local cache edit.
    reloadMarks(repo, bookId, pieceId, marks)
}
