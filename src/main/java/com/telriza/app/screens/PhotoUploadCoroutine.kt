/*
 * Uploads one photo's JPEG bytes for a record through repo.callWithRetry, clearing err first and
 * holding busy true around the call. When res.e() is true and res.c() is non-null, the returned
 * photo is merged into the photos state and copied to RecordState. When res.e() is false, err
 * receives a message.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.RecordPhotoDto

class PhotoUploadCoroutine(
    private val repo: LuopanRepository,
    private val recordId: Long,
    private val bytes: ByteArray,
    private val busy: MutableState<Boolean>,
    private val err: MutableState<String?>,
    private val photos: MutableState<List<RecordPhotoDto>>,
) {
    suspend fun upload() {
        busy.value = true
        err.value = null
        val filename = "${System.currentTimeMillis()}.jpg"
        val res = repo.callWithRetry<com.telriza.app.luopanapi.PhotoDto> {
            repo.uploadRecordPhoto(recordId, bytes, "image/jpeg", filename)
        }
        busy.value = false
        if (res.e()) {
            // The new entry's id is the list size before merging, so with three photos shown it
            // gets id 3.
            res.c()?.let { photo ->
                val merged = RecordState.mergeById(
                    photos.value,
                    listOf(
                        RecordPhotoDto(
                            id = photos.value.size, photoId = photo.id, photoUrl = photo.photoUrl, thumbUrl = photo.thumbUrl,
                        ),
                    ),
                )
                photos.value = merged
                RecordState.setPhotos(merged)
            }
        } else {
            err.value = res.d() ?: "上传失败"
        }
    }
}
