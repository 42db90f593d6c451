/*
 * Frees a MediaPlayer once playback completes by releasing it; any Throwable is caught and wrapped
 * with ResultKt.createFailure, whose result is dropped, so nothing propagates out of onCompletion.
 */
package com.telriza.app.ui2;

import android.media.MediaPlayer;
import kotlin.ResultKt;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        try {
            mediaPlayer.release();
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
