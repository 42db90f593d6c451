/*
 * Deletes a note through the repository. On success it removes that id from the locally cached
 * note list for the current book and piece, then shows a toast and reloads the marks.
 */
package com.telriza.app.dianji

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.google.gson.reflect.TypeToken

/** 删除批注,成功后同步本地缓存,然后刷新批注 */
suspend fun dianjiDeleteNoteCoroutine(repo: DjRepository, id: Int, bookId: Int, pieceId: MutableIntState, toast: MutableState<String>, marks: MutableState<DjPageMarksData>) {
    val result = repo.deleteNote(id)
    if (result.isSuccess) {
        // 同步本地缓存:删掉已被后端删除的那条
        DianjiPendingMarks.saveList(
            DianjiPendingMarks.buildNoteKey(bookId, pieceId.intValue),
            DianjiPendingMarks.loadList(DianjiPendingMarks.buildNoteKey(bookId, pieceId.intValue), object : TypeToken<List<DjNote>>() {}).filterNot { it.id == id }
        )
    }
    toast.value = if (result.isSuccess) "已删除批注" else result.message
    // Runs on both success and failure, after the cache has already been pruned.
    loadMarks(repo, bookId, pieceId, marks)
}
