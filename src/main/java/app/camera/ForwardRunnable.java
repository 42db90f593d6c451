/*
 * Defers one of several unrelated actions, chosen by kind, with each case casting the two stored
 * operands to the types it needs.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import audio.AudioConfig;
import audio.AudioEventDispatcher;
import audio.CodecAudioRenderer;

import cameramanager.CameraManagerHelper;

import futures.FutureAdapter;

import mediautil.MediaUtil;

import renderer.AudioEventRunnable;

import videoeffects.FrameCallback;

public final class ForwardRunnable implements Runnable {
    // Selects which deferred action run() performs.
    public final int kind;
    public final Object first;
    public final Object second;

    public ForwardRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            // Kind 0 works like DispatchRunnable kind 0: the completer is installed through
            // setCompleter on this thread.
            case 0:
                ((CameraControl) first).setCompleter((FutureAdapter.Completer) second);
                return;
            // Kind 1 only signals the callback held in second.
            case 1:
                ((FrameCallback) second).signal();
                return;
            case 2:
                {
                    Surface surface = (Surface)first;
                    SurfaceTexture surfaceTexture = (SurfaceTexture)second;
                    surface.release();
                    surfaceTexture.release();
                    return;
                }
            // Kind 3 reports a camera id as available to the wrapped callback.
            case 3:
                ((CameraManagerHelper.AvailabilityWrapper) first).callback.onCameraAvailable((String) second);
                return;
            case 4:
                {
                    // Kind 4 hands the exception to the y method of the listener's owner.
                    AudioEventDispatcher dispatcher = (AudioEventDispatcher) first;
                    int sdkVersion = MediaUtil.SDK_VERSION;
                    androidx.media3.exoplayer.e_2.b_2 listener = dispatcher.listener;
                    Exception error = (Exception) second;
                    listener.this$0.r.y(error);
                    return;
                }
            default:
                {
                    // By default the audio details are posted to the dispatcher's handler; if
                    // there is no handler, the event is dropped.
                    AudioConfig.Details details = (AudioConfig.Details) second;
                    AudioEventDispatcher dispatcher = ((CodecAudioRenderer.SinkListener) first).this$0.eventDispatcher;
                    Handler handler = dispatcher.handler;
                    if (handler != null) {
                        handler.post(new AudioEventRunnable(dispatcher, 1, details));
                    }
                    return;
                }
        }
    }
}
