/*
 * Holds a photo result callback and a target record id in static fields. INSTANCE carries no state
 * of its own.
 */
package com.telriza.app.camera;

import com.telriza.app.ui2.PhotoResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CameraCallbackHolder {
    public static final int $stable = 8;
    private static Function3<? super byte[], ? super Float, ? super String, Unit> onResult;
    private static long targetRecordId;
    public static final CameraCallbackHolder INSTANCE = new CameraCallbackHolder();

    public static void setOnResult(PhotoResultCallback callback) {
        onResult = callback;
    }

    public static void setTargetRecordId(long id) {
        targetRecordId = id;
    }

    public static Function3 getOnResult() {
        return onResult;
    }

    public static long getTargetRecordId() {
        return targetRecordId;
    }

    /**
     * Resets both fields to their initial values, 0 and null. Callers of getOnResult must
     * therefore handle null, both after clear and before any set.
     */
    public static void clear() {
        targetRecordId = 0L;
        onResult = null;
    }
}
