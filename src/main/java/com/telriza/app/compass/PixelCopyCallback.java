/*
 * Reports the outcome of a PixelCopy request to a BitmapHelper.CaptureCallback, handing over the
 * bitmap given at construction when the copy succeeds.
 */
package com.telriza.app.compass;

import android.graphics.Bitmap;
import android.view.PixelCopy;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final BitmapHelper.CaptureCallback callback;
    public final Bitmap bitmap;

    public PixelCopyCallback(BitmapHelper.CaptureCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public final void onPixelCopyFinished(int resultCode) {
        BitmapHelper.CaptureCallback callback = this.callback;
        // Only result code 0, PixelCopy.SUCCESS, counts as success; every other code calls
        // onFailed without the bitmap.
        if (resultCode == 0) {
            callback.onCaptured(bitmap);
        } else {
            callback.onFailed();
        }
    }
}
