/*
 * Releases a MediaPlayer as soon as it finishes playing. Both classId branches do the same thing,
 * and any exception from release is caught.
 */
package com.telriza.app.screens;

import android.media.MediaPlayer;

import kotlin.ResultKt;

public final class PlayerReleaseListener2 implements MediaPlayer.OnCompletionListener {

    public final int classId;

    public PlayerReleaseListener2(final int classId) {
        this.classId = classId;
    }

    @Override
    public final void onCompletion(final MediaPlayer mediaPlayer) {
        final int classId = this.classId;
        switch (classId) {
            case 0 -> {
                try {
                    mediaPlayer.release();
                }
                catch (Throwable e) {
                    // The Throwable is wrapped in a Result failure value that is then dropped, so
                    // a failing release never escapes onCompletion.
                    ResultKt.createFailure(e);
                }
            }
            default -> {
                try {
                    mediaPlayer.release();
                }
                catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
            }
        }
    }
}
