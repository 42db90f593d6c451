/*
 * Sends every book request through fetchWithRetry. Chapter lists and chapter text fall back to
 * local OfflineStore data mapped into the same result types, returned with code 200 and
 * OFFLINE_MSG. Downloads send the stored meta version, then either refresh the local meta or build
 * a new one. They register the offline size with the server afterwards.
 */
package com.telriza.app.dianji

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.data.ApiResult

/**
 * 点迹书籍的网络访问门面:在线优先,失败时从 OfflineStore 的本地离线数据组装结果,统一返回 [ApiResult]。
 */
class DjOfflineRepository {

    private val api: UnifiedApi = NetworkModule.api

    /** 最近一次结果是否取自本地兜底数据;每次 [fetchWithRetry] 开始时复位。 */
    var isLastFromFixture: Boolean = false
        private set

    /** 分页列表,[categoryId] 为空时不按分类过滤。 */
    suspend fun listPage(categoryId: Int? = null, page: Int) = fetchWithRetry {
        api.bookList(categoryId, null, 1, page)
    }

    /**
     * 最多请求两次,首次抛异常后等待 500ms 再试;两次都失败返回网络异常。
     * code 为 1 的结果经 [ApiResult.asSuccess] 转换后返回。
     */
    suspend fun <T> fetchWithRetry(block: suspend () -> ApiResult<T>): ApiResult<T> {
        isLastFromFixture = false
        // The return inside repeat leaves fetchWithRetry itself. Any result that arrives, even an
        // error code, is returned at once. Only thrown exceptions cause the second attempt.
        repeat(2) { attempt ->
            try {
                val result = block()
                return if (result.code == 1) ApiResult.asSuccess(result) else result
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                // The pause happens only after the first failure, so a second exception falls
                // straight through to the -1 result.
                if (attempt == 0) delay(500L)
            }
        }
        return ApiResult(-1, "网络异常,请稍后重试")
    }

    /** 删除本地离线数据并通知服务端;通知失败忽略。 */
    suspend fun deleteOffline(bookId: Int) {
        // Deleting locally first means the data is removed even if the server notification throws.
        OfflineStore.delete(bookId)
        runCatching {
            api.reportOfflineMark(bookId, "del", 0L)
        }
    }

    /** 目录:在线优先;失败时用本地离线数据重建目录。 */
    suspend fun chapterList(bookId: Int): ApiResult<ChapterList?> {
        val result = fetchWithRetry { api.chapterList(bookId) }
        if (result.isOk()) return result
        // The fallback applies only when offline data exists; otherwise the failed online result
        // is returned as is.
        val data = OfflineStore.loadData(bookId) ?: return result
        isLastFromFixture = true
        return ApiResult(200, OFFLINE_MSG, OfflineMapper.toChapterList(data))
    }

    /**
     * 下载 [bookId] 供离线阅读,带上本地 meta 的版本号。远端无更新时只刷新本地 meta;
     * 成功后向服务端登记离线大小(登记失败忽略)。
     */
    suspend fun downloadForOffline(bookId: Int, bookName: String): ApiResult<OfflineBookMeta?> {
        val version = OfflineStore.loadMeta(bookId)?.version
        val result = fetchWithRetry { api.downloadForOffline(bookId, version) }
        // Only the code and message are passed on on failure; any data is dropped.
        if (!result.isOk()) return ApiResult(result.code, result.message)
        val data = result.data ?: return ApiResult(-1, "下载失败,请稍后重试")
        // When the server reports upToDate 1 but no local meta exists, meta stays null and the
        // call ends with the storage error below.
        val meta: OfflineBookMeta? = if (data.upToDate == 1) {
            OfflineStore.loadMeta(bookId)?.let { existing ->
                val refreshed = existing.copy(updatedAt = DjClock.now())
                OfflineStore.metaFile(bookId)?.writeText(NetworkModule.gson.toJson(refreshed))
                refreshed
            }
        } else {
            if (data.chapters.isEmpty()) return ApiResult(-1, "本书暂无可离线的正文")
            // A null return from the builder is reported as a save failure.
            withContext(Dispatchers.IO) { buildMetaFromOfflineData(data, bookName) }
        }
        if (meta == null) return ApiResult(-1, "保存失败,请检查存储空间")
        runCatching {
            api.reportOfflineMark(bookId, "add", meta.totalSize)
        }
        return ApiResult(200, if (data.upToDate == 1) "已是最新" else "已下载离线", meta)
    }

    /** 读正文:在线优先;失败时从本地离线数据组装 [ReaderPageData],含上一章/下一章链接。 */
    suspend fun chapterContent(bookId: Int, chapterId: Int): ApiResult<ReaderPageData?> {
        val result = fetchWithRetry { api.chapterContent(bookId, chapterId) }
        if (result.isOk()) return result
        val data = OfflineStore.loadData(bookId) ?: return result
        // Prev and next follow the mapped volume order, not the raw order of data.chapters.
        val ids = OfflineMapper.toChapterList(data).volumes.flatMap { it.chapters }.map { it.id }
        val index = ids.indexOf(chapterId)
        val chapter = data.chapters.firstOrNull { it.id == chapterId } ?: return result
        // 按章节 id 取标题,用于上一章/下一章链接
        val titleOf: (Int) -> String = { id -> data.chapters.firstOrNull { it.id == id }?.title.orEmpty() }
        val prev = ids.getOrNull(index - 1)?.let { ChapterLink(it, titleOf(it)) }
        // If the chapter is missing from the mapped list, index is -1. Without this guard,
        // getOrNull(0) would wrongly link the first chapter as next. Prev is already null, because
        // getOrNull(-2) returns null.
        val next = if (index >= 0) ids.getOrNull(index + 1)?.let { ChapterLink(it, titleOf(it)) } else null
        val header = ChapterHeader(
            chapter.id, data.book.id, chapter.index, chapter.title, chapter.subtitle,
            chapter.wordCount, data.book.chapterCount,
        )
        val segments = chapter.segments.map { SegmentItem(it.segId, it.segIndex, it.text, it.kind) }
        isLastFromFixture = true
        return ApiResult(200, OFFLINE_MSG, ReaderPageData(header, segments, prev, next))
    }

    companion object {
        const val OFFLINE_MSG = "offline"
    }
}
