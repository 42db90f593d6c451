/*
 * Deletes one book's offline package through the repository, then clears the shared offline
 * metadata state and shows a toast.
 */
package com.telriza.app.dianji

import androidx.compose.runtime.MutableState

/** 删除本书离线包。 */
class DianjiOfflineDeleter(
    private val repo: DianjiRepository,
    private val bookId: Int,
    private val offMeta: MutableState<OfflineBookMeta?>,
    private val toast: MutableState<String?>
) {
    /** 删除离线包后清空元信息并提示。 */
    suspend fun run() {
        repo.deleteBook(bookId)
        offMeta.value = null
        toast.value = "已删除离线"
    }
}
