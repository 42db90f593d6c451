/*
 * Takes bitmaps from CompassSensor captures and stores each one through the MediaStore as a
 * timestamped PNG under Pictures, then shows a short toast. Both onError and any exception show
 * the failure message instead.
 */
package com.telriza.app.ui2;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.telriza.app.compass.CompassSensor;

import java.io.OutputStream;

public final class ScreenshotSaver implements CompassSensor.CaptureCallback {

    final Activity activity;

    public ScreenshotSaver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCapture(Bitmap bitmap) {
        try {
            ContentValues values = new ContentValues();
            // The current millisecond time in the name makes each file differ from the previous
            // capture's.
            values.put("_display_name", "罗盘_" + System.currentTimeMillis() + ".png");
            values.put("mime_type", "image/png");
            values.put("relative_path", "Pictures/中观罗盘");

            // The keys match MediaStore column names. insert returns null when no row is created,
            // and that null decides the message below.
            Uri insert = this.activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);


            OutputStream outputStream;
            boolean saved = false;
            if (insert != null) {
                outputStream = this.activity.getContentResolver().openOutputStream(insert);
                if (outputStream != null) {
                    // Compression runs only when both the Uri and the stream exist, and the stream
                    // is closed afterwards outside this block.
                    saved = bitmap.compress(Bitmap.CompressFormat.PNG, 80, outputStream);
                }
            } else {
                outputStream = null;
            }

            if (outputStream != null) {
                outputStream.close();
            }

            if (!saved && insert != null) {
                this.activity.getContentResolver().delete(insert, null, null);
            }

            // The message depends on whether the bitmap was written to the inserted row.
            String message = saved ? "截图已保存到相册" : "截图失败";
            Toast.makeText(this.activity, message, 0).show();

        } catch (Exception e) {
            // Any exception from insert, openOutputStream, compress or close ends here.
            Toast.makeText(this.activity, "截图失败", 0).show();
        }
    }

    @Override
    public final void onError() {
        Toast.makeText(this.activity, "截图失败", 0).show();
    }
}
