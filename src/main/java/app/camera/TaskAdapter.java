/*
 * Packs three unrelated callbacks into one class; kind and payload decide how each callback reads
 * its payload.
 */
package app.camera;

import android.graphics.ColorSpace;

import color.TransferFunction;

import futures.FutureAdapter;

import mediautil.ListenerList;

import player.PlayerInterface;
import player.PlayerStatus;

import playerevents.PlayerEventListener;

public final class TaskAdapter implements FutureAdapter.Resolver, TransferFunction, ListenerList.Event {
    // Selects which of the callbacks this instance performs.
    public final int kind;
    public final Object payload;

    public TaskAdapter(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The event info is ignored and only the status is kept; kind 3 sends accept to the status
     * listener.
     */
    public TaskAdapter(PlayerEventListener.EventInfo eventInfo, PlayerStatus status) {
        kind = 3;
        this.payload = status;
    }

    @Override
    public void accept(Object o) {
        // Kind 2 reports the payload's N value to a player listener. Every other kind, including
        // 3, delivers the payload as a status.
        switch (kind) {
            case 2:
                ((PlayerInterface.Listener) o).onPlayerChange(((androidx.media3.exoplayer.e_2) payload).N);
                return;
            default:
                ((PlayerEventListener) o).onStatus((PlayerStatus) payload);
                return;
        }
    }

    @Override
    public Object attachCompleter(FutureAdapter.Completer completer) {
        // The payload must be a CameraControl. The completer is handed over on its executor, and
        // the returned string labels the future.
        CameraControl cameraControl = (CameraControl) payload;
        DispatchRunnable task = new DispatchRunnable(cameraControl, 0, completer);
        cameraControl.executor.execute(task);
        return "addCaptureRequestOptions";
    }

    @Override
    public double apply(double d) {
        // Evaluates the electro-optical transfer function of the payload's colour space at d.
        return ((ColorSpace.Rgb) (ColorSpace) payload).getEotf().applyAsDouble(d);
    }
}
