/*
 * Turns a bitmap callback into a background upload. The bitmap is encoded to JPEG on the caller's
 * thread, and uploadPhoto is launched in the given scope only when encoding succeeds. An encoding
 * exception is swallowed and shows up only as the error message.
 */
package com.telriza.app.screens

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.ui.PhotoJpeg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BitmapUploadAction(
    private val id: Long,
    private val scope: CoroutineScope,
    private val api: LuopanRepository,
    private val uploadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val resultState: MutableState<PhotoUploadResult?>,
) : (Bitmap) -> Unit {
    override fun invoke(bmp: Bitmap) {
        val bytes = runCatching { PhotoJpeg.toJpegBytes(bmp, 2048, 90) }.getOrNull()
        if (bytes != null) scope.launch {
            uploadPhoto(api, id, bytes, uploadingState, errorState, resultState)
        } else {
            errorState.value = "图片处理失败"
        }
    }
}
