/*
 * Bundles several small callbacks in one class. Kind picks which completer hand-off
 * attachCompleter performs, while the other callbacks always cast the payload to one fixed type.
 */
package app.camera;

import androidx.lifecycle.v_2;

import cameradevice.CameraHandle;

import capture.RequestTracker;

import futures.FutureAdapter;

import mediautil.ListenerList;

import player.PlayerInterface;

import preview.TextureViewHost;

import renderer.PlaybackSnapshot;

public final class CallbackAdapter implements FutureAdapter.Resolver, ListenerList.Event, v_2 {
    // Selects which of the callbacks this instance performs.
    public final int kind;
    public final Object payload;

    public CallbackAdapter(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Sends the playback state of the payload snapshot to a player listener.
     */
    @Override
    public void accept(Object o) {
        ((PlayerInterface.Listener) o).onPlaybackChange(((PlaybackSnapshot) payload).state);
    }

    @Override
    public Object attachCompleter(FutureAdapter.Completer completer) {
        // Kind 0 replaces a CameraControl's completer on its executor, kind 1 stores it on a
        // request tracker, and any other kind puts it in a texture view host's frame slot; the
        // returned string names the future.
        switch (kind) {
            case 0:
                {
                    CameraControl cameraControl = (CameraControl) payload;
                    ForwardRunnable task = new ForwardRunnable(cameraControl, 0, completer);
                    cameraControl.executor.execute(task);
                    return "clearCaptureRequestOptions";
                }
            case 1:
                ((RequestTracker) payload).completer = completer;
                return "RequestCompleteFuture";
            default:
                ((TextureViewHost) payload).nextFrameCompleter.set(completer);
                return "textureViewImpl_waitForNextFrame";
        }
    }

    /**
     * Forwards an observed value to the state observer held in the payload.
     */
    @Override
    public void i(Object o) {
        (((CameraHandle.StateObserver) payload)).onValue(o);
    }
}
