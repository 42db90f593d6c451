/*
 * Wraps the video API calls in a two-attempt retry and reshapes their results: video pages lose
 * items whose type is "live", and column fetches gather each column's first page into one list
 * tagged with the column name.
 */
package com.telriza.app.openvideo

import kotlinx.coroutines.delay

class OpenVideoRepository {

    private val api = OpenVideoApiProvider.getApi()

    /**
     * Maps each categoryId to how many items carry it, so ids [1, 1, 2] give {1=2, 2=1}.
     */
    fun groupingCount(list: List<VideoItem>) = list.groupingBy { it.categoryId }.eachCount()

    suspend fun fetchColumns(): ApiResponse<ColumnsRoot> = retryWithBackoff { api.fetchColumns(3) }

    // Two attempts, 500 ms pause after the first failure
    suspend fun <T> retryWithBackoff(block: suspend () -> ApiResponse<T>): ApiResponse<T> {
        repeat(2) { attempt ->
            try {
                return block()
            } catch (e: Exception) {
                if (attempt == 0) delay(500L)
            }
        }
        // Reached only when both attempts threw, so failure comes back as a response with errno -1
        // rather than an exception.
        return ApiResponse(errmsg = "网络异常，请检查网络后重试", errno = -1)
    }

    suspend fun fetchVideoPage(cate: Int, page: Int, size: Int): ApiResponse<VideoList> {
        val response = retryWithBackoff { api.fetchVideos(cate, page, size) }
        // A response with no data, such as that errno -1 fallback, is returned unchanged.
        val videoList = response.data ?: return response
        // 过滤直播流
        return response.copy(data = videoList.copy(items = videoList.items.filter { it.type != "live" }))
    }

    suspend fun fetchVideosForColumns(columns: List<OvColumn>): List<VideoItem> {
        val all = mutableListOf<VideoItem>()
        for (col in columns) {
            // Columns with a video_count of zero or less send no request, and pages that fail are
            // dropped without a trace.
            if (col.video_count <= 0) continue
            val resp = fetchVideoPage(col.id, page = 1, size = 50)
            if (resp.isSuccess) {
                resp.data?.items?.forEach { item ->
                    item.columnName = col.name
                    all.add(item)
                }
            }
        }
        return all
    }

    suspend fun fetchVideo(id: Int): ApiResponse<VideoItem> = retryWithBackoff { api.fetchVideo(id) }
}
