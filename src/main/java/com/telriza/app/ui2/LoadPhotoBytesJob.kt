/*
 * Reads the whole content at uri into memory, then re-encodes it through PhotoJpeg.downsampleJpeg
 * with 2048 and 90.
 */
package com.telriza.app.ui2

import android.content.Context
import android.net.Uri
import android.util.Log
import com.telriza.app.ui.PhotoJpeg

class LoadPhotoBytesJob(private val ctx: Context, private val uri: Uri) {
  fun load(): ByteArray? {
    try {
      // A null stream, a read failure, or a downsampling exception all end as a null return.
      // Exceptions are logged first.
      val stream = ctx.contentResolver.openInputStream(uri) ?: return null
      val raw = stream.use { it.readBytes() }
      return PhotoJpeg.downsampleJpeg(2048, 90, raw)
    }catch (e: Exception) {
      Log.e("PhotoJpeg", "fromUri fail", e)
      return null
    }
  }
}
