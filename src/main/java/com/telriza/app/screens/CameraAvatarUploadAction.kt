/*
 * Encodes a camera bitmap as JPEG on the IO dispatcher and hands the bytes to uploadAvatar with
 * the busy flag, context and member state. setLoading gets true before encoding starts, and this
 * function never passes false itself.
 */
package com.telriza.app.screens

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.MemberInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream

suspend fun cameraAvatarUploadAction(
    avatarBusy: MutableState<Boolean>,
    bmp: Bitmap,
    repo: LuopanRepository,
    ctx: Context,
    info: MutableState<MemberInfo>
) {
    setLoading(avatarBusy, true)
    // Encode off the main thread; any failure yields null bytes
    val bytes = withContext(Dispatchers.IO) {
        runCatching {
            val out = scaleToMaxEdge(bmp)
            val baos = ByteArrayOutputStream()
            // Quality 90 on the 0 to 100 JPEG scale.
            out.compress(Bitmap.CompressFormat.JPEG, 90, baos)
            baos.toByteArray()
        }.getOrNull()
    }
    uploadAvatar(repo, avatarBusy, ctx, info, bytes)
}
