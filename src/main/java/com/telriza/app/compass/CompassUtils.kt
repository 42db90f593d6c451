/*
 * Loads the compass dial bitmap and captures the current window to a file. captureScreen hands the
 * captured bitmap to save, which first passes it to ScreenshotSaver and then writes a JPEG under
 * the app's files directory. The callback gets that file's path, or null when the capture fails or
 * save throws.
 */
package com.telriza.app.compass

import android.app.Activity
import android.content.res.Resources
import android.graphics.Bitmap
import com.telriza.app.screens.ScreenshotSaver
import java.io.File

/** 罗盘页的截图与盘面图加载 */
object CompassUtils {

    /** 盘面图按原始像素尺寸解码 */
    fun loadDialBitmap(resources: Resources, resId: Int): Bitmap =
        BitmapHelper.decodeScaledBitmap(resources, resId)

    /**
     * 截取当前窗口，存入系统相册，并存为 JPEG（应用图片目录），回调文件路径；失败时回调 null。
     */
    fun captureScreen(activity: Activity, onSaved: (String?) -> Unit) {
        BitmapHelper.captureActivity(activity, object : BitmapHelper.CaptureCallback {
            override fun onCaptured(bitmap: Bitmap) {
                // runCatching turns any exception from save, such as a failed write, into a null
                // path.
                onSaved(runCatching { save(activity, bitmap) }.getOrNull())
            }

            override fun onFailed() {
                onSaved(null)
            }
        })
    }

    private fun save(activity: Activity, bitmap: Bitmap): String {
        // 相册副本（ScreenshotSaver 写入并提示）；失败不影响返回的文件
        ScreenshotSaver(activity).onCaptured(bitmap)
        val dir = File(activity.filesDir, "screenshots").apply { mkdirs() }
        val file = File(dir, "luopan_" + System.currentTimeMillis() + ".jpg")
        // Quality 90 of 100; use closes the stream even when compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.absolutePath
    }
}
