/*
 * Wraps raw image bytes in a multipart part and passes it to uploadAvatar.
 */
package com.telriza.app.luopanapi

import app.data.ApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/** 头像上传：bytes 以 JPEG 表单部件上传。 */
class UploadAvatarRequest(
    private val bytes: ByteArray,
    private val repo: LuopanRepository,
) {
    suspend operator fun invoke(): ApiResult<AvatarResponse?> {
        val body = bytes.toRequestBody("image/jpeg".toMediaType())
        // Form field avatar, filename avatar.jpg; the image/jpeg type is set without inspecting
        // the bytes.
        val part = MultipartBody.Part.createFormData("avatar", "avatar.jpg", body)
        return repo.api.uploadAvatar(part)
    }
}
