/*
 * Takes one photo with the system camera and hands it on as a file Uri in the app's cache.
 */
package com.telriza.app.ui

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import java.io.File

/**
 * Wraps the registered launcher so callers can start a capture without holding the launcher type.
 */
class CameraCapture(private val launcher: ManagedActivityResultLauncher<Void?, Bitmap?>) {
    /**
     * TakePicturePreview takes no input, so the launch argument is null.
     */
    fun launch() = launcher.launch(null)
}

/** A cancelled capture calls neither callback. */
@Composable
fun rememberCameraCapture(onCaptured: (Uri) -> Unit, onError: (String) -> Unit): CameraCapture {
    val ctx = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap != null) {
            try {
                // Every capture overwrites the same cache file, so a Uri handed out earlier ends
                // up pointing at the newest image.
                val file = File(ctx.cacheDir, "camera_capture.jpg")
                // Writes JPEG at quality 95, and use closes the stream even when compress throws.
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
                onCaptured(Uri.fromFile(file))
            } catch (e: Exception) {
                onError("拍照失败")
            }
        }
    }
    // Keyed on the launcher, so the same CameraCapture survives recomposition while the launcher
    // stays the same.
    return remember(launcher) { CameraCapture(launcher) }
}
