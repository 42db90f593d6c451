/*
 * When playback completes, releases the finished MediaPlayer; any Throwable from release is caught
 * and handed to w4.m_2.a instead of propagating.
 */
package com.telriza.app.ui2;

import android.media.MediaPlayer;

public final class MediaPlayerReleaser implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        try {
            mediaPlayer.release();
            w4.q_2 unit = w4.q_2.a;
        } catch (Throwable th) {
            w4.m_2.a(th);
        }
    }
}
