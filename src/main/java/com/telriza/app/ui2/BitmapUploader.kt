/*
 * Turns a received Bitmap into JPEG bytes with PhotoJpegCodec and hands them to
 * UploadPhotoCoroutine, launched in scope. It returns Unit right away without waiting for the
 * upload.
 */
package com.telriza.app.ui2

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.ui.PhotoJpegCodec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BitmapUploader(
    val projectId: Long,
    val scope: CoroutineScope,
    val repo: LuopanRepository,
    val projectState: MutableState<Any?>,
    val messageState: MutableState<String?>,
    val statusState: MutableState<Any?>,
) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        val bitmap = o as Bitmap
        // Any exception from compression becomes null, so a failed encode sets an error message
        // instead of throwing out of invoke.
        val bs: ByteArray? = runCatching { PhotoJpegCodec.compressToJpeg(bitmap, 2048, 90) }.getOrNull()
        if (bs != null) {
            scope.launch(
                block = UploadPhotoCoroutine(repo, projectId, bs, projectState, messageState, statusState),
            )
        } else {
            messageState.value = "图片处理失败"
        }
        return Unit
    }
}
