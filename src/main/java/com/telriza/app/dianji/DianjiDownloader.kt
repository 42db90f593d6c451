/*
 * Downloads a book for offline use under its current title. It stores the returned metadata only
 * on success, then sets a toast and clears the downloading flag.
 */
package com.telriza.app.dianji

import androidx.compose.runtime.MutableState
import com.telriza.app.dianji.DjBook as BookDetail

/** 下载离线包（完成后更新下载状态与提示文案）。 */
class DianjiDownloader(
    private val repo: DianjiRepository,
    private val bookId: Int,
    private val book: MutableState<BookDetail>,
    private val offMeta: MutableState<OfflineBookMeta?>,
    private val toast: MutableState<String?>,
    private val downloading: MutableState<Boolean>
) {
    /** 调用离线下载后更新元信息与提示，并结束下载状态。 */
    suspend fun run() {
        val r = repo.downloadForOffline(bookId, book.value.title)
        if (r.ok) offMeta.value = r.data
        toast.value = when {
            r.ok -> r.message
            // A 401 failure shows a login prompt instead of the server message.
            r.code == 401 -> "请先登录再下载离线"
            else -> r.message
        }
        downloading.value = false
    }
}
