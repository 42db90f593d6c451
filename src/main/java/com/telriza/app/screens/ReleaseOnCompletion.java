/*
 * A listener that releases the MediaPlayer when playback completes.
 */
package com.telriza.app.screens;

import android.media.MediaPlayer;
import kotlin.ResultKt;

public final class ReleaseOnCompletion implements MediaPlayer.OnCompletionListener {
    public ReleaseOnCompletion() {
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        try {
            mediaPlayer.release();
        } catch (Throwable th) {
            // Any Throwable from release is wrapped by ResultKt.createFailure and discarded, so it
            // never leaves onCompletion.
            ResultKt.createFailure(th);
        }
    }
}
