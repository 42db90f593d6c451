/*
 * Serves as a bitmap callback. It launches a coroutine in scope that runs CameraAvatarUploadAction
 * with the bitmap, repository, context, pending save path and result state. invoke returns at
 * once, without waiting for that work to finish.
 */
package com.telriza.app.screens

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SaveBitmapHandler(
    private val scope: CoroutineScope,
    private val context: Context,
    private val apiService: LuopanRepository,
    private val pendingSavePath: MutableState<String?>,
    private val resultState: MutableState<String?>,
) : (Bitmap) -> Unit {
    override fun invoke(bmp: Bitmap) {
        scope.launch {
            CameraAvatarUploadAction(pendingSavePath, bmp, apiService, context, resultState)()
        }
        return Unit
    }
}
