/*
 * Uploads a captured bitmap as the avatar when invoked. It launches a coroutine in the given scope
 * and raises the uploading flag around the repository call. On success it stores the returned URL
 * and shows a toast; on failure it toasts the error message.
 */
package com.telriza.app.ui2

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BitmapSaveHandler(
    val scope: CoroutineScope,
    val context: Context,
    val repository: LuopanRepository,
    val uploadingState: MutableState<Boolean>,
    val avatarImgIdState: MutableState<String?>,
) : (Bitmap) -> Unit {
    override fun invoke(bmp: Bitmap) {
        scope.launch {
            uploadingState.value = true
            val r = repository.uploadCameraAvatar(bmp)
            // Cleared before the result is handled, so the flag drops on both success and failure.
            uploadingState.value = false
            r.fold(
                onSuccess = {
                    avatarImgIdState.value = it.url
                    android.widget.Toast.makeText(context, "头像已保存到服务端", android.widget.Toast.LENGTH_SHORT).show()
                },
                onFailure = { e -> android.widget.Toast.makeText(context, e.message ?: "保存失败", android.widget.Toast.LENGTH_SHORT).show() }
            )
        }
    }
}
