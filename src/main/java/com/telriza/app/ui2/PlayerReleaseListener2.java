/*
 * Releases a MediaPlayer once its playback completes.
 */
package com.telriza.app.ui2;

import android.media.MediaPlayer;
import kotlin.ResultKt;

public final class PlayerReleaseListener2 implements MediaPlayer.OnCompletionListener {
    public PlayerReleaseListener2() {
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        try {
            player.release();
        }
        catch (Throwable ex) {
            // Any Throwable from release() is wrapped by ResultKt.createFailure and the result is
            // dropped, so the error does not propagate to the caller.
            ResultKt.createFailure(ex);
        }
    }
}
