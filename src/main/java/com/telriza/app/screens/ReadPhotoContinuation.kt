/*
 * Reads a picked image as JPEG bytes on the IO dispatcher, then starts its upload in the caller's
 * scope.
 */
package com.telriza.app.screens

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.RecordPhotoDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private suspend fun ReadPhotoContinuation(
    ctx: Context, uri: Uri, scope: CoroutineScope, repo: LuopanRepository,
    recordId: Long, busy: MutableState<Boolean>,
    err: MutableState<String>, photos: MutableState<List<RecordPhotoDto>>,
) {
    val bytes = withContext(Dispatchers.IO) { loadJpegFromUri(ctx, uri) }
    // When the read fails, only err is set; no upload starts and busy is left as it was.
    if (bytes == null) {
        err.value = "读取图片失败"; return
    }
    // launch returns at once, so this function finishes before the upload does; busy, err and
    // photos are handed to photoUploadCoroutine.
    scope.launch {
        photoUploadCoroutine(repo, recordId, bytes, busy, err, photos)
    }
}
