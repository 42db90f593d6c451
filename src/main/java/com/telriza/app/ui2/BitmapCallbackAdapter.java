/*
 * Turns compass snapshots into a byte callback. Each bitmap is JPEG-compressed at quality 90 into
 * memory and the bytes are passed on, while an error passes null, so onBytes must accept null.
 */
package com.telriza.app.ui2;

import android.graphics.Bitmap;

import com.telriza.app.compass.CompassSensor;

import java.io.ByteArrayOutputStream;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapCallbackAdapter implements CompassSensor.Listener {
    final Function1<byte[], Unit> onBytes;
    public BitmapCallbackAdapter(ScreenSetupEffect onBytes) {
        this.onBytes = onBytes;
    }
    @Override
    public final void onBitmap(Bitmap bitmap) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, buffer);
        this.onBytes.invoke(buffer.toByteArray());
    }
    @Override
    public final void onError() {
        this.onBytes.invoke(null);
    }
}
