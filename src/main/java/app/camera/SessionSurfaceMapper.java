/*
 * Serves both as an async transform that checks opened surfaces before a capture session starts
 * and as an image-queue listener that relays availability. The session and surfaces fields are
 * untyped and are cast differently by each callback.
 */
package app.camera;

import cameraconfig.DeferredSurface;
import cameraconfig.ImageQueue;

import cameracore.CameraLog;

import cameradevice.SyncCaptureSession;

import futureutil.AsyncTransform;
import futureutil.FutureUtils;
import futureutil.ImmediateResult;

import java.util.ArrayList;
import java.util.List;

import listenable.ListenableResult;

public final class SessionSurfaceMapper implements ImageQueue.Listener, androidx.media3.ui.d_2.d_3, AsyncTransform {
    public final Object session;
    public final Object surfaces;

    public SessionSurfaceMapper(Object session, Object surfaces) {
        this.session = session;
        this.surfaces = surfaces;
    }

    // Fails when any surface is missing or none were given, else succeeds with the list.
    @Override
    public ListenableResult apply(Object o) {
        List list = (List) o;
        ((SyncCaptureSession) session).toString();
        CameraLog.isLoggable(3, "SyncCaptureSessionBase");
        ImmediateResult result;
        // A null entry marks a surface that failed to open, and its index selects the matching
        // deferred surface for the error; for example, [s0, null] reports surfaces.get(1).
        if (list.contains(null)) {
            int indexOf = list.indexOf(null);
            DeferredSurface surface = (DeferredSurface) ((ArrayList) surfaces).get(indexOf);
            DeferredSurface.SurfaceClosedException closed = new DeferredSurface.SurfaceClosedException("Surface closed", surface);
            result = new ImmediateResult.Failed<>(closed);
        } else if (list.isEmpty()) {
            IllegalArgumentException e = new IllegalArgumentException("Unable to open capture session without surfaces");
            result = new ImmediateResult.Failed<>(e);
        } else {
            result = FutureUtils.succeeded(list);
        }
        return result;
    }

    @Override
    public void onAvailable(ImageQueue imageQueue) {
        // Reports the image held in session to the listener held in surfaces, ignoring the queue
        // argument.
        androidx.camera.core.e_2 image = (androidx.camera.core.e_2) this.session;
        ((ImageQueue.Listener) surfaces).onAvailable(image);
    }
}
