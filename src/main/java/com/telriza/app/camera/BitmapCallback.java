/*
 * Encodes a delivered Bitmap as an in-memory JPEG at quality 90 and posts the bytes to the main
 * Handler for onBytes. An error posts a different runnable for the same onBytes.
 */
package com.telriza.app.camera;

import android.graphics.Bitmap;
import android.os.Handler;

import com.telriza.app.compass.BitmapCapture;

import java.io.ByteArrayOutputStream;

public final class BitmapCallback implements BitmapCapture.Listener {
    final Handler main;
    final K4.l_2<byte[], w4.q_2> onBytes;

    public BitmapCallback(Handler main, PhotoResultHandler onBytes) {
        this.main = main;
        this.onBytes = onBytes;
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        byte[] bytes = baos.toByteArray();

        // Only the delivery is posted. The compression runs on whatever thread calls onBitmap.
        main.post(new E.K_2(onBytes, 3, bytes));
    }

    @Override
    public final void onError() {
        main.post(new E.J_2(3, onBytes));
    }
}
