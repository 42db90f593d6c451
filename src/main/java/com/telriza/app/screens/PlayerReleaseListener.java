package com.telriza.app.screens;

import android.media.MediaPlayer;
import kotlin.ResultKt;

public final class PlayerReleaseListener implements MediaPlayer.OnCompletionListener {
    public PlayerReleaseListener() {
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        // Releases the player on completion. Any Throwable from release is caught and passed to
        // ResultKt.createFailure, not rethrown.
        try {
            player.release();
        }
        catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }
}
