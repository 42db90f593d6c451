/*
 * Releases a MediaPlayer once playback completes. Any Throwable from release is wrapped by
 * w4.ResultKt.createFailure and the result is dropped, so nothing reaches the caller.
 */
package com.telriza.app.ui2;

import android.media.MediaPlayer;
import kotlin.ResultKt;

public final class PlayerReleaseListener implements MediaPlayer.OnCompletionListener {
    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        try {
            mediaPlayer.release();
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }
}
