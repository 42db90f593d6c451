/*
 * One-argument zoom-change handler. b() turns the incoming Float into a new zoom with N4.e_2.A,
 * using 1.0f and threshold. It vibrates briefly when the stored zoom passes ScaleStops.isAtMost
 * against the optical maximum but the new zoom does not. It then stores the new zoom and forwards
 * it to the camera control reached through callback, if one is present, and returns u4.q_2.a.
 */
package com.telriza.app.camera;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

public final class CompassThresholdListener implements I4.l_2 {

    public final float threshold;
    public final Context context;
    public final u0.n0_2 valueState;
    public final u0.n0_2 callback;

    public CompassThresholdListener(float threshold, Context context,
            u0.n0_2 valueState, u0.n0_2 callback) {
        this.threshold = threshold;
        this.context = context;
        this.valueState = valueState;
        this.callback = callback;
    }

    @Override
    public final Object b(Object v) {
        // v must be a Float; any other type makes the cast throw before the state changes.
        float newZoom = N4.e_2.A((Float) v, 1.0f, threshold);

        int CAMERA_FLAGS = CameraStateKt.ZERO;

        // wasOptical reads the old zoom, before the write further down. If the write were moved
        // above this line, both checks would see the new value and the vibration could never fire.
        boolean wasOptical = ScaleStops.isAtMost(
                ((Number) valueState.getValue()).floatValue(),
                CameraHelpState.getOpticalZoomMax());
        boolean nowDigital = !ScaleStops.isAtMost(newZoom,
                CameraHelpState.getOpticalZoomMax());
        // 从光学变焦范围进入数码变焦时轻振提示
        if (wasOptical && nowDigital) {
            Vibrator vibrator = null;
            Context vibService = context;
            // On API 31 and later the default vibrator comes from VibratorManager; older versions
            // use VIBRATOR_SERVICE. Either lookup can produce no vibrator, and then no vibration
            // happens.
            if (Build.VERSION.SDK_INT >= 31) {
                VibratorManager vm = vibService.getSystemService(VibratorManager.class);
                vibrator = vm != null ? vm.getDefaultVibrator() : null;
            } else {
                Object service = vibService.getSystemService(Context.VIBRATOR_SERVICE);
                if (service instanceof Vibrator) {
                    vibrator = (Vibrator) service;
                }
            }
            if (vibrator != null) {
                // A single 18 ms pulse at the device's default amplitude.
                vibrator.vibrate(VibrationEffect.createOneShot(18L, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        }
        valueState.setValue(newZoom);
        Object cam = callback.getValue();
        C.k_2 cc = (C.k_2) cam;
        // When callback holds null, or its a() returns null, only valueState is updated and no
        // camera control receives the zoom.
        C.l_2 control = cc != null ? cc.a() : null;
        if (control != null) {
            control.d(newZoom);
        }
        return u4.q_2.a;
    }
}
