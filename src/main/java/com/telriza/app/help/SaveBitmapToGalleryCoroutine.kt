/*
 * Saves a bitmap as a JPEG through MediaStore. It returns the compress result, or null when no row
 * or stream can be opened.
 */
package com.telriza.app.help

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.SaveBitmapToGalleryCoroutine(
	ctx: Context,
	bmp: Bitmap,
): Boolean? {
	val cv = ContentValues()
	// The millisecond timestamp keeps file names distinct across saves.
	cv.put("_display_name", "help_" + System.currentTimeMillis() + ".jpg")
	cv.put("mime_type", "image/jpeg")
	// The relative_path column exists only from API 29.
	if (android.os.Build.VERSION.SDK_INT >= 29) {
		cv.put("relative_path", "Pictures/中观罗盘")
	}
	val uri = ctx.contentResolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv)
	return if (uri != null) {
		// Null from openOutputStream also yields null. The use call closes the stream even if
		// compress throws.
		ctx.contentResolver.openOutputStream(uri)?.use { os ->
			bmp.compress(android.graphics.Bitmap.CompressFormat.JPEG, 95, os)
		}
	} else {
		null
	}
}
