/*
 * Watches finished capture results and completes the owner's pending completer when a result's tag
 * carries that completer's hash code under the Camera2CameraControl key.
 */
package app.camera;

import android.hardware.camera2.TotalCaptureResult;

import cameraconfig.CaptureTag;

import cameradevice.CameraControlImpl;

import futures.FutureAdapter;

public final class CaptureResultListener implements CameraControlImpl.CaptureResultCallback {
    public final CameraControl owner;

    public CaptureResultListener(CameraControl owner) {
        this.owner = owner;
    }

    // Completes the pending completer once a result tagged with its hash code arrives.
    @Override
    public final boolean onCaptureCompleted(TotalCaptureResult totalCaptureResult) {
        // The completer is completed only after the owner's field is cleared, so each match
        // reaches it once.
        FutureAdapter.Completer<Void> completer = null;
        if (owner.pendingCompleter != null) {
            Object tag = totalCaptureResult.getRequest().getTag();
            if (tag instanceof CaptureTag) {
                CaptureTag captureTag = (CaptureTag) tag;
                Integer num = (Integer) captureTag.values.get("Camera2CameraControl");
                // A missing number, or one from a different completer, leaves the pending
                // completer waiting.
                if (num != null && num.equals(owner.pendingCompleter.hashCode())) {
                    completer = owner.pendingCompleter;
                    owner.pendingCompleter = null;
                }
            }
        }

        if (completer != null) {
            completer.set(null);
        }
        // Returning false keeps this listener registered for later results, because the dispatch
        // loop removes only callbacks that return true.
        return false;
    }
}
