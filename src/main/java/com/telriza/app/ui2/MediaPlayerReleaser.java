/*
 * When playback completes, releases the finished MediaPlayer; any Throwable from release is caught
 * and handed to ResultKt.createFailure instead of propagating.
 */
package com.telriza.app.ui2;

import android.media.MediaPlayer;
import kotlin.ResultKt;

public final class MediaPlayerReleaser implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        try {
            mediaPlayer.release();
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
