/*
 * Applies an active or inactive state change to a CameraControl, flushing or cancelling its
 * pending work.
 */
package app.camera;

import cameracore.ControlOperation;

import cameradevice.CameraControlImpl;

import futures.FutureAdapter;

import jobs.TaskRunnable;

public final class ActiveStateRunnable implements Runnable {
    public final CameraControl owner;
    public final boolean enabled;

    public ActiveStateRunnable(CameraControl owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CameraControl cameraControl = owner;
        boolean wasActive = cameraControl.active;
        // Setting the state it already has does nothing.
        if (wasActive != enabled) {
            cameraControl.active = enabled;
            if (enabled) {
                // Becoming active sends an update that was queued while inactive, then clears the
                // flag so that update is sent only once.
                if (cameraControl.updatePending) {
                    CameraControlImpl impl = cameraControl.cameraControl;
                    TaskRunnable task = new TaskRunnable(4, impl);
                    impl.executor.execute(task);
                    cameraControl.updatePending = false;
                }
            } else {
                // Becoming inactive fails the waiting completer with a cancellation and drops it,
                // so no later capture result can complete it.
                FutureAdapter.Completer<Void> completer = cameraControl.pendingCompleter;
                if (completer != null) {
                    completer.setException(new ControlOperation.CanceledException("The camera control has became inactive."));
                    cameraControl.pendingCompleter = null;
                }
            }
        }
    }
}
