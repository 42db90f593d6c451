/*
 * Reads a content Uri fully into memory and passes the bytes to PhotoJpeg compression.
 */
package com.telriza.app.screens

import android.content.Context
import android.net.Uri
import android.util.Log
import com.telriza.app.ui.PhotoJpeg

/** 从 Uri 读取图片并压缩为 JPEG 字节;读取或压缩失败时记录日志并返回 null。 */
class LoadJpegFromUriCoroutine(
    private val ctx: Context,
    private val uri: Uri,
) {
    suspend operator fun invoke(): ByteArray? =
        try {
            // A null stream from the resolver yields null with no log entry, and `use` closes the
            // stream once readBytes returns.
            ctx.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                ?.let { PhotoJpeg.compressFromBytes(2048, 90, it) }
        } catch (e: Exception) {
            Log.e("PhotoJpeg", "fromUri fail", e); null
        }
}
