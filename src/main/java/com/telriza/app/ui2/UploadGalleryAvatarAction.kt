/*
 * Reads avatar bytes from a picked gallery URI on the IO dispatcher and uploads them through the
 * shared routine. When the read returns an error, that error is shown instead of uploading.
 */
package com.telriza.app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.MemberInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UploadGalleryAvatarAction(avatarBusyDelegate: MutableState<Boolean>, ctx: Context, uri: Uri, repo: LuopanRepository, infoDelegate: MutableState<MemberInfo?>) {
                    avatarBusyDelegate.value = true
                    val (bytes, err) = withContext(Dispatchers.IO) { loadAvatarBytes(ctx, uri) }
                    if (err != null) {
                        // The busy flag is cleared here because this path skips uploadAvatar,
                        // which otherwise receives the flag.
                        avatarBusyDelegate.value = false
                        showToast(ctx, err)
                    } else uploadAvatar(repo, avatarBusyDelegate, ctx, infoDelegate, bytes)
                }
