/*
 * Captures an Activity's window into a bitmap, and decodes a drawable resource at its stored pixel
 * size. captureActivity allocates an RGB_565 bitmap the size of the decor view and passes it to
 * PixelCopy. PixelCopy then invokes PixelCopyCallback on the main thread. That callback hands the
 * same bitmap to onCaptured on success, or calls onFailed for any other result code.
 */
package com.telriza.app.compass

import android.app.Activity
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy

object BitmapHelper {

    /**
     * 获取结果
     */
    interface CaptureCallback {
        /**
         * 成功
         */
        fun onCaptured(bitmap: Bitmap)

        /**
         * 失败
         */
        fun onFailed()
    }

    /**
     * 截屏并回调
     *
     * @param act 窗口
     * @param callback 回调
     */
    fun captureActivity(
        act: Activity,
        callback: CaptureCallback
    ) {
        // A finishing activity gets no callback at all: neither onCaptured nor onFailed is called.
        if (act.isFinishing) {
            return
        }
        val window = act.window
        val view = window.decorView //Activity对应的view
        // The size comes from the decor view's current layout, so this must run after layout;
        // Bitmap.createBitmap rejects a zero width or height.
        val bound = Rect(0, 0, view.width, view.height) //整个decorView的范围
        val dest = Bitmap.createBitmap(
            bound.width(), bound.height(),
            Bitmap.Config.RGB_565 //不带透明通道的格式
        )

        PixelCopy.request(
            window, bound, dest, PixelCopyCallback(callback, dest),
            Handler(Looper.getMainLooper())
        )
    }

    /**
     * PixelCopy完成后根据结果回调
     */
    private class PixelCopyCallback(
        private val callback: CaptureCallback?,
        private val image: Bitmap?
    ) : PixelCopy.OnPixelCopyFinishedListener {
        override fun onPixelCopyFinished(copyResult: Int) {
            if (copyResult == PixelCopy.SUCCESS) {
                callback?.onCaptured(image!!)
            } else {
                callback?.onFailed()
            }
        }
    }

    /**
     * 以原始尺寸加载图片并按缩放比例解析出Bitmap对象
     */
    fun decodeScaledBitmap(resources: Resources, resId: Int): Bitmap {
        val opt = BitmapFactory.Options()
        opt.inJustDecodeBounds = true //先取出尺寸
        // With inJustDecodeBounds set, this pass only fills outWidth and outHeight and allocates
        // no pixels.
        BitmapFactory.decodeResource(resources, resId, opt)

        opt.inJustDecodeBounds = false
        // Equal inDensity and inTargetDensity give a scale of 1, so a 300-pixel-wide image decodes
        // at 300 pixels whatever the resource folder's density.
        opt.inDensity = opt.outWidth //缩放比例=（原始宽度*targetDensity）/inDensity
        opt.inTargetDensity = opt.outWidth
        return BitmapFactory.decodeResource(resources, resId, opt)
    }

}
