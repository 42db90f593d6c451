package com.telriza.app.compass

import android.app.Activity
import android.content.ContentValues
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import java.io.File

/** 罗盘页的截图与盘面图加载 */
object CompassUtils {

    /** 盘面图按原始像素尺寸解码 */
    fun loadDialBitmap(resources: Resources, resId: Int): Bitmap =
        BitmapHelper.decodeScaledBitmap(resources, resId)

    /**
     * 截取当前窗口，存为 JPEG（应用图片目录，并写入系统相册），回调文件路径；失败时回调 null。
     */
    fun captureScreen(activity: Activity, onSaved: (String?) -> Unit) {
        BitmapHelper.captureActivity(activity, object : BitmapHelper.CaptureCallback {
            override fun onCaptured(bitmap: Bitmap) {
                onSaved(runCatching { save(activity, bitmap) }.getOrNull())
            }

            override fun onFailed() {
                onSaved(null)
            }
        })
    }

    private fun save(activity: Activity, bitmap: Bitmap): String {
        val name = "luopan_" + System.currentTimeMillis() + ".jpg"
        val dir = File(activity.filesDir, "screenshots").apply { mkdirs() }
        val file = File(dir, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // 相册副本失败不影响返回的文件
        runCatching {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= 29) values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/中观罗盘")
            val uri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            if (uri != null) activity.contentResolver.openOutputStream(uri)?.use { file.inputStream().copyTo(it) }
        }
        return file.absolutePath
    }
}
