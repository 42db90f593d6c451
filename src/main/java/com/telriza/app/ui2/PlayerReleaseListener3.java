/*
 * Releases the MediaPlayer once playback completes, passing any thrown error to ResultKt.createFailure instead
 * of letting it escape.
 */
package com.telriza.app.ui2;

import android.media.MediaPlayer;
import kotlin.ResultKt;

public final class PlayerReleaseListener3 implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mp) {
        try {
            mp.release();
        } catch (Throwable t) {
            ResultKt.createFailure(t);
        }
   }
}
