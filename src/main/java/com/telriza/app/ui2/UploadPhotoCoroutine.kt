/*
 * Uploads one JPEG for a record, then updates the shared busy, error and photo states. On success
 * it appends the returned file to both the screen's list and RecordStore.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanCompassState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.PhotoUploadRequest

/** 记录图片页的上传协程：上传一张 JPEG，成功后追加到图片列表，失败时写入错误文案。 */
class UploadPhotoCoroutine(
    private val repo: LuopanRepository,
    private val recordId: Long,
    private val bytes: ByteArray,
    private val busy: MutableState<Boolean>,
    private val err: MutableState<String?>,
    private val photos: MutableState<List<LuopanCompassState>>,
) {
    suspend fun run() {
        // The busy flag is set and any old error is cleared before the upload begins.
        busy.value = true; err.value = null
        // The file name comes from the current time in milliseconds, for example
        // "1700000000000.jpg".
        val fileName = "${System.currentTimeMillis()}.jpg"
        val r = repo.callWithRetry(PhotoUploadRequest(recordId, bytes, "image/jpeg", fileName))
        // Busy is cleared before the result is checked, so it resets on both success and failure.
        busy.value = false
        if (r.isSuccess()) {
            val d = r.data()
            // A success with no data leaves the list unchanged and sets no error.
            if (d != null) {
                // The new entry's index is the current list size, so with three photos it gets
                // index 3.
                val next = RecordStore.mergePhotos(
                    photos.value,
                    listOf(LuopanCompassState(photos.value.size, d.fileId, d.url, d.thumbUrl)),
                )
                photos.value = next
                // 写回共享的图片列表
                RecordStore.setPhotos(next)
            }
        } else {
            err.value = r.errorMessage() ?: "上传失败"
        }
    }
}
