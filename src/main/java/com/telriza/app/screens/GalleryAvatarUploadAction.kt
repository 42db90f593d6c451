/*
 * Reads and compresses a gallery image on the IO dispatcher, then either shows the returned error
 * or uploads the bytes.
 */
package com.telriza.app.screens

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.MemberInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun galleryAvatarUploadAction(
    avatarBusy: MutableState<Boolean>,
    ctx: Context,
    uri: Uri,
    repo: LuopanRepository,
    info: MutableState<MemberInfo>
) {
    setLoading(avatarBusy, true)
    // first: encoded bytes, second: error message
    val result = withContext(Dispatchers.IO) { readAndCompressAvatar(ctx, uri) }
    // A non-null error wins over any bytes; setLoading gets false here because uploadAvatar, on
    // the other path, is never reached.
    if (result.second != null) {
        setLoading(avatarBusy, false)
        showToast(ctx, result.second!!)
        return
    }
    // The nullable cast lets a null first pass through to uploadAvatar.
    uploadAvatar(repo, avatarBusy, ctx, info, result.first as ByteArray?)
}
