package com.telriza.app.camera;

import com.telriza.app.screens.CameraSaveCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Static holder for a result callback and a target record id, shared by the whole process. Access
 * is not synchronized.
 */
public final class CameraResultHolder {
    public static final int $stable = 8;
    public static final CameraResultHolder INSTANCE = new CameraResultHolder();

    private static Function3<? super byte[], ? super Float, ? super String, Unit> onResult;
    private static long targetRecordId;

    public static Function3 getOnResult() {
        return onResult;
    }

    public static long getTargetRecordId() {
        return targetRecordId;
    }

    /**
     * After reset the record id is 0 and onResult is null, so callers must handle a null callback.
     */
    public static void reset() {
        targetRecordId = 0L;
        onResult = null;
    }

    /**
     * The setter only takes a CameraSaveCallback, but the getter returns it as a raw I4.q_2.
     */
    public static void setOnResult(CameraSaveCallback onResult) {
        CameraResultHolder.onResult = onResult;
    }

    public static void setTargetRecordId(long targetRecordId) {
        CameraResultHolder.targetRecordId = targetRecordId;
    }
}
