/*
 * Compose dispose hook that unregisters the compass sensor listener from its SensorManager when
 * the effect leaves composition.
 */
package com.telriza.app.camera;

import android.hardware.SensorManager;
import androidx.compose.runtime.DisposableEffectResult;

public final class SensorListenerDisposer implements DisposableEffectResult {

    final SensorManager sensorManager;
    final CompassSensorListener listener;

    public SensorListenerDisposer(SensorManager sensorManager, CompassSensorListener listener) {
        this.sensorManager = sensorManager;
        this.listener = listener;
    }

    @Override
    public final void dispose() {
        // Removes the listener from every sensor it was registered for.
        sensorManager.unregisterListener(listener);
    }
}
