/*
 * Turns a captured bitmap into JPEG bytes and hands them to the shared avatar upload routine. The
 * busy flag is raised first, and downscaling and compression run on the IO dispatcher.
 */
package com.telriza.app.ui2

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.MemberInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UploadCameraAvatarAction(avatarBusyDelegate: MutableState<Boolean>, bmp: Bitmap, repo: LuopanRepository, ctx: Context, infoDelegate: MutableState<MemberInfo?>) {
                    avatarBusyDelegate.value = true
                    val bytes = withContext(Dispatchers.IO) {
                        // Any failure while scaling or compressing yields null bytes rather than
                        // an exception, and that null is still passed on to uploadAvatar.
                        runCatching {
                            val scaled = downscaleBitmap(bmp)
                            val out = java.io.ByteArrayOutputStream()
                            scaled.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out)
                            out.toByteArray()
                        }.getOrNull()
                    }
                    uploadAvatar(repo, avatarBusyDelegate, ctx, infoDelegate, bytes)
                }
