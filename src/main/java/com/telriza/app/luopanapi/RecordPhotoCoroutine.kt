/*
 * Packs a record id and image bytes into multipart request parts and hands both to
 * uploadRecordPhoto.
 */
package com.telriza.app.luopanapi

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/** 上傳記錄照片：記錄 id 以 text/plain 傳送，圖片以 multipart 檔案傳送。 */
internal suspend fun recordPhotoCall(
    api: LuopanApi,
    recordId: Long,
    bytes: ByteArray,
    mime: String,
    fileName: String,
) = run {
    val rid = recordId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
    // The image goes under form field "photo"; a mime string that cannot be parsed gives a null
    // media type rather than throwing.
    val part = MultipartBody.Part.createFormData(
        "photo",
        fileName,
        bytes.toRequestBody(mime.toMediaTypeOrNull()),
    )
    api.uploadRecordPhoto(rid, part)
}
