/*
 * Wraps the video API calls in a two-attempt retry and reshapes their results: video pages lose
 * items whose type is "live", and column fetches gather each column's first page into one list
 * tagged with the column name.
 */
package com.telriza.app.openvideo

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

class OpenVideoRepository {

    private val api = OpenVideoApiProvider.getApi()

    /**
     * Maps each categoryId to how many items carry it, so ids [1, 1, 2] give {1=2, 2=1}.
     */
    fun countByColumnId(list: List<VideoItem>) = list.groupingBy { it.cate_id }.eachCount()

    suspend fun fetchColumns(): ApiResponse<VideoColumnsData> = retryWithBackoff { api.fetchColumns(3) }

    // Two attempts, 500 ms pause after the first failure
    suspend fun <T> retryWithBackoff(block: suspend () -> ApiResponse<T>): ApiResponse<T> {
        repeat(2) { attempt ->
            try {
                return block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (attempt == 0) delay(500L)
            }
        }
        // Reached only when both attempts threw, so failure comes back as a response with errno -1
        // rather than an exception.
        return ApiResponse(msg = "网络异常，请检查网络后重试", code = -1)
    }

    suspend fun fetchVideosPage(columnId: Int, page: Int, size: Int): ApiResponse<VideoPage> {
        val response = retryWithBackoff { api.fetchVideos(columnId, page, size) }
        // A response with no data, such as that errno -1 fallback, is returned unchanged.
        val videoList = response.data ?: return response
        // 过滤直播流
        return response.copy(data = videoList.copy(list = videoList.list.filter { it.kind != "live" }))
    }

    suspend fun loadVideosForColumns(columns: List<VideoColumn>): List<VideoItem> {
        val all = mutableListOf<VideoItem>()
        for (col in columns) {
            // Columns with a video_count of zero or less send no request, and pages that fail are
            // dropped without a trace.
            if (col.video_count <= 0) continue
            val resp = fetchVideosPage(col.id, page = 1, size = 50)
            if (resp.isSuccess) {
                resp.data?.list?.forEach { item ->
                    item.cate_name = col.name
                    all.add(item)
                }
            }
        }
        return all
    }

    suspend fun fetchVideo(id: Int): ApiResponse<VideoDetail> = retryWithBackoff { api.fetchVideo(id) }
}
