package com.telriza.app.luopanapi

import app.data.ApiResult
import kotlin.coroutines.Continuation
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Uploads one picture of a record (record/photo): record_id as a text part, the picture as the
 * "photo" file part of the given type and file name.
 */
class PhotoUploadRequest(
    private val projectId: Long,
    private val jpeg: ByteArray,
    private val mime: String,
    private val filename: String,
    private val repo: LuopanRepository? = null,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend () -> ApiResult<UploadResult> {
    override suspend fun invoke(): ApiResult<UploadResult> {
        val api = repo?.api ?: LuopanServices.getApi()
        val id = projectId.toString().toRequestBody("text/plain".toMediaType())
        val photo = MultipartBody.Part.createFormData("photo", filename, jpeg.toRequestBody(mime.toMediaType()))
        return api.uploadRecordPhoto(id, photo)
    }
}
