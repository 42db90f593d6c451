/*
 * Encodes a captured bitmap as a JPEG at quality 90 into an in-memory buffer and passes the bytes
 * to the dispatcher given at construction. On capture failure the same consumer is invoked with
 * null, so it must treat a null array as the failure signal.
 */
package com.telriza.app.screens;

import android.graphics.Bitmap;
import app.function.Unary;
import com.telriza.app.compass.BitmapHelper;
import com.telriza.app.help.CallbackDispatcher;
import java.io.ByteArrayOutputStream;
import core.Unit;

public final class BitmapJpegCallback implements BitmapHelper.CaptureCallback {
   final Unary<byte[], Unit> onBytes;

   public BitmapJpegCallback(CallbackDispatcher dispatcher) {
      this.onBytes = dispatcher;
   }

   @Override
   public final void onCaptured(Bitmap bitmap) {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
      this.onBytes.invoke(stream.toByteArray());
   }

   @Override
   public final void onFailed() {
      this.onBytes.invoke(null);
   }
}
