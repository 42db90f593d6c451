/*
 * The classics (dianji) data facade: every call goes to DianjiApi (the app's server, the
 * replacement server in tests) through requestWithRetry, one retry after a thrown failure. The
 * table of contents and the text of a piece fall back to the book's offline copy (OfflineStore)
 * when the server cannot be reached; isLastFromFixture() then answers true. Written from its
 * callers (the dianji screens and their decompiled lambdas); the names the screens call it by
 * stand at the end.
 */
package com.telriza.app.dianji

import app.data.ApiResult
import kotlinx.coroutines.delay

class DianjiRepository {

    val api: DianjiApi get() = DianjiNetwork.api

    /** The last result came from the offline copy, not the server. Reset by each request. */
    private var fromOffline = false

    fun isLastFromFixture(): Boolean = fromOffline

    @get:JvmName("lastFromFixture")
    val isLastFromFixture: Boolean get() = fromOffline

    /** Two attempts: a thrown failure waits 500 ms and tries once more; a code 1 reply counts as 200. */
    suspend fun <T> requestWithRetry(block: suspend () -> ApiResult<T>): ApiResult<T> {
        fromOffline = false
        repeat(2) { attempt ->
            try {
                val result = block()
                return if (result.code == 1) ApiResult.asSuccess(result) else result
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                if (attempt == 0) delay(500L)
            }
        }
        return ApiResult(-1, "网络异常,请稍后重试")
    }

    suspend fun list(cate: Int?, kw: String?, page: Int, pageSize: Int) =
        requestWithRetry { api.listBooks(cate, kw?.takeIf { it.isNotBlank() }, page, pageSize) }

    /** The book with its volumes; offline, the volumes and pieces of the saved copy. */
    suspend fun detail(id: Int): ApiResult<DjDetailData> {
        val result = requestWithRetry { api.getBookDetail(id) }
        if (result.isSuccess || result.code != -1) return result
        val data = OfflineStore.loadData(id) ?: return result
        fromOffline = true
        val volumes = data.volumes.mapIndexed { i, v ->
            val pieces = data.pieces.filter { it.volumeId == v.id }.sortedBy { it.sort }
            DjVolume(v.id, i + 1, v.label, v.label, pieces.size, pieces.map { DjPiece(it.id, it.title, it.sort, it.pageNo) })
        }
        return ApiResult(200, OFFLINE, DjDetailData(data.book, volumes, ProgressStore.load(id)))
    }

    /** One piece and its segments, with the pieces before and after it; offline from the saved copy. */
    suspend fun piece(bookId: Int, id: Int): ApiResult<DjPieceData> {
        val result = requestWithRetry { api.getPiece(bookId, id) }
        if (result.isSuccess || result.code != -1) return result
        val data = OfflineStore.loadData(bookId) ?: return result
        val order = data.volumes.flatMap { v -> data.pieces.filter { it.volumeId == v.id }.sortedBy { it.sort } }
        val i = order.indexOfFirst { it.id == id }
        if (i < 0) return result
        fromOffline = true
        val p = order[i]
        val info = DjPieceInfo(p.id, bookId, p.volumeId, p.title, p.volumeLabel, p.pageNo, data.book.pageCount)
        val segs = p.segs.map { DjSeg(it.segId, it.text, it.pageNo, it.explain) }
        val nav: (OfflinePiece?) -> DjPieceNav? = { it?.let { n -> DjPieceNav(n.id, n.title) } }
        return ApiResult(200, OFFLINE, DjPieceData(info, segs, nav(order.getOrNull(i - 1)), nav(order.getOrNull(i + 1))))
    }

    suspend fun dict(bookId: Int?) = requestWithRetry { api.getDictionary(bookId) }

    suspend fun markToggle(type: MarkKind, m: DjMark) = requestWithRetry {
        api.toggleMark(type.wire, m.bookId, m.volumeId, m.pieceId, m.segId, m.start, m.end, m.quote, m.sourceLabel)
    }

    suspend fun marksPage(bookId: Int, pieceId: Int) = requestWithRetry { api.getMarksByPage(bookId, pieceId) }

    suspend fun studySummary() = requestWithRetry { api.getStudySummary() }

    suspend fun tags() = requestWithRetry { api.getTags() }

    suspend fun notes(bookId: Int?, pieceId: Int?, tag: String?, page: Int, pageSize: Int = 20) =
        requestWithRetry { api.getNotes(bookId, pieceId, tag, page, pageSize) }

    suspend fun noteSave(n: DjNote, text: String, tags: List<String>) = requestWithRetry {
        api.saveNote(n.id, n.bookId, n.volumeId, n.pieceId, n.segId, n.start, n.end, n.quote, text, tags.joinToString(","), n.sourceLabel)
    }

    suspend fun noteDelete(id: Int) = requestWithRetry { api.deleteNote(id) }

    internal suspend fun search(kw: String, scope: SearchScope, bookId: Int?, volumeId: Int?, page: Int) =
        requestWithRetry { api.searchBooks(kw, scope.wire, bookId, volumeId, page, 20) }

    suspend fun pageImage(bookId: Int, pageNo: Int) = requestWithRetry { api.getPage(bookId, pageNo) }

    /**
     * Saves the whole book for reading without a network: the body and its meta in OfflineStore,
     * then tells the server the size (a failed report is ignored).
     */
    suspend fun downloadForOffline(bookId: Int, title: String): ApiResult<OfflineBookMeta> {
        val since = OfflineStore.loadMeta(bookId)?.dataVersion ?: ""
        val result = requestWithRetry { api.getOfflineBooks(bookId, since) }
        if (!result.isSuccess) return ApiResult(result.code, result.message)
        val data = result.data ?: return ApiResult(-1, "下载失败,请稍后重试")
        if (data.unchanged == 1) OfflineStore.loadMeta(bookId)?.let { return ApiResult(200, "已是最新", it) }
        if (data.pieces.isEmpty()) return ApiResult(-1, "本书暂无可离线的正文")
        val meta = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            OfflineStore.save(if (data.book.id == 0) data.copy(book = data.book.copy(id = bookId)) else data, title)
        } ?: return ApiResult(-1, "保存失败,请检查存储空间")
        runCatching { api.reportOfflineMark(bookId, "add", meta.totalSize) }
        return ApiResult(200, "已下载离线", meta)
    }

    /** Removes the offline copy, then tells the server (a failed report is ignored). */
    suspend fun deleteBook(bookId: Int) {
        OfflineStore.delete(bookId)
        runCatching { api.reportOfflineMark(bookId, "del", 0L) }
    }

    // ---- the names the screens call ----------------------------------------------------------

    suspend fun books(cate: Int?, pageSize: Int) = list(cate, null, 1, pageSize)

    suspend fun loadDetail(bookId: Int) = detail(bookId)

    fun isSample(): Boolean = fromOffline

    @get:JvmName("sample")
    val isSample: Boolean get() = fromOffline

    suspend fun <T> fetchWithRetry(block: suspend () -> ApiResult<T>) = requestWithRetry(block)

    suspend fun getVolumes(bookId: Int) = detail(bookId)

    suspend fun getPage(bookId: Int, pieceId: Int) = piece(bookId, pieceId)

    suspend fun getMarks(bookId: Int, pieceId: Int) = marksPage(bookId, pieceId)

    suspend fun getProgress(bookId: Int) = requestWithRetry { api.getReadingProgress(bookId) }

    suspend fun putProgress(p: DjProgress) =
        requestWithRetry { api.saveProgress(p.bookId, p.volumeId, p.pieceId, p.segId, p.segOffset, p.percent, p.updatedAt) }

    /** Sets the book's favourite flag: toggles only when the server's flag differs from the wanted one. */
    suspend fun setBookFavorite(bookId: Int, fav: Boolean): ApiResult<DjBookFavData> {
        val result = bookFavToggle(bookId)
        if (!result.isSuccess || result.data?.isFav() == fav) return result
        return bookFavToggle(bookId)
    }

    suspend fun addMark(type: MarkKind, bookId: Int, pieceId: Int, segId: String, start: Int, end: Int) =
        markToggle(type, DjMark(0, type.wire, bookId, ReaderState.volumeId, pieceId, segId, start, end))

    suspend fun deleteNote(bookId: Int, id: Int) = noteDelete(id)

    suspend fun editNote(id: Int, text: String, tags: List<String>) = requestWithRetry {
        api.saveNote(id, ReaderState.bookId, ReaderState.volumeId, ReaderState.pieceId, "", 0, 0, "", text, tags.joinToString(","), "")
    }

    /** One search request, no retry (the search screen wraps it in fetchWithRetry). */
    internal suspend fun search(kw: String, scope: SearchScope, bookId: Int?) = api.searchBooks(kw, scope.wire, bookId, null, 1, 20)

    suspend fun notesList(cursor: Int) = notes(null, null, null, cursor)

    /** Downloads the book for offline reading; true when a copy is saved. */
    suspend fun downloadOffline(bookId: Int, book: DjBook): Boolean = downloadForOffline(bookId, book.title).isSuccess

    suspend fun deleteOffline(bookId: Int) = deleteBook(bookId)

    /** Removes the offline copy; the result says whether it is gone. */
    suspend fun removeOffline(bookId: Int): ApiResult<Unit> {
        deleteBook(bookId)
        return if (OfflineStore.loadMeta(bookId) == null) ApiResult(200, "已删除离线") else ApiResult(-1, "删除失败")
    }

    companion object {
        const val OFFLINE = "offline"
    }
}
