/*
 * Holds a photo result callback and a target record id in static fields, so every caller shares
 * one value of each until reset clears them.
 */
package com.telriza.app.camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CameraResultHolder {
    public static final int $stable = 8;
    public static final CameraResultHolder INSTANCE = new CameraResultHolder();

    private static Function3<? super byte[], ? super Float, ? super String, Unit> onResult;
    /**
     * Starts at 0, and reset writes 0 again.
     */
    private static long targetRecordId;

    public static Function3 getOnResult() {
        return onResult;
    }

    public static long getTargetRecordId() {
        return targetRecordId;
    }

    /**
     * Returns the holder to its state at class load: id 0 and no callback. getOnResult returns
     * null until the callback is set again.
     */
    public static void reset() {
        targetRecordId = 0L;
        onResult = null;
    }

    /**
     * The setter takes the photo callback the record page builds; the getter returns it as a raw Function3.
     */
    public static void setOnResult(Function3<? super byte[], ? super Float, ? super String, Unit> onResult) {
        CameraResultHolder.onResult = onResult;
    }

    public static void setTargetRecordId(long targetRecordId) {
        CameraResultHolder.targetRecordId = targetRecordId;
    }
}
