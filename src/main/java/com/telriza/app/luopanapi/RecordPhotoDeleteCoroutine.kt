package com.telriza.app.luopanapi

/** 刪除記錄照片。 */
internal suspend fun recordPhotoDeleteCall(
    api: LuopanApi,
    id: Long,
) = api.deleteRecordPhoto(id)
