/*
 * Handles both outcomes of a BitmapHelper capture. On success it inserts a MediaStore image entry
 * in a fixed folder under Pictures, named with the current time in milliseconds. It then writes
 * the bitmap there as PNG and shows a toast saying whether the write worked. On failure it only
 * shows the failure toast.
 */
package com.telriza.app.screens;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.telriza.app.compass.BitmapHelper;

import java.io.OutputStream;

/** Saves a captured compass bitmap as a PNG to the gallery. */
public final class ScreenshotSaver implements BitmapHelper.CaptureCallback {
    public ScreenshotSaver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCaptured(Bitmap bitmap) {
        Uri uri = null;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "罗盘_" + System.currentTimeMillis() + ".png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/中观罗盘");
            uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            OutputStream os = null;
            boolean saved = false;
            if (uri != null) {
                os = activity.getContentResolver().openOutputStream(uri);
                // PNG is lossless, so the quality value 80 does not change the output.
                if (os != null) saved = bitmap.compress(Bitmap.CompressFormat.PNG, 80, os);
            }
            if (os != null) os.close();
            // Deleting the inserted entry when nothing was written keeps an image row with no
            // picture out of MediaStore.
            if (!saved && uri != null) activity.getContentResolver().delete(uri, null, null);
            // Success is judged by the bitmap being written to the inserted URI.
            Toast.makeText(activity, saved ? "截图已保存到相册" : "截图失败", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any exception from insert, openOutputStream, compress or close ends up here and only
            // shows the failure toast.
            Toast.makeText(activity, "截图失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailed() {
        Toast.makeText(activity, "截图失败", Toast.LENGTH_SHORT).show();
    }

    final Activity activity;
}
