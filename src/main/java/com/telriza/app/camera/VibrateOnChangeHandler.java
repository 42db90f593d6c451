/*
 * Handles a zoom slider change. The raw value is clamped, compared with the stored zoom to detect
 * a move out of the optical range, then stored and sent to the camera held in listener if one is
 * bound.
 */
package com.telriza.app.camera;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

// Applies a new zoom ratio and ticks once when it leaves the optical range.
public final class VibrateOnChangeHandler implements Function1<Float, Unit> {
    public final float threshold;
    public final Context context;
    public final MutableState<Float> value;
    public final MutableState<Camera> listener;
    public VibrateOnChangeHandler(
            float threshold, Context context,
            MutableState<Float> value, MutableState<Camera> listener) {
        this.threshold = threshold; this.context = context;
        this.value = value; this.listener = listener;
    }
    @Override
    public final Unit invoke(Float raw) {
        // The value is clamped to [1, threshold]: with threshold 10, a raw 12 becomes 10 and a raw
        // 0.5 becomes 1. coerceIn throws if threshold is below 1.
        float v = RangesKt.coerceIn(raw.floatValue(), 1.0f, threshold);
        int mode = CameraCompassScreenKt.DEFAULT_MODE;
        // The old value is read before it is overwritten below, so the check compares the previous
        // zoom with the new one. The tick fires once per outward crossing, not on every move
        // beyond the optical maximum.
        boolean wasOpt = ZoomStops.isWithin(value.getValue().floatValue(),
                CameraHelpLoader.getOpticalZoomMax());
        boolean isOpt = ZoomStops.isWithin(v,
                CameraHelpLoader.getOpticalZoomMax());
        if (wasOpt && !isOpt) {
            vibrateOneShot(context);
        }
        // Store the new zoom and forward it to the bound camera
        value.setValue(Float.valueOf(v));
        Camera h = listener.getValue();
        // When no camera is bound, the zoom is still stored but not applied.
        if (h != null) {
            CameraControl cb = h.getCameraControl();
            if (cb != null) cb.setZoomRatio(v);
        }
        return Unit.INSTANCE;
    }
    private static void vibrateOneShot(Context context) {
        Vibrator vib;
        // From Android 12 the default vibrator comes from VibratorManager, while older versions
        // fetch the vibrator service directly. If either lookup gives null, the tick is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            VibratorManager vm = context.getSystemService(VibratorManager.class);
            vib = vm == null ? null : vm.getDefaultVibrator();
        } else {
            Object svc = context.getSystemService("vibrator");
            vib = svc instanceof Vibrator ? (Vibrator) svc : null;
        }
        // Plays an 18 ms pulse at the default amplitude (-1).
        if (vib != null) vib.vibrate(VibrationEffect.createOneShot(18L, -1));
    }
}
