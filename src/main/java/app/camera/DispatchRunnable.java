/*
 * Defers one of several unrelated actions, chosen by kind, until an executor or handler runs it.
 * Each case casts the two untyped operands to the types it needs. Callers construct it with the
 * kind and both objects, and run performs the work on whichever thread executes it.
 */
package app.camera;

import android.content.Context;
import android.hardware.camera2.TotalCaptureResult;

import audio.AudioEventDispatcher;

import cameracore.PreviewHost;
import cameracore.SurfaceRequestData;

import cameradevice.CameraControlImpl;
import cameradevice.CaptureSessionInfo;
import cameradevice.SessionRepository;
import cameradevice.SyncCaptureSession;

import com.telriza.app.dianji.DianjiSpeech;
import com.telriza.app.dianji.DjSpeakState;

import futures.FutureAdapter;

import java.util.HashSet;
import java.util.Objects;

import mediautil.MediaUtil;

import player.PlayerItem;

import videoeffects.EffectPipeline;
import videoeffects.FrameCallback;

public final class DispatchRunnable implements Runnable {
    // Selects which deferred action run() performs.
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * This constructor always sets kind 2, whose run does nothing, and it does not store the item
     * argument.
     */
    public DispatchRunnable(EffectPipeline.Stage stage, FrameCallback callback, PlayerItem item) {
        kind = 2;
        first = stage;
        this.second = callback;
    }

    public DispatchRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 installs the completer through CameraControl.setCompleter on the executor
            // thread, which cancels any earlier completer.
            case 0:
                ((CameraControl) first).setCompleter((FutureAdapter.Completer) this.second);
                return;
            // Kind 1 passes the surface request to the provider.
            case 1:
                ((PreviewHost.SurfaceProvider) first).onSurfaceRequested((SurfaceRequestData) this.second);
                return;
            case 2:
                return;
            case 3:
                {
                    Integer id = (Integer) first;
                    if (id != null) {
                        int activeId = DianjiSpeech.getActiveId();
                        if (id.intValue() != activeId) {
                            return;
                        }
                    }
                    Context context = DianjiSpeech.getAppContext();
                    DianjiSpeech.reset(context);
                    // Publishes a copy of the current speak state built with the string held in
                    // second.
                    DianjiSpeech.getState().setValue(DjSpeakState.copyWith((DjSpeakState) DianjiSpeech.getState().getValue(), false, false, 0, 0, null, null, null, 0.0F, 0,
                            false, null, 0, (String) this.second, 4095));
                    return;
                }
            case 4:
                {
                    // Kind 4 offers the capture result to every registered callback. Those that
                    // return true are collected and removed only after the loop, because removing
                    // them during iteration would break the iterator.
                    CameraControlImpl.ResultListeners listeners = (CameraControlImpl.ResultListeners) first;
                    HashSet set = new HashSet<>();
                    HashSet callbacks = listeners.callbacks;
                    for (CameraControlImpl.CaptureResultCallback callback : (HashSet<CameraControlImpl.CaptureResultCallback>) callbacks) {
                        if (callback.onCaptureCompleted((TotalCaptureResult) this.second)) {
                            set.add(callback);
                        }
                    }
                    if (!set.isEmpty()) {
                        callbacks.removeAll(set);
                    }
                    return;
                }
            case 5:
                {
                    // Kind 5 removes the session from both the active and the closing sets under
                    // the repository lock, then finishes the session and tells its state callback;
                    // a missing callback throws NullPointerException.
                    SyncCaptureSession session = (SyncCaptureSession) first;
                    CaptureSessionInfo info = (CaptureSessionInfo) this.second;
                    SessionRepository repository = session.repository;
                    synchronized (repository.lock) {
                        repository.activeSessions.remove(session);
                        repository.closingSessions.remove(session);
                    }
                    session.finish(info);
                    Objects.requireNonNull(session.stateCallback);
                    session.stateCallback.onClosed(info);
                    return;
                }
            default:
                {
                    // The default kind passes the exception to the owner of the dispatcher's
                    // listener through E.
                    AudioEventDispatcher dispatcher = (AudioEventDispatcher) first;
                    int sdkVersion = MediaUtil.SDK_VERSION;
                    androidx.media3.exoplayer.e_2.b_2 listener = dispatcher.listener;
                    Exception error = (Exception) this.second;
                    listener.this$0.r.E(error);
                    return;
                }
        }
    }
}
