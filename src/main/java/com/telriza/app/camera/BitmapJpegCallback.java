/*
 * Compresses a captured bitmap to JPEG and posts the bytes to the photo callback through the
 * stored handler. A capture error posts null to the same callback.
 */
package com.telriza.app.camera;

import android.graphics.Bitmap;
import android.os.Handler;

import java.io.ByteArrayOutputStream;

public final class BitmapJpegCallback implements com.telriza.app.compass.BitmapHelper.CaptureCallback {

    final Handler mainHandler;
    final I4.l_2<byte[], u4.q_2> onBytes;

    public BitmapJpegCallback(Handler mainHandler, PhotoCaptureCallback onBytes) {
        this.mainHandler = mainHandler;
        this.onBytes = onBytes;
    }

    @Override
    public final void onCaptured(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality is 90 of 100. Compression runs on the calling thread, before anything is posted.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        byte[] jpegBytes = baos.toByteArray();

        Handler handler = this.mainHandler;
        I4.l_2<byte[], u4.q_2> unary = this.onBytes;
        handler.post(new E.K_2(unary, 2, jpegBytes));
    }

    @Override
    public final void onError() {
        Handler handler = this.mainHandler;
        I4.l_2<byte[], u4.q_2> unary = this.onBytes;
        // Kind 0 makes the posted runnable call the callback's b with null.
        handler.post(new DeferredActionRunnable(0, unary));
    }
}
