/*
 * Inserts a time-named JPEG MediaStore entry and compresses the bitmap into it at quality 95.
 */
package com.telriza.app.help

import android.os.Build
import kotlinx.coroutines.CoroutineScope

/** 将 Bitmap 存入系统相册，返回压缩结果；无法创建或打开目标时返回 null */
internal suspend fun CoroutineScope.SaveToGallerySuspend(ctx: android.content.Context, bmp: android.graphics.Bitmap): Boolean? {
    val vs = android.content.ContentValues().apply {
        put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, "help_${System.currentTimeMillis()}.jpg")
        put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // RELATIVE_PATH is set only on API 29 and later.
        if (Build.VERSION.SDK_INT >= 29) put(android.provider.MediaStore.Images.Media.RELATIVE_PATH, "Pictures/示例应用")
    }
    // Null comes from a failed insert or openOutputStream; otherwise the result is compress's
    // return value, with use closing the stream.
    val uri = ctx.contentResolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, vs) ?: return null; return ctx.contentResolver.openOutputStream(uri)?.use { bmp.compress(android.graphics.Bitmap.CompressFormat.JPEG, 95, it) }
}
