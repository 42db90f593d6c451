package com.telriza.app.screens;

import android.media.MediaPlayer;

/**
 * Releases each MediaPlayer as soon as playback completes.
 */
public final class ReleaseOnCompletion implements MediaPlayer.OnCompletionListener {
    public ReleaseOnCompletion() {
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        try {
            mediaPlayer.release();
            u4.q_2 unit = u4.q_2.a;
        } catch (Throwable th) {
            u4.l_2.a(th);
        }
    }
}
