/*
 * Holds the pending capture-options update for one camera and links it to the completer that waits
 * for it. setCompleter swaps in a new completer and cancels the old one, buildCameraOptions stamps
 * the options with the completer's hash code, and CaptureResultListener completes the completer
 * when a matching result arrives. The active flag decides whether an update goes to the camera at
 * once or waits until the control becomes active.
 */
package app.camera;

import cameraconfig.ImmutableOptions;

import cameracore.ControlOperation;

import cameradevice.CameraControlImpl;

import executors.SerialExecutor;

import futures.FutureAdapter;

import interop.CaptureOptions;

import jobs.TaskRunnable;

public final class CameraControl {

    public final CameraControlImpl cameraControl;

    public final SerialExecutor executor;

    /**
     * Whether the camera accepts updates; while this is false, setCompleter only records that an
     * update is pending.
     */
    public boolean active;

    public boolean updatePending;

    /**
     * Guards the options and the completer that buildCameraOptions reads.
     */
    public final Object lock;

    public FutureAdapter.Completer<Void> pendingCompleter;

    public final CaptureResultListener callback;

    public CaptureOptions.Builder options;

    public final void setCompleter(FutureAdapter.Completer<Void> completer) {
        // The update is marked pending first, so a later switch to active still sends it.
        updatePending = true;
        FutureAdapter.Completer<Void> previousCompleter = pendingCompleter;
        if (previousCompleter == null) {
            previousCompleter = null;
        }
        pendingCompleter = completer;
        // When active, the camera is asked to refresh at once and the pending flag is cleared.
        if (active) {
            CameraControlImpl camera2CameraControlImpl = cameraControl;
            TaskRunnable task = new TaskRunnable(4, camera2CameraControlImpl);
            camera2CameraControlImpl.executor.execute(task);
            updatePending = false;
        }
        // The replaced completer fails only after the new one is stored, so its listeners see it
        // as superseded.
        if (previousCompleter != null) {
            previousCompleter.setException(new ControlOperation.CanceledException("Camera2CameraControl was updated with new options."));
        }
    }

    // Tags the options with the pending completer's hash code so its result can be matched.
    public final CaptureOptions buildCameraOptions() {
        synchronized (this.lock) {
            FutureAdapter.Completer<Void> completer = pendingCompleter;
            if (completer != null) {
                this.options.mutableOptions.put(CaptureOptions.TAG_KEY, completer.hashCode());
            }
            return new CaptureOptions(ImmutableOptions.from(this.options.mutableOptions));
        }
    }

    public CameraControl(CameraControlImpl camera2CameraControlImpl, SerialExecutor executor) {
        this.lock = new Object();
        this.active = false;
        this.updatePending = false;
        this.cameraControl = camera2CameraControlImpl;
        this.executor = executor;
        this.callback = new CaptureResultListener(this);
        this.options = new CaptureOptions.Builder();
    }
}
